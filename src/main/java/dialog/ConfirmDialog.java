package dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;

import mvp.BasePresenter;
import sdk.dialog.CommonDialog;

/**
 * A message with up to two buttons: the negative (left) and positive (right) buttons of
 * CommonDialog. The ok button (setOkText) takes the left place. Buttons without text are hidden;
 * with no button text at all the dialog gets a single "确定".
 */
public class ConfirmDialog extends CommonDialog<BasePresenter> {

    public String message;

    public int messageGravity = Gravity.CENTER;

    public int messageSize;

    public boolean messageBold;

    public int messageStyle = Typeface.NORMAL;

    public boolean singleButton;

    public String okText;

    public View.OnClickListener okListener;

    public int style;

    public TextView messageView;

    public ConfirmDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setMessageGravity(int gravity) {
        messageGravity = gravity;
    }

    /**
     * Text size of the message in sp.
     */
    public void setMessageSize(int size) {
        messageSize = size;
    }

    public void setMessageBold(boolean bold) {
        messageBold = bold;
    }

    /**
     * A Typeface style (Typeface.BOLD, ITALIC...) for the message.
     */
    public void setMessageStyle(int style) {
        messageStyle = style;
    }

    /**
     * Shows only the positive button.
     */
    public void setSingleButton(boolean single) {
        singleButton = single;
    }

    public void setSingleButtonText(String text) {
        singleButton = true;
        setPositiveText(text);
    }

    public void setOkText(String text) {
        okText = text;
    }

    public void setOkText(String text, View.OnClickListener listener) {
        okText = text;
        okListener = listener;
    }

    /**
     * Style 3 draws the positive button in the theme colour and bold.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public View createContentView() {
        messageView = new TextView(context);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        messageView.setPadding(pad, pad, pad, pad);
        messageView.setText(message);
        messageView.setGravity(messageGravity);
        messageView.setTextColor(context.getResources().getColor(R.color.ppx_text_content));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageSize > 0 ? messageSize : 15);
        int typefaceStyle = messageBold ? (messageStyle | Typeface.BOLD) : messageStyle;
        messageView.setTypeface(Typeface.defaultFromStyle(typefaceStyle));
        return messageView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (okText != null) {
            negativeText = okText;
            negativeListener = okListener;
        } else if (singleButton) {
            negativeText = null;
        }
        if (TextUtils.isEmpty(positiveText) && TextUtils.isEmpty(negativeText)) {
            positiveText = "确定";
        }
        super.onCreate(savedInstanceState);
        if (style == 3 && positiveButton != null) {
            positiveButton.setTextColor(context.getResources().getColor(R.color.ppx_theme));
            positiveButton.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
