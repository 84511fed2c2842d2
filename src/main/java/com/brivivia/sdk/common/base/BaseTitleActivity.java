package com.brivivia.sdk.common.base;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.RegConnectionInfo;

import mvp.BasePresenter;

/**
 * An activity under the common title bar (back button, title, optional right-hand items). The
 * content from createContentView or getLayoutId is placed below the bar, unless the content
 * brings its own bar (a view with id tv_titlebar_name), which is then used instead.
 */
public class BaseTitleActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    public View titleBar;

    public TextView titleView;

    public ImageView backButton;

    public TextView backTextView;

    /**
     * Milliseconds spent on this page during its last visit; set when it pauses.
     */
    public long stayDuration;

    public long enterTime;

    @Override
    public void setupContentView() {
        View content = createContentView();
        if (content == null && getLayoutId() != 0) {
            content = LayoutInflater.from(this).inflate(getLayoutId(), null);
        }
        if (content != null && content.findViewById(R.id.tv_titlebar_name) != null) {
            setContentView(content);
        } else {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater.from(this).inflate(R.layout.app_view_title_bar, root, true);
            if (content != null) {
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                root.addView(content, params);
            }
            setContentView(root);
        }
        titleView = findViewById(R.id.tv_titlebar_name);
        backButton = findViewById(R.id.btn_titlebar_back);
        backTextView = findViewById(R.id.tv_title_back);
        titleBar = findViewById(R.id.layout_titlebar);
        if (titleBar == null && titleView != null) {
            titleBar = (View) titleView.getParent();
        }
        View.OnClickListener back = v -> handleBack();
        if (backButton != null) {
            backButton.setOnClickListener(back);
        }
        if (backTextView != null) {
            backTextView.setOnClickListener(back);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        enterTime = SystemClock.elapsedRealtime();
        onPageEnter();
    }

    @Override
    public void onPause() {
        super.onPause();
        stayDuration = SystemClock.elapsedRealtime() - enterTime;
        reportPageDuration();
    }

    /**
     * Called each time the page comes to the front.
     */
    public void onPageEnter() {
    }

    /**
     * Called each time the page leaves the front, after stayDuration is set.
     */
    public void reportPageDuration() {
    }

    /**
     * The title bar's back button and the back key come here; the default closes the page.
     */
    public void handleBack() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setPageTitle(String title) {
        setTitle(title);
    }

    /**
     * Shows a text (for example "取消") in place of the back arrow, or the arrow again.
     */
    public void setTitleBackText(boolean show, String text) {
        if (backTextView != null) {
            backTextView.setText(text);
            backTextView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (backButton != null) {
            backButton.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    public void setBackButtonVisible(boolean visible) {
        if (backButton != null) {
            backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the title bar item with this id (such as iv_title_service) and gives it the listener.
     */
    public void setTitleViewClickListener(int id, View.OnClickListener listener) {
        View item = titleBar == null ? findViewById(id) : titleBar.findViewById(id);
        if (item != null) {
            item.setVisibility(View.VISIBLE);
            item.setOnClickListener(listener);
        }
    }

    /**
     * Light bar (dark title and arrow) or, with whiteStyle, white title and arrow; a non-null
     * background colour replaces the bar's background.
     */
    public void applyTitleBarStyle(boolean whiteStyle, Integer backgroundColor) {
        int color = whiteStyle ? Color.WHITE : getResources().getColor(R.color.ppx_text_title);
        if (titleView != null) {
            titleView.setTextColor(color);
        }
        if (backButton != null) {
            backButton.setColorFilter(color);
        }
        if (titleBar != null && backgroundColor != null) {
            titleBar.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * The customer-service page address from the server config, or "" when none is known.
     */
    public String getServiceUrl() {
        RegConnectionInfo info = SdkGlobalConfig.getInstance().getRegConnectionInfo();
        return info == null || info.getServiceUrl() == null ? "" : info.getServiceUrl();
    }

    /**
     * The name set with setPageName, else the title shown in the bar.
     */
    @Override
    public String getPageName() {
        if (TextUtils.isEmpty(pageName) && titleView != null && titleView.getText() != null) {
            return titleView.getText().toString();
        }
        return super.getPageName();
    }
}
