/*
 * Builds a small JSON payload of cumulative online time and hands it to
 * PrivacyAgreementHelper.uploadOnlineTime, apart from the AnalyticsParams events. Each static
 * report writes the same total under its own box or game key and also under the shared total key,
 * so reportBoxOnlineTime(120) sends {"box_total_online_time":120,"total_online_time":120}.
 */
package app.report;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.PrivacyAgreementHelper;

public class OnlineTimeParams {

    /** 盒子累计运行时长 */
    public final static String BOX_TOTAL_ONLINE_TIME = "box_total_online_time";
    /** 游戏累计运行时长 */
    public final static String GAME_TOTAL_ONLINE_TIME = "game_total_online_time";
    /** 应用累计运行时长 */
    public final static String TOTAL_ONLINE_TIME = "total_online_time";


    public final JSONObject params = new JSONObject();


    public static void reportBoxOnlineTime(int totalTime) {
        try {
            OnlineTimeParams onlineTimeParams = new OnlineTimeParams();
            onlineTimeParams.setBoxTotalOnlineTime(totalTime);
            // The shared key gets the same value, so TOTAL_ONLINE_TIME matches the box figure
            // within one report. An exception skips the upload.
            onlineTimeParams.setTotalOnlineTime(totalTime);
            PrivacyAgreementHelper.uploadOnlineTime(onlineTimeParams);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void reportGameOnlineTime(int totalTime) {
        try {
            OnlineTimeParams onlineTimeParams = new OnlineTimeParams();
            onlineTimeParams.setGameTotalOnlineTime(totalTime);
            onlineTimeParams.setTotalOnlineTime(totalTime);
            PrivacyAgreementHelper.uploadOnlineTime(onlineTimeParams);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 盒子累计运行时长
     */
    public void setBoxTotalOnlineTime(int totalOnlineTime) throws JSONException {
        params.put(BOX_TOTAL_ONLINE_TIME, totalOnlineTime);
    }

    /**
     * 游戏累计运行时长
     */
    public void setGameTotalOnlineTime(int totalOnlineTime) throws JSONException {
        params.put(GAME_TOTAL_ONLINE_TIME, totalOnlineTime);
    }

    /**
     * 应用累计运行时长
     */
    public void setTotalOnlineTime(int totalOnlineTime) throws JSONException {
        params.put(TOTAL_ONLINE_TIME, totalOnlineTime);
    }


    /**
     * Returns the field itself, so later setter calls change what callers already hold.
     */
    public JSONObject getParams(){
        return params;
    }
}
