package com.brivivia.android.common.helper;

/**
 * The app's router: one static method per destination of the box app (SDK pages go through
 * app.helper.PageJumper).
 */
public final class JumpHelper {

    private JumpHelper() {
    }
}
