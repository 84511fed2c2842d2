/*
 * Binds avatar images and nickname-with-title labels onto the custom user views, from the
 * logged-in user's profile or from caller values. Image entry points end in bindImage and name
 * entry points end in bindNameTitle; both set fields on the view and then call refresh. The
 * wrappers differ only in which arguments they fix, such as ratio 0.85, list size -1, text color
 * -1 or an empty title url. A null view makes either core method return without effect.
 */
package app.common;

import android.text.TextUtils;

import com.brivivia.android.ui2.individuation.widget.BaseIndividuationUserNameTitleView;
import com.brivivia.android.ui2.individuation.widget.IndividuationUserImageView;
import com.brivivia.sdk.common.user.UserManager;

public class UserViewBinder {
    public static void bindUserImage(IndividuationUserImageView individuationUserImageView) {
        // Uses the current user's avatar and decoration urls with ratio 0.85 and list size -1.
        bindUserImageUrls(individuationUserImageView, UserManager.getUserImgUrl(), UserManager.getUserIndividuationImgUrl());
    }

    public static void bindUserNameTitle(BaseIndividuationUserNameTitleView baseIndividuationUserNameTitleView, int textColor) {
        // user types 2 and 4 get a highlighted name color
        bindNameTitleWithColor(baseIndividuationUserNameTitleView, UserManager.getUserNickName(), UserManager.getUserTitleUrl(), textColor, UserManager.getUserType() == 2 || UserManager.getUserType() == 4);
    }

    public static void bindUserNameTitleHighlight(BaseIndividuationUserNameTitleView baseIndividuationUserNameTitleView, int textColor, boolean applyTextColor) {
        // applyTextColor is passed through, so with false the given color is ignored; the style is
        // never applied here.
        bindNameTitle(baseIndividuationUserNameTitleView, UserManager.getUserNickName(), UserManager.getUserTitleUrl(), textColor, false, applyTextColor, UserManager.getUserType() == 2 || UserManager.getUserType() == 4);
    }

    /**
     * Sets both urls to empty strings directly, because bindImage skips an empty main url and
     * would leave the old avatar in place.
     */
    public static void clearUserImage(IndividuationUserImageView individuationUserImageView) {
        if (individuationUserImageView == null) {
            return;
        }
        individuationUserImageView.setUserImgUrl("");
        individuationUserImageView.setUserIndividuationImgUrl("");
        individuationUserImageView.refresh();
    }

    public static void bindImage(IndividuationUserImageView individuationUserImageView, String imgUrl, String individuationImgUrl, float ratio, int listImgSize) {
        if (individuationUserImageView == null) {
            return;
        }
        // The list size is set even when it is the -1 that the wrappers pass by default.
        individuationUserImageView.setListImgSize(listImgSize);
        // An empty main url keeps the view's current avatar, but the decoration url is always set,
        // so an empty one clears it.
        if (!TextUtils.isEmpty(imgUrl)) {
            individuationUserImageView.setUserImgUrl(imgUrl);
        }
        individuationUserImageView.setUserIndividuationImgUrl(individuationImgUrl);
        // The ratio is applied only when positive; 0 or a negative value keeps the view's current
        // ratio.
        if (ratio > 0.0f) {
            individuationUserImageView.setRatio(ratio);
        }
        individuationUserImageView.refresh();
    }

    public static void bindNameTitle(BaseIndividuationUserNameTitleView baseIndividuationUserNameTitleView, String nickName, String titleUrl, int textColor, boolean applyStyle, boolean applyTextColor, boolean highlightName) {
        if (baseIndividuationUserNameTitleView == null) {
            return;
        }
        baseIndividuationUserNameTitleView.setUserNickName(nickName);
        baseIndividuationUserNameTitleView.setUserTitleUrl(titleUrl);
        baseIndividuationUserNameTitleView.setIsHighLightNameColor(highlightName);
        // The color is applied only on request, so the -1 passed by the no-color wrappers never
        // reaches the view.
        if (applyTextColor) {
            baseIndividuationUserNameTitleView.setTextColor(textColor);
        }
        // The style is applied before refresh, so the refresh already shows it.
        if (applyStyle) {
            baseIndividuationUserNameTitleView.applyStyle();
        }
        baseIndividuationUserNameTitleView.refresh();
    }

    /**
     * Rebinds the logged-in user's nickname and title without touching the text color; it does not
     * empty the fields.
     */
    public static void clearUserNameTitle(BaseIndividuationUserNameTitleView baseIndividuationUserNameTitleView) {
        bindUserNameTitleHighlight(baseIndividuationUserNameTitleView, -1, false);
    }

    public static void bindUserImageSized(IndividuationUserImageView individuationUserImageView, String imgUrl, String individuationImgUrl, int listImgSize) {
        bindImage(individuationUserImageView, imgUrl, individuationImgUrl, 0.85f, listImgSize);
    }

    public static void bindUserImageWithUrl(IndividuationUserImageView individuationUserImageView, String imgUrl) {
        // Passes an empty decoration url, so any existing decoration is cleared.
        bindUserImageUrls(individuationUserImageView, imgUrl, "");
    }

    public static void bindUserImageUrls(IndividuationUserImageView individuationUserImageView, String imgUrl, String individuationImgUrl) {
        bindImage(individuationUserImageView, imgUrl, individuationImgUrl, 0.85f, -1);
    }

    public static void bindNameTitleWithColor(BaseIndividuationUserNameTitleView baseIndividuationUserNameTitleView, String nickName, String titleUrl, int textColor, boolean highlightName) {
        bindNameTitle(baseIndividuationUserNameTitleView, nickName, titleUrl, textColor, false, true, highlightName);
    }

    public static void bindNameTitleHighlightFlag(BaseIndividuationUserNameTitleView baseIndividuationUserNameTitleView, String nickName, String titleUrl, int textColor, boolean applyStyle, boolean highlightName) {
        bindNameTitle(baseIndividuationUserNameTitleView, nickName, titleUrl, textColor, applyStyle, true, highlightName);
    }

    public static void bindNameTitleNoColor(BaseIndividuationUserNameTitleView baseIndividuationUserNameTitleView, String nickName, String titleUrl, boolean highlightName) {
        bindNameTitle(baseIndividuationUserNameTitleView, nickName, titleUrl, -1, false, false, highlightName);
    }

    public static void bindNameTitleNoTitle(BaseIndividuationUserNameTitleView baseIndividuationUserNameTitleView, String nickName, boolean highlightName) {
        // The empty title url is stored on the view, clearing any title, and no color is applied.
        bindNameTitle(baseIndividuationUserNameTitleView, nickName, "", -1, false, false, highlightName);
    }
}
