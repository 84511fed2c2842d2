/*
 * Builds the reserve-games list with ordertype as a request parameter. The constructor starts it
 * at 1, and setOrderType changes both the field and the parameter.
 */
package presenter;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 新游预约列表，可按预约人数（1）或上线时间（2）排序
 */
public class OrderPresenter extends ListPresenter<AppInfo> {

    /**
     * 预约游戏列表；参数 ordertype，分页
     */
    public static final int CMD_RESERVE_GAMES = 10106;

    public interface OrderView extends BaseListView<AppInfo> {
    }

    /**
     * Holds the ordertype value that was last set.
     */
    public int orderType;

    public OrderPresenter(OrderView view) {
        super(view, AppInfo.class, CMD_RESERVE_GAMES, true);
        setOrderType(1);
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
        putParam("ordertype", orderType);
    }
}
