package feature;

import app.helper.AccountFeatures;

/**
 * Whether the login page offers "forget password" while the account features are limited.
 */
public class FeatureChecker {

    public static boolean isEnabled() {
        return AccountFeatures.isForgetEnabled();
    }
}
