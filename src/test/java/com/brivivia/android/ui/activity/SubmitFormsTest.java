/*
 * Checks the feedback and comment forms for a logged-in user. Each test opens a form through
 * JumpHelper, picks up the started screen with openStarted, submits it and reads the latest toast
 * and the issue or comment the stub server stored. MineTestSupport's start and login run before
 * every test, so each form posts as that phone number's account.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.MineTestSupport.click;
import static com.brivivia.android.ui.activity.MineTestSupport.login;
import static com.brivivia.android.ui.activity.MineTestSupport.openStarted;
import static com.brivivia.android.ui.activity.MineTestSupport.start;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.MineCommands;

@RunWith(RobolectricTestRunner.class)
public class SubmitFormsTest {

    @Before
    public void setUp() {
        start();
        login("13800000002");
    }

    @Test
    public void theFeedbackFormRefusesTheFirstEmptyRequiredFieldAndSubmits() {
        JumpHelper.openFeedback(7, "盒子问题");
        SubmitIssueActivity activity = openStarted(SubmitIssueActivity.class);
        assertEquals("盒子问题", activity.titleView.getText().toString());
        // The form's rows are built asynchronously; waiting for four rows keeps getChildAt below
        // from returning null.
        waitFor(() -> activity.mViewRecycler.getChildCount() == 4);

        // Checking goes field by field: the empty type is refused first; once dialog item 1 is
        // chosen, the empty description is refused next and the screen stays open.
        click(activity.mBtnSubmit);
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        click(activity.mViewRecycler.getChildAt(0).findViewById(R.id.tv_select));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(activity.mBtnSubmit);
        assertEquals("请描述您遇到的问题", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.mViewRecycler.getChildAt(1).findViewById(R.id.et_value)).setText("下载到一半就停了");
        click(activity.mBtnSubmit);
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The stub server appends each submitted issue, so the last entry is this one; dialog item
        // 1 is stored as type 2.
        JsonObject issue = MineCommands.issues.get(MineCommands.issues.size() - 1);
        assertEquals("7", issue.get("typeid").getAsString());
        assertEquals("2", issue.getAsJsonObject("data").get("type").getAsString());
        assertEquals("下载到一半就停了", issue.getAsJsonObject("data").get("content").getAsString());
    }

    @Test
    public void aGameReviewNeedsTextAndAScore() {
        JumpHelper.toWriteComment(1, "1001", null, null);
        SubmitCommentActivity activity = openStarted(SubmitCommentActivity.class);
        waitFor(() -> activity.mLayoutTemplate.getVisibility() == View.VISIBLE);
        // Submit starts disabled while the text is empty, yet clicking it still produces the
        // empty-content toast.
        assertFalse(activity.mTvTitleTextSubmit.isEnabled());
        click(activity.mTvTitleTextSubmit);
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast());

        activity.mEtContent.setText("剧情很棒，值得一玩");
        assertTrue(activity.mTvTitleTextSubmit.isEnabled());
        click(activity.mTvTitleTextSubmit);
        assertEquals("请填上评分~", ShadowToast.getTextOfLatestToast());

        // Clicking the fourth star (child index 3) sets the score to 8.0 with the label 推荐; only
        // then does submit succeed.
        click(((ViewGroup) activity.mStarbarScore).getChildAt(3));
        assertEquals("8.0", activity.mTvScore.getText().toString());
        assertEquals("推荐", activity.mTvScoreResult.getText().toString());
        click(activity.mTvTitleTextSubmit);
        waitFor(activity::isFinishing);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        JsonObject comment = MineCommands.comments.get(MineCommands.comments.size() - 1);
        assertEquals("1001", comment.get("appid").getAsString());
        assertEquals("8.0", comment.get("score").getAsString());
    }

    @Test
    public void aGuideCommentNeedsNoScore() {
        JumpHelper.toWriteComment(2, "s1", null, null);
        SubmitCommentActivity activity = openStarted(SubmitCommentActivity.class);
        // Type 2 hides the score layout, so text alone is enough; the stored comment carries
        // strategyid rather than appid.
        assertEquals(View.GONE, activity.mLayoutScore.getVisibility());
        activity.mEtContent.setText("写得很详细");
        click(activity.mTvTitleTextSubmit);
        waitFor(activity::isFinishing);
        assertEquals("s1", MineCommands.comments.get(MineCommands.comments.size() - 1).get("strategyid").getAsString());
    }
}
