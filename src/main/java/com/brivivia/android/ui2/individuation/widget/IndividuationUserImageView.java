/*
 * Stacks an avatar image and a frame image, both filling a FrameLayout; the frame is drawn on top
 * because it is added last. The setters only store the URLs, the ratio and the list size.
 * refresh() then sizes the avatar from the frame width and loads both images with Glide. It shows
 * a default icon when there is no avatar URL, and no frame when there is no frame URL.
 */
package com.brivivia.android.ui2.individuation.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

/**
 * A user's avatar with the decorative frame (individuation image) drawn over it. The setters
 * take effect on refresh().
 */
public class IndividuationUserImageView extends FrameLayout {

    public final ImageView userImageView;
    public final ImageView frameImageView;
    public String userImgUrl = "";
    public String userIndividuationImgUrl = "";
    /**
     * Avatar size as a share of the frame's.
     */
    public float ratio = 0.85f;
    /**
     * Used as the frame size only when this view's own layout width is not a positive pixel value.
     */
    public int listImgSize = -1;

    public IndividuationUserImageView(Context context) {
        this(context, null);
    }

    public IndividuationUserImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        userImageView = new ImageView(context);
        userImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frameImageView = new ImageView(context);
        addView(userImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(frameImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public void setUserIndividuationImgUrl(String userIndividuationImgUrl) {
        this.userIndividuationImgUrl = userIndividuationImgUrl;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * The avatar's side in pixels in a list, or -1 to fill the view.
     */
    public void setListImgSize(int listImgSize) {
        this.listImgSize = listImgSize;
    }

    public void refresh() {
        LayoutParams params = (LayoutParams) userImageView.getLayoutParams();
        // A positive layout width wins. Otherwise listImgSize is used, for example when the width
        // is MATCH_PARENT (-1) or WRAP_CONTENT (-2), or when the view has no layout params yet.
        int frameSize = getLayoutParams() != null && getLayoutParams().width > 0 ? getLayoutParams().width : listImgSize;
        // A 100 px frame with ratio 0.85 gives an 85 px square avatar. With no positive size, the
        // avatar fills the view instead.
        int size = frameSize > 0 ? (int) (frameSize * ratio) : LayoutParams.MATCH_PARENT;
        params.width = size;
        params.height = size;
        params.gravity = android.view.Gravity.CENTER;
        userImageView.setLayoutParams(params);
        if (TextUtils.isEmpty(userImgUrl)) {
            // Cancelling the avatar's Glide request first keeps a late load from replacing the
            // default icon.
            Glide.with(getContext()).clear(userImageView);
            userImageView.setImageResource(R.drawable.app_img_default_icon);
        } else {
            Glide.with(getContext()).load(userImgUrl).placeholder(R.drawable.app_img_default_icon).into(userImageView);
        }
        if (TextUtils.isEmpty(userIndividuationImgUrl)) {
            Glide.with(getContext()).clear(frameImageView);
            frameImageView.setImageDrawable(null);
        } else {
            Glide.with(getContext()).load(userIndividuationImgUrl).into(frameImageView);
        }
    }
}
