/*
 * Loads the rank classes, then the games of a chosen class, type and subclass. Each load runs on
 * its own thread and posts its result back to the main thread for the view. A subclass position
 * sent over the bus is passed straight to the view. The selection lives in static fields, so every
 * instance and any other code reading them see the same values.
 */
package presenter;

import android.os.Handler;
import android.os.Looper;

import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import api.ApiRequest;
import bus.BusDispatcher;
import mvp.BasePresenter;
import net.ApiResponse;

/**
 * 排行 Tab：取排行分类，再按分类（及子分类）取游戏。当前选择放在静态字段里，各实例共用。
 */
public class HomeRankPresenter extends BasePresenter<HomeRankPresenter.RankView> implements BusDispatcher.BusCallback {

    /**
     * 排行分类（含各自的子分类）
     */
    public static final int CMD_RANK_CLASSES = 10104;
    /**
     * 排行游戏；参数 classid、type、subclassid
     */
    public static final int CMD_RANK_GAMES = 10105;
    public static final String BUS_SUB_CLASS_POS = "BUS_NOTIFY_RANK_CLASS_POS";

    /**
     * Shared by all instances. classId starts at -1, type at 0 and the subclass id as an empty
     * string until they are assigned.
     */
    public static int selectedClassId = -1;
    public static int selectedType;
    public static String selectedSubClassId = "";

    public interface RankView {
        void onLoadStart();

        void onRankClassesLoaded(List<HomeRankClassBean> classes);

        void onRequestFailed(String message);

        void onClassesLoaded(HomeGameClassBean first, HomeGameClassBean second, HomeGameClassBean third);

        void onGamesLoadStart();

        void onGamesLoaded(List<AppInfo> list, int classId, int type);

        void onGamesLoadFailed(String message, int classId, int type);

        void onSubClassIndexSelected(int pos);
    }

    /**
     * Results from the worker threads are posted through this handler onto the main looper, where
     * the view is called.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HomeRankPresenter(RankView view) {
        super(view);
        BusDispatcher.register(this, BUS_SUB_CLASS_POS);
    }

    @SuppressWarnings("unchecked")
    public void loadRankClasses() {
        if (view != null) {
            view.onLoadStart();
        }
        new Thread(() -> {
            ApiResponse response = new ApiRequest(CMD_RANK_CLASSES).setDataClass(HomeRankClassBean.class).execute();
            mainHandler.post(() -> {
                // The view is checked on the main thread when the result arrives; if it is gone by
                // then, the result is dropped.
                if (view == null) {
                    return;
                }
                if (response.isSuccess()) {
                    view.onRankClassesLoaded((List<HomeRankClassBean>) response.getData());
                } else {
                    view.onRequestFailed(response.getMessage());
                }
            });
        }, "rank-classes").start();
    }

    @SuppressWarnings("unchecked")
    public void loadGames(int classId, int type, String subClassId) {
        if (view != null) {
            view.onGamesLoadStart();
        }
        new Thread(() -> {
            // A null subclass id goes out as an empty string.
            ApiResponse response = new ApiRequest(CMD_RANK_GAMES)
                    .addParam("classid", classId)
                    .addParam("type", type)
                    .addParam("subclassid", subClassId == null ? "" : subClassId)
                    .setDataClass(AppInfo.class)
                    .execute();
            mainHandler.post(() -> {
                if (view == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // classId and type are handed back with either outcome, so the view can tell
                    // which selection an answer belongs to.
                    view.onGamesLoaded((List<AppInfo>) response.getData(), classId, type);
                } else {
                    view.onGamesLoadFailed(response.getMessage(), classId, type);
                }
            });
        }, "rank-games").start();
    }

    @Override
    public void onBusCall(String tag, Object... args) {
        // Only an Integer first argument is forwarded; any other payload, or none, is ignored.
        if (BUS_SUB_CLASS_POS.equals(tag) && view != null && args.length > 0 && args[0] instanceof Integer) {
            view.onSubClassIndexSelected((Integer) args[0]);
        }
    }

    @Override
    public void release() {
        BusDispatcher.unregister(this);
        super.release();
    }
}
