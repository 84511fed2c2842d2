/*
 * Builds a VIP service contact card as a dialog. onCreate inflates the layout that the subclass
 * gives and sets the window to 80% of the screen width. It then calls getConnectInfo and fills the
 * card: load fills the images, and the tips and wx rows get their text. The connect info is kept
 * in a field so that onClick can copy the wx id later. Subclasses pick the layout through
 * getLayoutId, title visibility through isTitleVisible, and which config entry to show by
 * overriding getConnectInfo.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.bumptech.glide.Glide;

import base.AppBaseDialog;
import toast.ToastUtils;

/**
 * VIP exclusive-service card filled from the VIP service config's connect info: background, QR
 * code, avatar, tips and WeChat id (a tap copies it). Subclasses give the layout.
 */
public abstract class ConnectionDialog extends AppBaseDialog implements View.OnClickListener {

    /**
     * Set in onCreate from getConnectInfo and stays null when no VIP service config exists.
     */
    public VipServiceConfigInfo info;

    public ConnectionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int getLayoutId();

    /**
     * Subclasses return false to hide the tv_title view, which every layout must still contain
     * because it is looked up unconditionally.
     */
    public boolean isTitleVisible() {
        return true;
    }

    /**
     * Reads the global config on every call and returns null when no VIP service config is
     * present.
     */
    public VipServiceConfigInfo getConnectInfo() {
        return SdkGlobalConfig.getInstance().getVipServiceConfig() == null ? null
                : SdkGlobalConfig.getInstance().getVipServiceConfig().getVipConnectInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // For example, a 1080 px wide display gives an 864 px wide dialog, while the height
        // follows the content.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);

        // The close button is wired before the info check, so the card can always be dismissed
        // even when it has no data.
        findViewById(R.id.tv_title).setVisibility(isTitleVisible() ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_close).setOnClickListener(this);
        info = getConnectInfo();
        // With no info, the images, tips and wx row keep whatever the layout defines.
        if (info == null) {
            return;
        }
        // Prefers the new QR background and falls back to the older field when the new one is
        // empty; the tips below follow the same pattern.
        String background = TextUtils.isEmpty(info.getServiceNewQrBackground())
                ? info.getServiceQrBackground() : info.getServiceNewQrBackground();
        load(R.id.iv_background, background);
        load(R.id.iv_qr, info.getServiceQr());
        load(R.id.iv_avatar, info.getServiceAvatar());
        ((TextView) findViewById(R.id.tv_tips)).setText(TextUtils.isEmpty(info.getShowTips())
                ? info.getServiceTips() : info.getShowTips());
        // The row is hidden when there is no id; otherwise it shows the id and becomes tappable
        // for copying.
        TextView wxView = findViewById(R.id.tv_wx);
        if (TextUtils.isEmpty(info.getServiceWx())) {
            wxView.setVisibility(View.GONE);
        } else {
            wxView.setText("微信号：" + info.getServiceWx());
            wxView.setOnClickListener(this);
        }
    }

    /**
     * Empty URLs are skipped, so the view keeps its layout drawable; otherwise Glide loads the
     * image into the view with the given id.
     */
    public final void load(int viewId, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).into((ImageView) findViewById(viewId));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_wx && info != null) {
            // Copies the same id that the row displays, then confirms with a toast.
            CommonUtils.copyToClipboard(info.getServiceWx());
            ToastUtils.show("微信号已复制");
        }
    }
}
