/*
 * Wires the comment form of SubmitCommentActivity to that activity's fields with ButterKnife. The
 * constructor looks up each view by id under a root view and stores it in the activity. It hooks
 * the submit button and the rule link to the activity's one onViewClicked method, which must tell
 * the two apart by the view it receives. The two clickable views are also kept here, so unbind()
 * can detach their listeners after the activity's fields are cleared. The binding must be built
 * after the layout is set, and unbind() may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.StarBar;
import com.brivivia.android.ui.widget.container.CommentTemplateVView;

/**
 * Binds the views of SubmitCommentActivity; the submit button and rule link go to onViewClicked.
 */
public class SubmitCommentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is how a second unbind is
   * detected.
   */
  public SubmitCommentActivity target;

  /**
   * Kept only so unbind() can still reach the submit view to remove its listener after the
   * activity's field has been nulled.
   */
  public View tvTitleTextSubmitView;

  public View tvCommentRuleView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every required lookup below fails.
   */
  @UiThread
  public SubmitCommentActivity_ViewBinding(SubmitCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitCommentActivity_ViewBinding(final SubmitCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout change fails here at bind time rather than as a null later.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit' and method 'onViewClicked'");
    target.mTvTitleTextSubmit = Utils.castView(view, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
    tvTitleTextSubmitView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on submit does not enter
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same handler as submit; the rule link and the button share onViewClicked and are separated
    // there by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_comment_rule, "field 'mTvCommentRule' and method 'onViewClicked'");
    target.mTvCommentRule = Utils.castView(view, R.id.tv_comment_rule, "field 'mTvCommentRule'", TextView.class);
    tvCommentRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
    target.mStarbarScore = Utils.findRequiredViewAsType(source, R.id.starbar_score, "field 'mStarbarScore'", StarBar.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvScoreResult = Utils.findRequiredViewAsType(source, R.id.tv_score_result, "field 'mTvScoreResult'", TextView.class);
    target.mCollectionTemplate = Utils.findRequiredViewAsType(source, R.id.collection_comment_template, "field 'mCollectionTemplate'", CommentTemplateVView.class);
    target.mLayoutTemplate = Utils.findRequiredViewAsType(source, R.id.layout_template, "field 'mLayoutTemplate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitCommentActivity target = this.target;
    // A second call throws rather than silently doing nothing, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the finished activity's views be collected, and any later use
    // of them fails fast as a null.
    target.mEtContent = null;
    target.mTvTitleTextSubmit = null;
    target.mTvCommentRule = null;
    target.mRecyclerView = null;
    target.mLayoutScore = null;
    target.mStarbarScore = null;
    target.mTvScore = null;
    target.mTvScoreResult = null;
    target.mCollectionTemplate = null;
    target.mLayoutTemplate = null;

    // Listeners are removed last through the views kept in this class, since the activity's own
    // fields no longer point at them.
    tvTitleTextSubmitView.setOnClickListener(null);
    tvTitleTextSubmitView = null;
    tvCommentRuleView.setOnClickListener(null);
    tvCommentRuleView = null;
  }
}
