/*
 * Shows a dialog that fills the screen, using a dedicated layout and full-screen, immersive window
 * flags applied in the constructor.
 */
package sdk.dialog;

import android.content.Context;

import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.WindowStyleUtils;

import base.BaseLayoutDialog;

public class FullScreenDialog extends BaseLayoutDialog {

    public FullScreenDialog(Context context) {
        super(context);
        WindowStyleUtils.applyFullScreen(getWindow());
        WindowStyleUtils.applyImmersiveStyle(getWindow());
    }

    /**
     * Reports full-screen mode to the base dialog class.
     */
    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.dialogFullScreen;
    }
}
