/*
 * Turns the build's channel into UI and feature switches. Most methods combine ChannelChecker
 * tests, some read the SDK payment switch, the app package name or LayoutFlags, and the rest
 * return fixed values. Colors come from resources through AppContext, and sizes come from
 * DimenUtils. Because ChannelChecker's key matches only lingyi, the channel-based answers here are
 * fixed for a given build.
 */
package com.brivivia.android.common.helper;

import android.text.TextUtils;

import androidx.annotation.ColorInt;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

import app.common.DimenUtils;
import app.config.AppContext;
import flags.LayoutFlags;

public class FeatureSwitch {

    public static boolean isSdkPaymentEnabled() {
        // Only an exact value of 1 enables payment; 0, 2 or any other value disables it.
        return SdkGlobalConfig.getInstance().getSdkPaymentSwitch() == 1;
    }

    public static boolean isRichFeatureChannel() {
        // With the lingyi key every check listed here fails, so this returns false in this build.
        return ChannelChecker.isQuduo() || ChannelChecker.isKnownChannel() || ChannelChecker.isZhongGroup() || ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame();
    }

    public static boolean isLingwanFamily() {
        // True in this build, through isLingyiOrLinghu.
        return ChannelChecker.isLingwan() || ChannelChecker.isLingyiOrLinghu() || ChannelChecker.isLingdiangame();
    }

    public static int getSmallTextSize() {
        // The 12dp default is computed first and replaced by 14dp for lingyi or linghu, so this
        // build uses 14dp.
        int dp12 = DimenUtils.dpToPx(12.0f);
        if (isLingyiOrLinghu()) {
            return DimenUtils.dpToPx(14.0f);
        }
        return dp12;
    }

    public static int getLargeTextSize() {
        // Likewise 16dp drops to 14dp for lingyi or linghu, which makes the small and large sizes
        // equal in this build.
        int dp16 = DimenUtils.dpToPx(16.0f);
        if (isLingyiOrLinghu()) {
            return DimenUtils.dpToPx(14.0f);
        }
        return dp16;
    }

    public static boolean isLingdianOrLingwanGroup() {
        // isLegacyChannel is always false, so only lingwan and lingdiangame can make this true.
        return ChannelChecker.isLegacyChannel() || ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame();
    }

    @ColorInt
    public static int getThemeTextColor() {
        // Branches are checked in order and the first match wins; a channel in none of the lists,
        // as lingyi is, gets ppx_theme.
        if (ChannelChecker.isYiqiwan()) {
            return AppContext.getContext().getResources().getColor(R.color.ppx_text_title);
        }
        if (ChannelChecker.isSuqu() || ChannelChecker.isYinghe() || ChannelChecker.isLingdianyizhe() || ChannelChecker.isBthezi() || ChannelChecker.isZhekoushidai()) {
            return AppContext.getContext().getResources().getColor(R.color.ppx_text_light);
        }
        if (ChannelChecker.isQuwan() || ChannelChecker.isZhongGroup()) {
            return AppContext.getContext().getResources().getColor(R.color.ppx_indicator_color);
        }
        return AppContext.getContext().getResources().getColor(R.color.ppx_theme);
    }

    public static boolean isNotSpecialChannel() {
        // A variant package returns false before any channel is looked at.
        if (isVariantPackage()) {
            return false;
        }
        // The ternary is the negation of the whole OR. Linghu is excluded but lingyi is not, so a
        // lingyi build outside a variant package gets true.
        return (ChannelChecker.isLingdianyizhe() || ChannelChecker.isBthezi() || ChannelChecker.isZhekoushidai() || ChannelChecker.isBtgohezi() || ChannelChecker.isLinghu()) ? false : true;
    }

    public static boolean isSpecialTheme() {
        return ChannelChecker.isZhongGroup() || ChannelChecker.isBtgo() || ChannelChecker.isYouyoOrKhy() || ChannelChecker.isQuduoAlias();
    }

    public static boolean isVariantPackage() {
        // With no application instance yet, or an empty package name, the package counts as not a
        // variant.
        if (ThisApplication.getInstance() == null || TextUtils.isEmpty(ThisApplication.getInstance().getPackageName())) {
            return false;
        }
        // This is a plain substring test, so .variant anywhere in the name matches, and a name
        // ending in .variant2 matches too.
        return ThisApplication.getInstance().getPackageName().contains(".variant");
    }

    public static boolean isHeziChannel() {
        return ChannelChecker.isKnownChannel() || ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame();
    }

    public static boolean isHeziChannelAlt() {
        // Same expression as isHeziChannel.
        return ChannelChecker.isKnownChannel() || ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame();
    }

    public static boolean isYouyoOrKhyGroup() {
        return ChannelChecker.isKnownChannel() || ChannelChecker.isZhongGroup() || ChannelChecker.isQuduoAlias() || ChannelChecker.isLingyiOrLinghu() || ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame();
    }

    public static boolean isCustomLayout() {
        return ChannelChecker.isQuduoAlias();
    }

    public static boolean shouldUseGroupLayout() {
        // LayoutFlags can switch the group layout on even when no Zhong-group channel matches.
        return ChannelChecker.isZhongGroup() || LayoutFlags.isGroupLayout();
    }

    public static boolean isQuduoChannel() {
        return ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame();
    }

    public static boolean isLingdianOrLingwan() {
        // Unlike isYouyoOrKhyGroup, this includes khy on its own rather than lingyi or linghu.
        return ChannelChecker.isKnownChannel() || ChannelChecker.isZhongGroup() || ChannelChecker.isQuduoAlias() || ChannelChecker.isKhy() || ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame();
    }

