/*
 * Swaps a content view for a loading, error or empty state view and back, all inside the content's
 * own parent. Each show method ends in showState, which builds a view with Builder unless a custom
 * one is given. It then hands the view to replaceStatusView, which places it and hides the
 * content. The helper keeps two pieces of state between calls: statusView, the view now shown, and
 * insideContent, which records where that view went. showContent reads both to undo the swap, and
 * setBackgroundColor also applies to later state views.
 */
package app.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * Shows a loading, error (with a retry button) or empty state in place of a content view, and
 * the content again. The state view takes the content's place in its parent, with the same layout
 * parameters; a content view without a parent gets the state view as its top child.
 */
public class StatusLayoutHelper {

    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_ERROR = 2;
    public static final int TYPE_LOADING = 3;

    /**
     * Final and possibly null; when null, showState does nothing, and showContent only hides an
     * existing state view.
     */
    public final View contentView;

    /**
     * The state view last placed by replaceStatusView, or null before the first state; it is
     * reused or removed when the next state comes.
     */
    public View statusView;

    /**
     * Zero means no colour is set; any other value is applied to each state view as it is shown.
     */
    public int backgroundColor;

    /**
     * True when the state view was added as a child of contentView itself because contentView had
     * no parent; the content must then stay visible, or its child would be hidden with it.
     */
    public boolean insideContent;

    public StatusLayoutHelper(View contentView) {
        this.contentView = contentView;
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String text) {
        showState(TYPE_LOADING, text, null, null);
    }

    public void showError(View.OnClickListener retryListener) {
        showState(TYPE_ERROR, null, retryListener, null);
    }

    public void showEmpty() {
        showState(TYPE_EMPTY, null, null, null);
    }

    public void showEmpty(String text) {
        showState(TYPE_EMPTY, text, null, null);
    }

    /**
     * Shows the given view as the empty state.
     */
    public void showEmpty(View emptyView) {
        showState(TYPE_EMPTY, null, null, emptyView);
    }

    /**
     * The content is only made visible again when it was hidden, that is when the state view sits
     * beside it rather than inside it.
     */
    public void showContent() {
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
        if (contentView != null && !insideContent) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An operation over the content starts (an SMS countdown on the login form): the content stays
     * shown and usable.
     */
    public void start() {
        showContent();
    }

    /**
     * The operation ended (e.g. a login failed): the content is shown again in place of any state.
     */
    public void stop() {
        showContent();
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        if (statusView != null) {
            statusView.setBackgroundColor(color);
        }
    }

    /**
     * A custom view wins over the built one, so type, text and retryListener are ignored when
     * customView is given.
     */
    public final void showState(int type, String text, View.OnClickListener retryListener, View customView) {
        if (contentView == null) {
            return;
        }
        View view = customView != null ? customView
                : new Builder(type).setParent(null).setContext(contentView.getContext()).setTip(text)
                .setRetryListener(retryListener).build();
        if (backgroundColor != 0) {
            view.setBackgroundColor(backgroundColor);
        }
        // A custom view still attached elsewhere is detached so it can be re-added here; the
        // current statusView is left in place so that showing it again just makes it visible.
        if (view.getParent() instanceof ViewGroup && view != statusView) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        replaceStatusView(view);
    }

    /**
     * Removes the previous state view, then inserts the new one right after contentView in the
     * same parent with a copy of its layout parameters, so it lands in the same slot. Without a
     * parent it goes inside a ViewGroup content; otherwise it cannot be placed and statusView
     * stays unchanged.
     */
    public final void replaceStatusView(View view) {
        ViewGroup parent = contentView.getParent() instanceof ViewGroup ? (ViewGroup) contentView.getParent() : null;
        if (statusView != null && statusView != view && statusView.getParent() instanceof ViewGroup) {
            ((ViewGroup) statusView.getParent()).removeView(statusView);
        }
        if (view.getParent() == null) {
            if (parent != null) {
                insideContent = false;
                parent.addView(view, parent.indexOfChild(contentView) + 1, copyParams(contentView.getLayoutParams()));
            } else if (contentView instanceof ViewGroup) {
                insideContent = true;
                ((ViewGroup) contentView).addView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                return;
            }
        }
        statusView = view;
        view.setVisibility(View.VISIBLE);
        if (!insideContent) {
            // In a LinearLayout an invisible content view would still take up space and push the
            // state view below it, so the content is set to GONE there; other parents keep the
            // content INVISIBLE so the layout does not shift.
            boolean keepPlace = !(parent instanceof LinearLayout);
            contentView.setVisibility(keepPlace ? View.INVISIBLE : View.GONE);
        }
    }

    /**
     * Copies the parameters into a new object of the most specific known type, so rules and
     * margins carry over without the state view and the content sharing one instance. Null gives
     * MATCH_PARENT on both axes.
     */
    public static ViewGroup.LayoutParams copyParams(ViewGroup.LayoutParams lp) {
        if (lp == null) {
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (lp instanceof RelativeLayout.LayoutParams) {
            return new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) lp);
        }
        if (lp instanceof LinearLayout.LayoutParams) {
            return new LinearLayout.LayoutParams((LinearLayout.LayoutParams) lp);
        }
        if (lp instanceof FrameLayout.LayoutParams) {
            return new FrameLayout.LayoutParams((FrameLayout.LayoutParams) lp);
        }
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new ViewGroup.LayoutParams(lp);
    }

