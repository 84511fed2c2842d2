package tips;

import android.app.Activity;

import toast.ToastUtils;

/**
 * Tells the user that the box app is being downloaded.
 */
public class DownloadTips {

    public static void show(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            ToastUtils.show("盒子开始下载，安装后即可联系客服");
        }
    }
}