    public static boolean isCustomTabStyle() {
        return ChannelChecker.isKnownChannel() || ChannelChecker.isLingyiOrLinghu() || ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame();
    }

    public static boolean isQuwanChannel() {
        return ChannelChecker.isQuwan();
    }

    public static boolean isZhongGroupEnabled() {
        return ChannelChecker.isZhongGroup();
    }

    public static boolean isZhongGroupActive() {
        return ChannelChecker.isZhongGroup();
    }

    public static boolean isCustomNavBar() {
        // Same answer as isLingyiOrLinghu, which is true in this build.
        return isLingyiOrLinghu();
    }

    public static boolean isLingyiGroup() {
        return isLingyiOrLinghu();
    }

    public static boolean isBtgoCheck() {
        return ChannelChecker.isBtgo();
    }

    public static String getPrefix() {
        // Only linghu gets the lh_ prefix; every other channel, lingyi included, gets an empty
        // string.
        return ChannelChecker.isLinghu() ? "lh_" : "";
    }

    public static String getDisplayName() {
        // Likewise only linghu gets a display name; every other channel gets an empty string.
        return ChannelChecker.isLinghu() ? "灵狐" : "";
    }

    public static boolean isZhongGroupCheck() {
        return ChannelChecker.isZhongGroup();
    }

    public static boolean isYouyoOrKhyCheck() {
        // True for youyo, khy or quduo; it differs from isSpecialTheme by leaving out the Zhong
        // group and btgo.
        return ChannelChecker.isYouyoOrKhy() || ChannelChecker.isQuduoAlias();
    }

    public static boolean isNotificationStyle() {
        // The widest grouping: known channels, the Zhong group, youyo, khy, quduo, lingwan and
        // lingdiangame, though not lingyi or linghu.
        return ChannelChecker.isKnownChannel() || ChannelChecker.isZhongGroup() || ChannelChecker.isYouyoOrKhy() || ChannelChecker.isQuduoAlias() || ChannelChecker.isLingwan() || ChannelChecker.isLingdiangame();
    }

    public static boolean isLingyiOrLinghu() {
        return ChannelChecker.isLingyiOrLinghu();
    }

    public static boolean isBtgoChannel() {
        return ChannelChecker.isBtgo();
    }

    public static boolean isLingyiGroupEnabled() {
        return isLingyiOrLinghu();
    }

    // The style and feature switches below hold this build's fixed values.

    public static boolean isRefreshByTabType() {
        return true;
    }

    /**
     * Whether the channel gift pop-up may be offered; the server config still decides if one is due.
     */
    public static boolean isChannelGiftEnabled() {
        return true;
    }

    public static boolean isSpecialChannel() {
        // The inverse of isNotSpecialChannel, so it is true for a variant package.
        return !isNotSpecialChannel();
    }

    public static boolean isExtraTabEnabled() {
        // Follows isTradeTabEnabled, which is fixed at false.
        return isTradeTabEnabled();
    }

    public static boolean isAdvantageStyle() {
        return false;
    }

    public static boolean isAltServerTextEnabled() {
        return false;
    }

    public static boolean isAltStyle() {
        return false;
    }

    public static boolean isAltStyleEnabled() {
        return false;
    }

    public static boolean isAltThemeEnabled() {
        return false;
    }

    public static boolean isAlternateStyle() {
        return false;
    }

    public static boolean isAuditMode() {
        return false;
    }

    public static boolean isCheckMode() {
        return false;
    }

    public static boolean isCompactMode() {
        return false;
    }

    public static boolean isControlsThemeStyle() {
        return false;
    }

    public static boolean isDiscoverTabMode() {
        return false;
    }

    public static boolean isFlatListStyle() {
        return false;
    }

    public static boolean isGameRankTabMode() {
        return false;
    }

    public static boolean isGroupStyleEnabled() {
        return false;
    }

    public static boolean isIntroductionHidden() {
        return false;
    }

    public static boolean isListLayoutEnabled() {
        return false;
    }

    public static boolean isLiteMode() {
        return false;
    }

    public static boolean isMailiang() {
        return false;
    }

    public static boolean isNewStyle() {
        return false;
    }

    public static boolean isNightMode() {
        return false;
    }

    public static boolean isOn() {
        return false;
    }

    public static boolean isShowBadgeEnabled() {
        return false;
    }

    public static boolean isShowDetailEnabled() {
        return false;
    }

    public static boolean isShowExtraInfo() {
        return false;
    }

    public static boolean isShowExtraTags() {
        return false;
    }

    public static boolean isShowRightBenefit() {
        return false;
    }

    public static boolean isSimpleMode() {
        return false;
    }

    public static boolean isSuperCardChannel() {
        return false;
    }

    public static boolean isTicketEnabled() {
        return false;
    }

    public static boolean isTradeTabEnabled() {
        return false;
    }

    public static boolean isVipZoneMode() {
        return false;
    }

    public static boolean isWhiteClassText() {
        return false;
    }

    public static boolean isWhiteSelectedTextStyle() {
        return false;
    }

    public static boolean shouldShowBadge() {
        return false;
    }

    public static boolean shouldUseTagLayout() {
        return false;
    }

    public static boolean useTitleTextColor() {
        return false;
    }

    public static boolean useWhiteSelectedTitle() {
        return false;
    }
}
