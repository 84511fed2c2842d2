package presenter;

import android.text.TextUtils;

import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.data.bean.SplashAppDataResp;
import com.brivivia.android.ui2.home.bean.HomeADSplashCache;
import com.brivivia.android.ui2.home.bean.HomeBottomTabCache;
import com.brivivia.android.ui2.home.bean.HomeDataCache;
import com.brivivia.android.ui2.home.bean.HomeTopTabCache;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.common.utils.KeyValueStore;
import com.brivivia.sdk.common.utils.PromotionUtils;
import com.brivivia.sdk.data.loader.LoaderConstants;
import com.bumptech.glide.Glide;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import api.ApiRequest;
import app.common.ImageStorage;
import log.Logger;
import mvp.BasePresenter;
import net.ApiResponse;
import request.RemoteConfigRequest;
import tracking.ActionTracker;
import util.HashUtils;

/**
 * Loads what the start needs: the SDK configuration (kept as KEY_SDK_GLOBAL_CONFIG for the next
 * start), the app configuration and the promotion slots (in place before the main screen's tabs
 * read them) and the composite home data (bottom tabs, home top tabs, splash ads, first-launch
 * game) into HomeDataCache and its caches, fetching the splash ad images ahead. The view may be
 * null (the main screen reloads the home data with one).
 */
public class SplashPresenter extends BasePresenter<SplashPresenter.SplashView> {

    private static final String TAG = "SplashPresenter";

    public static final int CMD_SPLASH_DATA = 12100;

    public static final String KEY_SDK_GLOBAL_CONFIG = "KEY_SDK_GLOBAL_CONFIG";
    public static final String KEY_BOTTOM_TAB_DATA = "KEY_SPLASH_PREPARE_LOAD_HOME_BOTTOM_TAB_DATA";
    public static final String KEY_TOP_TAB_DATA = "KEY_SPLASH_PREPARE_LOAD_HOME_TOP_TAB_DATA";
    public static final String KEY_AD_SPLASH_DATA = "KEY_SPLASH_PREPARE_LOAD_HOME_AD_SPLASH_DATA";

    public interface SplashView {
        void onSplashDataSuccess(SplashAppDataResp splashAppDataResp);

        void onSplashDataFailed();

        void onSplashReady(boolean ready);
    }

    /**
     * Whether this start has already fetched the SDK configuration (requestSplashData).
     */
    private boolean configFetched;

    public SplashPresenter(SplashView view) {
        super(view);
    }

    /**
     * Loads the SDK configuration; on success it is kept for the next start and the home data is
     * loaded too. The view hears whether the configuration came.
     */
    public void requestSplashData() {
        AsyncTaskHelper.execute(() -> new RemoteConfigRequest().execute(), request -> {
            configFetched = request.isSuccess();
            if (request.isSuccess()) {
                saveConfig(request);
                loadData();
            }
            if (view != null) {
                view.onSplashReady(request.isSuccess());
            }
        });
    }

    /**
     * The start goes on with the configuration it has; unless this start has just fetched it, the
     * server's current one is fetched again and kept, so the next start takes a newer privacy
     * version or setting.
     */
    public void onConfigReady() {
        loadData();
        if (!configFetched) {
            AsyncTaskHelper.execute(() -> new RemoteConfigRequest().execute(), this::saveConfig);
        }
    }

    /**
     * Keeps a fetched SDK configuration for the next start.
     */
    private void saveConfig(RemoteConfigRequest request) {
        if (request.isSuccess()) {
            KeyValueStore.getInstance(BaseApplication.getAppContext()).putString(KEY_SDK_GLOBAL_CONFIG, request.getConfig());
        }
    }

    public void loadData() {
        AsyncTaskHelper.execute(() -> {
            loadConfigs();
            return new ApiRequest(CMD_SPLASH_DATA).setDataClass(SplashAppDataResp.class).execute();
        }, response -> {
            SplashAppDataResp resp = response.isSuccess() ? (SplashAppDataResp) response.getData() : null;
            if (resp == null) {
                Logger.d(TAG, "home data failed: " + response.getMessage());
                if (view != null) {
                    view.onSplashDataFailed();
                }
                return;
            }
            store(resp);
            if (view != null) {
                view.onSplashDataSuccess(resp);
            }
        });
    }

    /**
     * Blocks: the app configuration into AppConfig and the promotion slots into PromotionUtils.
     */
    public static void loadConfigs() {
        ApiResponse config = new ApiRequest(LoaderConstants.CMD_APP_CONFIG).execute();
        if (config.isSuccess()) {
            AppConfig.update((String) config.getData());
        }
        ApiResponse promotions = new ApiRequest(LoaderConstants.CMD_PROMOTIONS).execute();
        if (promotions.isSuccess()) {
            PromotionUtils.setPromotionConfigs(PromotionConfigItem.parseList((String) promotions.getData()));
        }
    }

    /**
     * The tabs in use are not replaced while a screen shows them (the main screen applies new
     * top tabs itself); the caches always take the new data, for the next start.
     */
    public final void store(SplashAppDataResp resp) {
        KeyValueStore store = KeyValueStore.getInstance(BaseApplication.getAppContext());
        if (resp.getBottomBarInfos() != null && !resp.getBottomBarInfos().isEmpty()) {
            if (HomeDataCache.bottomBarInfos == null || HomeDataCache.bottomBarInfos.isEmpty()) {
                HomeDataCache.bottomBarInfos = new ArrayList<>(resp.getBottomBarInfos());
            }
            HomeBottomTabCache cache = new HomeBottomTabCache();
            cache.setHomeBottomBarInfos(resp.getBottomBarInfos());
            store.putParcelable(KEY_BOTTOM_TAB_DATA, cache);
        }
        if (resp.getHomeTabInfos() != null && !resp.getHomeTabInfos().isEmpty()) {
            if (HomeDataCache.homeTabInfos == null || HomeDataCache.homeTabInfos.isEmpty()) {
                HomeDataCache.homeTabInfos = new ArrayList<>(resp.getHomeTabInfos());
            }
            HomeTopTabCache cache = new HomeTopTabCache();
            cache.setHomeTabInfos(resp.getHomeTabInfos());
            store.putParcelable(KEY_TOP_TAB_DATA, cache);
        }
        List<SplashInfo> splashInfos = resp.getSplashInfos() == null ? new ArrayList<>() : resp.getSplashInfos();
        HomeDataCache.splashInfos = splashInfos;
        HomeADSplashCache adCache = new HomeADSplashCache();
        adCache.setSplashInfos(splashInfos);
        store.putParcelable(KEY_AD_SPLASH_DATA, adCache);
        HomeDataCache.popAppInfo = resp.getPopAppInfo();
        fetchSplashImages(splashInfos);
    }

    /**
     * Splash ads are shown only from files already on disk (named by the MD5 of the URL).
     */
    public final void fetchSplashImages(List<SplashInfo> splashInfos) {
        for (SplashInfo info : splashInfos) {
            final String url = info.getImageUrl();
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            final File target = new File(ImageStorage.imageDiskCachePath + HashUtils.md5(url));
            if (target.exists()) {
                continue;
            }
            AsyncTaskHelper.execute(() -> {
                try {
                    File file = Glide.with(BaseApplication.getAppContext()).downloadOnly().load(url)
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    if (!file.equals(target)) {
                        target.getParentFile().mkdirs();
                        Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                } catch (Exception e) {
                    Logger.d(TAG, "splash image not fetched: " + url);
                }
            });
        }
    }

    public void onSplashShown() {
        ActionTracker.track("闪屏页展示");
    }
}