    /**
     * Builds one state view: an icon (empty_image) and a tip (empty_tip) in a vertical
     * LinearLayout, with a spinner for loading and a retry button for errors.
     */
    public static class Builder {
        /**
         * One of TYPE_EMPTY, TYPE_ERROR or TYPE_LOADING; build treats any value other than loading
         * or error as empty.
         */
        public final int type;
        public int backgroundColor;
        public ViewGroup parent;
        public Context context;
        public int iconRes;
        public String tip;
        public View.OnClickListener retryListener;

        public Builder(int type) {
            this.type = type;
        }

        /**
         * A state view of this type on this background colour (0 keeps it transparent).
         */
        public static Builder create(int type, int backgroundColor) {
            Builder builder = new Builder(type);
            builder.backgroundColor = backgroundColor;
            return builder;
        }

        public Builder setParent(ViewGroup parent) {
            this.parent = parent;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setTip(String tip) {
            this.tip = tip;
            return this;
        }

        public Builder setRetryListener(View.OnClickListener retryListener) {
            this.retryListener = retryListener;
            return this;
        }

        /**
         * Inflates with attachToRoot false, so a given parent only supplies the context and layout
         * parameters. An empty or null tip falls back to the type's default text, and iconRes 0
         * falls back to the type's default icon. The retry button appears only for errors that
         * have a listener.
         */
        public View build() {
            Context ctx = parent != null ? parent.getContext() : context;
            View view = LayoutInflater.from(ctx).inflate(R.layout.ppx_view_status, parent, false);
            if (backgroundColor != 0) {
                view.setBackgroundColor(backgroundColor);
            }
            ImageView image = view.findViewById(R.id.empty_image);
            TextView tipView = view.findViewById(R.id.empty_tip);
            View progress = view.findViewById(R.id.status_progress);
            TextView retry = view.findViewById(R.id.status_retry);
            String text = tip;
            if (type == TYPE_LOADING) {
                image.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                text = TextUtils.isEmpty(text) ? "加载中..." : text;
            } else if (type == TYPE_ERROR) {
                image.setImageResource(iconRes != 0 ? iconRes : R.drawable.ppx_ic_status_error);
                text = TextUtils.isEmpty(text) ? "加载失败，请检查网络后重试" : text;
                if (retryListener != null) {
                    retry.setVisibility(View.VISIBLE);
                    retry.setOnClickListener(retryListener);
                }
            } else {
                image.setImageResource(iconRes != 0 ? iconRes : R.drawable.ppx_ic_status_empty);
                text = TextUtils.isEmpty(text) ? "暂无数据" : text;
            }
            tipView.setText(text);
            return view;
        }
    }
}
