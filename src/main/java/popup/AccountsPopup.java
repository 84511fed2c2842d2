/*
 * Shows previously used accounts as a vertical list of rows built in code, each with the bound
 * phone number and a remove mark, and reports taps to one listener. setAccounts rebuilds every row
 * from a copy of the given list. After an account is removed, the popup has to be filled again for
 * the row positions to stay correct.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down of the phone numbers logged in before on this device: tapping one selects it, the
 * "×" beside it removes it.
 */
public class AccountsPopup extends PopupWindow {

    public interface OnAccountsOperateListener {
        void onRequestCode(int position, UserInfo info);

        void onAccountRemoved(int position, UserInfo info);
    }

    public final Context context;
    public final LinearLayout listLayout;
    /**
     * Copy of the last list given to setAccounts; the row positions index into it.
     */
    public final List<UserInfo> accounts = new ArrayList<>();
    public OnAccountsOperateListener listener;

    /**
     * style: 1 the light list of the login pages.
     */
    public AccountsPopup(Context context, int style) {
        super(context);
        this.context = context;
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setBackgroundColor(context.getResources().getColor(R.color.ppx_view_white));
        setContentView(listLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background (colour 0), together with outside touchable and focusable, lets
        // a tap outside dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setOnAccountsOperateListener(OnAccountsOperateListener listener) {
        this.listener = listener;
    }

    public void setAccounts(List<UserInfo> list) {
        accounts.clear();
        if (list != null) {
            accounts.addAll(list);
        }
        // Old rows are removed first, so a second call replaces the rows rather than appending; a
        // null list leaves the popup empty.
        listLayout.removeAllViews();
        for (int i = 0; i < accounts.size(); i++) {
            final int position = i;
            final UserInfo info = accounts.get(i);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Padding values are in pixels.
            row.setPadding(24, 0, 24, 0);
            TextView phone = new TextView(context);
            phone.setText(info.getBindPhoneNum());
            phone.setTextColor(context.getResources().getColor(R.color.ppx_text_title));
            phone.setPadding(0, 24, 0, 24);
            phone.setOnClickListener(v -> {
                if (listener != null) {
                    // Tapping the number calls onRequestCode with its index and account. The
                    // listener is read at tap time, so one set later still applies.
                    listener.onRequestCode(position, info);
                }
            });
            TextView remove = new TextView(context);
            remove.setText("×");
            remove.setPadding(24, 24, 0, 24);
            remove.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAccountRemoved(position, info);
                }
            });
            // Width 0 with weight 1 lets the number take all the spare width, pushing the × to the
            // end of the row.
            row.addView(phone, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(remove);
            listLayout.addView(row);
        }
    }
}
