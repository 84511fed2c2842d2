// Stand-in for com.fenvedor.android.oaid.DeviceID (OAID device-id library): this device offers no
// OAID provider, so getOAID answers through the callback with an error; the Android ID comes from
// Settings.Secure.
package com.fenvedor.android.oaid;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public class DeviceID {

    private DeviceID() {
    }

    public static void register(Application application) {
        Log.i("DeviceID", "register");
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not available on this device"));
    }

    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
