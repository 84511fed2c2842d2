/*
 * Shows CommonDialog and WebDialog over a plain Activity built by Robolectric and checks their
 * views. The tests cover the title, a custom content view, the button texts, the divider between
 * two buttons and dismissal by the positive button. A lone negative button must keep its own
 * colour with no divider. WebDialog must show its title in its own view and close on back.
 */
package sdk.dialog;

import static testsupport.Looping.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkDialogsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // A plain Activity is enough as the window the dialogs attach to.
        activity = Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void commonDialogShowsTitleContentAndButtons() {
        List<String> clicks = new ArrayList<>();
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitleText("提示");
        TextView content = new TextView(activity);
        content.setText("内容");
        dialog.setCustomView(content);
        dialog.setNegativeText("取消");
        // Clicking this button runs the listener and closes the dialog, as the assertions after
        // the click check.
        dialog.setPositiveButton("确定", v -> clicks.add("ok"));
        dialog.show();

        assertTrue(dialog.isTitleVisible());
        assertEquals("提示", dialog.titleView.getText().toString());
        assertTrue(content.isShown());
        assertEquals("取消", dialog.negativeButton.getText().toString());
        assertEquals("确定", dialog.positiveButton.getText().toString());
        // With both buttons present the divider between them is shown; the next test checks it is
        // hidden when only the negative button exists.
        assertEquals(View.VISIBLE, dialog.divider.getVisibility());

        dialog.positiveButton.performClick();
        assertEquals("[ok]", clicks.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aLoneNegativeButtonKeepsItsOwnColour() {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setNegativeText("关闭");
        dialog.setNegativeTextColor(Color.RED);
        dialog.show();
        // A single negative button has no divider, and the colour set on it is not replaced.
        assertEquals(View.GONE, dialog.divider.getVisibility());
        assertEquals(Color.RED, dialog.negativeButton.getCurrentTextColor());
    }

    @Test
    public void webDialogShowsItsTitleAndBackClosesIt() {
        WebDialog dialog = new WebDialog(activity, "http://127.0.0.1/page/a", "活动规则");
        dialog.show();
        // Runs main-looper work the dialog posted while showing before its title is read.
        idle();
        // The web title is the content's own title, not the hidden bar of CommonDialog.
        assertEquals("活动规则", dialog.titleView.getText().toString());
        assertTrue(dialog.titleView.isShown());
        assertFalse(dialog.isTitleVisible());

        // Back dismisses the web dialog.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }
}
