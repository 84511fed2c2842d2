/*
 * Sends the same request as OrderPresenter, with ordertype fixed at 1 and no setter to change it.
 */
package presenter;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 新游 Tab 里的预约列表（按预约人数）
 */
public class OrderTabPresenter extends ListPresenter<AppInfo> {

    public interface OrderTabView extends BaseListView<AppInfo> {
    }

    public OrderTabPresenter(OrderTabView view) {
        super(view, AppInfo.class, OrderPresenter.CMD_RESERVE_GAMES, true);
        putParam("ordertype", 1);
    }
}
