package invite;

import dialog.ConfirmDialog;
import stack.ActivityStack;

/**
 * Explains the invite code, in a dialog over the page on top.
 */
public class InviteHelper {

    public static void show(String desc) {
        if (ActivityStack.getInstance().getTopActivity() == null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), desc);
        dialog.setTitleText("邀请码说明");
        dialog.setSingleButton(true);
        dialog.setSingleButtonText("我知道了");
        dialog.show();
    }
}
