// Stand-in for app.login.PhoneLoginHelper, the wrapper over the carrier one-key login SDK: no carrier
// SDK here, so one-key login is reported unavailable and the phone/SMS login is used.
package app.login;

import android.util.Log;

public class PhoneLoginHelper {

    private static final String TAG = "PhoneLoginHelper";
    private static final PhoneLoginHelper INSTANCE = new PhoneLoginHelper();

    private PhoneLoginHelper() {
    }

    public static PhoneLoginHelper getInstance() {
        return INSTANCE;
    }

    public void initAuthSdk() {
        Log.i(TAG, "initAuthSdk: carrier one-key login unavailable");
    }

    public boolean isOneKeyLoginAvailable() {
        return false;
    }

    public void startOneKeyLogin() {
        Log.i(TAG, "startOneKeyLogin: carrier one-key login unavailable");
    }
}
