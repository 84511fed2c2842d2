package com.brivivia.sdk.ui.activity;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.Looping.idle;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;


/**
 * What the SDK screen tests do: let the main looper run, wait for a server answer, see which page
 * was started.
 */
public final class SdkScreens {

    private SdkScreens() {
    }

    /**
     * The page started last (by any activity or the application), or null; each is taken once.
     */
    public static Intent nextStarted() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void clearStarted() {
        while (nextStarted() != null) {
            // drop what earlier steps started
        }
    }
}
