/*
 * Static server calls for the play-without-worry feature that report results over BusDispatcher
 * under fixed action strings. Each Async method runs its blocking counterpart through
 * AsyncTaskHelper, so callers get results from the bus rather than a return value. loadConfig
 * counts two game lists and merges them with the shared AppConfig.playWithoutWorryConfig into a
 * PlayWithoutWorryConfigInfo. markGlobalNoticeRead updates that same shared object after a status
 * request succeeds. The return and SMS calls post to one action on both success and failure, and
 * listeners tell the two apart by the payload.
 */
package com.brivivia.android.ui2.play_without_worry.loader;

import android.os.Parcel;
import android.os.Parcelable;

import bus.BusDispatcher;
import api.ApiRequest;

import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.ui2.play_without_worry.bean.PlayWithoutWorryGlobalConfigInfo;
import com.brivivia.android.ui2.play_without_worry.bean.PlayWithoutWorrySingleGameConfigInfo;
import com.brivivia.android.ui2.play_without_worry.bean.PlayWithoutWorryTipsItemInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.PageResult;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.data.loader.SmsLoader;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import net.ApiResponse;

/**
 * @Function   无忧试玩
 */
public class PlayWithoutWorryMainDL {
    public static final String LOAD_CONFIG_ACTION = "BUS_LOAD_PLAY_WITHOUT_WORRY_CONFIG";
    public static final String SMS_RESULT_ACTION = "BUS_SEND_PLAY_WITHOUT_WORRY_SMS_RESULT";
    /**
     * The order id is appended to this prefix, so each return result reaches only the listener for
     * that order.
     */
    public static final String RETURN_RESULT_ACTION_PREFIX = "BUS_SEND_PLAY_WITHOUT_WORRY_RETURN_RESULT_";

    /**
     * Runs synchronously on the calling thread and returns the raw response.
     */
    public static ApiResponse buildStatusRequest() {
        return new ApiRequest(20303).execute();
    }

