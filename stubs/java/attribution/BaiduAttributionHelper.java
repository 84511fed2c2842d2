// Stand-in for attribution.BaiduAttributionHelper, the wrapper over the Baidu ad-attribution SDK: no
// ad click led to this install, so the click id is empty.
package attribution;

import android.content.Context;
import android.util.Log;

public class BaiduAttributionHelper {

    private BaiduAttributionHelper() {
    }

    public static String getClickId(Context context) {
        Log.i("BaiduAttribution", "getClickId: none");
        return "";
    }
}
