/*
 * Loads the hub's class bar on request and pages games through the base list presenter, using the
 * three class ids as request parameters. Picks made elsewhere arrive over two bus tags. Both are
 * sorted into the three levels and passed to onFilterSelected; the tag only decides whether the
 * click is reported. hubView is the same view, kept under its wider type for these extra calls and
 * cleared on release.
 */
package presenter;

import com.brivivia.android.ui2.gamehub.bean.GameHubClassInfo;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import api.ApiRequest;
import bus.BusDispatcher;
import event.GameClassEvent;
import net.ApiResponse;

/**
 * 游戏大厅：分类栏的数据，以及按三级分类（玩法 / 特色 / 平台）分页加载游戏列表。
 * A class picked elsewhere (the home "more classes" card, the class dialog) arrives on the bus as
 * GameClassEvent.Data arguments and is handed to the view's onFilterSelected.
 */
public class GameHubPresenter extends ListPresenter<AppInfo> implements BusDispatcher.BusCallback {

    public static final int CMD_HUB_CLASSES = 10300;
    public static final int CMD_HUB_GAMES = 10301;

    /**
     * Filter picked on the home card: applied without a click report.
     */
    public static final String BUS_FILTER_NO_REPORT = "BUS_NOTIFY_GAME_HUB_ALL_CLASS_INFO_NO_REPORT";
    /**
     * Filter picked in the class dialog: applied and reported.
     */
    public static final String BUS_FILTER = "BUS_NOTIFY_GAME_HUB_ALL_CLASS_INFO";

    public interface GameHubView extends ListPresenter.BaseListView<AppInfo> {
        void onClassInfoLoading();

        void onClassInfoLoaded(GameHubClassInfo gameHubClassInfo);

        void onClassInfoFailed(String errMsg);

        void onFilterSelected(HomeGameClassBean p, HomeGameClassBean q, HomeGameClassBean t, boolean isLogClickEvent);
    }

    public GameHubView hubView;

    public GameHubPresenter(GameHubView view) {
        super(view, AppInfo.class, CMD_HUB_GAMES, true);
        hubView = view;
        // All three parameters go in from the start as empty strings, so the first page request
        // already carries them.
        setFirstClassId("");
        setSecondClassId("");
        setThirdClassId("");
        BusDispatcher.register(this, BUS_FILTER_NO_REPORT, BUS_FILTER);
    }

    /**
     * Null is stored as an empty string, the same value the constructor uses for no class at that
     * level.
     */
    public void setFirstClassId(String classId) {
        putParam("firstclassid", classId == null ? "" : classId);
    }

    public void setSecondClassId(String classId) {
        putParam("secondclassid", classId == null ? "" : classId);
    }

    public void setThirdClassId(String classId) {
        putParam("thirdclassid", classId == null ? "" : classId);
    }

    /**
     * Each call sends a new request. Its result is dropped once release has cleared hubView.
     */
    public void loadClassInfo() {
        if (hubView != null) {
            hubView.onClassInfoLoading();
        }
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_HUB_CLASSES).setDataClass(GameHubClassInfo.class).execute(),
                response -> {
                    if (hubView == null) {
                        return;
                    }
                    if (response.isSuccess()) {
                        hubView.onClassInfoLoaded((GameHubClassInfo) response.getData());
                    } else {
                        hubView.onClassInfoFailed(response.getMessage());
                    }
                });
    }

    /**
     * Each GameClassEvent.Data argument with a class fills the level its type names: 1 the first,
     * 2 the second, any other the third.
     */
    @Override
    public void onBusCall(String tag, Object... args) {
        if (hubView == null || args == null) {
            return;
        }
        HomeGameClassBean first = null;
        HomeGameClassBean second = null;
        HomeGameClassBean third = null;
        // For each level the last matching argument wins, and a level with no match stays null.
        // Other objects, and data without a class, are skipped. For example, arguments of TYPE_ONE
        // with a and of another type with c give onFilterSelected(a, null, c, ...).
        for (Object arg : args) {
            if (!(arg instanceof GameClassEvent.Data) || ((GameClassEvent.Data) arg).classBean == null) {
                continue;
            }
            GameClassEvent.Data data = (GameClassEvent.Data) arg;
            if (data.type == GameClassEvent.TYPE_ONE) {
                first = data.classBean;
            } else if (data.type == GameClassEvent.TYPE_TWO) {
                second = data.classBean;
            } else {
                third = data.classBean;
            }
        }
        // Only BUS_FILTER reports the click; BUS_FILTER_NO_REPORT passes false.
        hubView.onFilterSelected(first, second, third, BUS_FILTER.equals(tag));
    }

    @Override
    public void release() {
        BusDispatcher.unregister(this);
        // Cleared so that class info results still in flight do nothing.
        hubView = null;
        super.release();
    }
}