    /**
     * Returns the size of the returned page's list, or 0 when the request fails, the data is null
     * or empty, or any exception is thrown, such as a failed cast; loadConfig only tests the
     * result for being above zero.
     */
    public static int countGames(int gameType) {
        ApiRequest request = new ApiRequest(10250).setPageParams(10250, 0, 1, "").setDataClass(AppInfo.class);
        request.addParam("type", gameType);
        ApiResponse response = request.execute();
        if (response.isSuccess()) {
            try {
                PageResult pr = (PageResult) response.getData();
                if (pr != null && pr.getList() != null && pr.getList().size() > 0) {
                    return pr.getList().size();
                }
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * Blocking: the shared notice status becomes 1 only when the request succeeds and the shared
     * config exists; otherwise nothing changes.
     */
    public static void markGlobalNoticeRead() {
        ApiResponse response = buildStatusRequest();
        if (response.isSuccess() && AppConfig.playWithoutWorryConfig != null) {
            AppConfig.playWithoutWorryConfig.setNoticeStatus(1);
        }
    }

    public static ApiResponse buildReturnRequest(String orderId, String smsCode, String coinStr) {
        // The order id, SMS code and coin string are sent as the id, smscode and welfarecoin
        // params.
        return new ApiRequest(20302).addParam("id", orderId).addParam("smscode", smsCode).addParam("welfarecoin", coinStr).execute();
    }

    public static void returnGame(PlayWithoutWorrySingleGameConfigInfo mInfo, String id, String smsCode) {
        ApiResponse response;
        // A null info sends an empty coin string; on success the info itself is posted, and it may
        // be null.
        response = buildReturnRequest(id, smsCode, mInfo == null ? "" : mInfo.getWelfareCoin());
        if (response.isSuccess()) {
            BusDispatcher.post(RETURN_RESULT_ACTION_PREFIX + id,mInfo);
        } else {
            // On failure the server's message string is posted under the same per-order action.
            BusDispatcher.post(RETURN_RESULT_ACTION_PREFIX + id, response.getMessage());
        }
    }

    /**
     * Runs two blocking count requests in a row, type 1 for hasNewGameList and then type 2 for
     * hasOrderGameList, before building the result.
     */
    public static void loadConfig() {
        // 游戏列表
        boolean hasNewGameList = countGames(1) > 0;
        boolean hasOrderGameList = countGames(2) > 0;
        // 配置：
        PlayWithoutWorryConfigInfo configInfo = new PlayWithoutWorryConfigInfo();
        configInfo.setHasNewGameList(hasNewGameList);
        configInfo.setHasOrderGameList(hasOrderGameList);
        ArrayList<PlayWithoutWorryTipsItemInfo> tipsList = new ArrayList<>();
        String imgUrl = "";
        // If the shared config is null, the posted object keeps an empty image URL and an empty
        // tips list.
        if (AppConfig.playWithoutWorryConfig != null) {
            imgUrl = AppConfig.playWithoutWorryConfig.getImgUrl();
            // The tips are copied into a new list, so the posted object does not share the
            // config's list; addAll needs the config's list to be non-null.
            tipsList.addAll(AppConfig.playWithoutWorryConfig.getTipsList());
        }
        configInfo.setImgUrl(imgUrl);
        configInfo.setTipsList(tipsList);
        BusDispatcher.post(LOAD_CONFIG_ACTION, configInfo);
    }


    public static void sendSmsRequest() {
        ApiResponse response;
        // Sends the current user's id, bound phone and token to the SMS loader.
        response = SmsLoader.sendSmsCode(UserManager.getUserId(), UserManager.getBindPhone(), UserManager.getToken(), 11);
        if (response.isSuccess()) {
            // Success posts the action with no payload; failure posts the same action with the
            // server's message.
            BusDispatcher.post(SMS_RESULT_ACTION);
        } else {
            BusDispatcher.post(SMS_RESULT_ACTION, response.getMessage());
        }
    }

    /**
     * Returns immediately; this one posts nothing when it finishes.
     */
    public static void markGlobalNoticeReadAsync(){
        AsyncTaskHelper.execute(() -> markGlobalNoticeRead());
    }
    /**
     * The argument order differs from returnGame: orderId comes first here and is passed as
     * returnGame's id.
     */
    public static void returnGameAsync(String orderId, PlayWithoutWorrySingleGameConfigInfo mInfo, String smsCode){
        AsyncTaskHelper.execute(() -> returnGame(mInfo, orderId, smsCode));
    }

    public static void loadConfigAsync(){
        AsyncTaskHelper.execute(() -> loadConfig());
    }
    public static void sendSmsAsync(){
        AsyncTaskHelper.execute(() -> sendSmsRequest());
    }


    /**
     * The object posted with LOAD_CONFIG_ACTION; the SerializedName keys let Gson map it, and the
     * parcel order is image URL, tips list, then one byte per flag.
     */
    public static class PlayWithoutWorryConfigInfo implements Parcelable {
        @SerializedName("img")
        private String imgUrl;
        @SerializedName("tips_list")
        private List<PlayWithoutWorryTipsItemInfo> tipsList;
        @SerializedName("has_new_game_list")
        private boolean hasNewGameList;
        @SerializedName("has_order_game_list")
        private boolean hasOrderGameList;

        /**
         * Reads the fields in the exact order writeToParcel writes them; a change on one side
         * needs the same change on the other.
         */
        public PlayWithoutWorryConfigInfo(Parcel in) {
            imgUrl = in.readString();
            tipsList = in.createTypedArrayList(PlayWithoutWorryTipsItemInfo.CREATOR);
            hasNewGameList = in.readByte() != 0;
            hasOrderGameList = in.readByte() != 0;
        }

        public static final Creator<PlayWithoutWorryConfigInfo> CREATOR = new Creator<PlayWithoutWorryConfigInfo>() {
            @Override
            public PlayWithoutWorryConfigInfo createFromParcel(Parcel in) {
                return new PlayWithoutWorryConfigInfo(in);
            }

            @Override
            public PlayWithoutWorryConfigInfo[] newArray(int size) {
                return new PlayWithoutWorryConfigInfo[size];
            }
        };

        /**
         * Performs the same reads as the parcel constructor, refilling an existing instance
         * instead.
         */
        public void readFromParcel(Parcel in) {
            imgUrl = in.readString();
            tipsList = in.createTypedArrayList(PlayWithoutWorryTipsItemInfo.CREATOR);
            hasNewGameList = in.readByte() != 0;
            hasOrderGameList = in.readByte() != 0;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public List<PlayWithoutWorryTipsItemInfo> getTipsList() {
            return tipsList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imgUrl);
            // A null tips list is written as a marker that createTypedArrayList reads back as
            // null.
            dest.writeTypedList(tipsList);
            dest.writeByte((byte) (hasNewGameList ? 1 : 0));
            dest.writeByte((byte) (hasOrderGameList ? 1 : 0));
        }

        public boolean isHasNewGameList() {
            return hasNewGameList;
        }

        public boolean isHasOrderGameList() {
            return hasOrderGameList;
        }

        /**
         * Used by loadConfig; all fields start as null or false until the setters run.
         */
        public PlayWithoutWorryConfigInfo() {
        }

        public void setHasNewGameList(boolean hasNewGameList) {
            this.hasNewGameList = hasNewGameList;
        }

        public void setHasOrderGameList(boolean hasOrderGameList) {
            this.hasOrderGameList = hasOrderGameList;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setTipsList(List<PlayWithoutWorryTipsItemInfo> tipsList) {
            this.tipsList = tipsList;
        }
    }
}
