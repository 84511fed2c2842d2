package com.brivivia.android.ui2;

import static org.junit.Assert.assertTrue;
import static testsupport.Looping.idle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.user.UserManagerAccess;
import com.brivivia.sdk.data.loader.DataLoader;
import com.brivivia.sdk.data.loader.LoaderConstants;
import com.brivivia.sdk.data.loader.SmsLoader;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * What the service, welfare, VIP and trade tests do as a user: start the server, log in with the
 * SMS code it sent, show a page, let the main looper run until the server answered, read the
 * texts on screen.
 */
public final class AreaTestSupport {

    private AreaTestSupport() {
    }

    /**
     * Starts the server and logs out, or logs in the user of this phone (null: stay logged out).
     */
    public static void startAs(String phone) {
        StubServer.start();
        UserManagerAccess.reload();
        UserManager.logout();
        if (phone != null) {
            assertTrue(SmsLoader.sendSmsCode("", phone, "", LoaderConstants.SMS_TYPE_LOGIN).isSuccess());
            assertTrue(DataLoader.loginByPhone(phone, StubServer.state().smsCodes.get(phone), "").isSuccess());
        }
        idle();
    }

    public static FragmentActivity show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNowAllowingStateLoss();
        idle();
        return activity;
    }

    /**
     * The texts the user can see under root, in layout order.
     */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
