package dialog;

import android.content.Context;

/**
 * Asks a user who has not ticked the agreement box to agree before logging in; agreeing logs in.
 */
public class AgreementDialog extends ConfirmDialog {

    public interface ConfirmListener {
        void confirm();
    }

    public AgreementDialog(Context context) {
        super(context, "请阅读并同意《用户协议》和《隐私政策》后登录");
    }

    public static AgreementDialog create(Context context, ConfirmListener listener) {
        AgreementDialog dialog = new AgreementDialog(context);
        dialog.setTitleText("用户协议及隐私政策");
        dialog.setNegativeText("不同意");
        dialog.setPositiveButton("同意并登录", v -> listener.confirm());
        return dialog;
    }
}
