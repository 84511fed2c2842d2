package com.brivivia.android.ui.fragment;

/**
 * 评价互动: replies to and likes of the user's reviews.
 */
public class CommentMsgFragment extends MsgFragment {

    public static final int OPTYPE_COMMENT = 3;

    public static CommentMsgFragment newInstance() {
        return new CommentMsgFragment();
    }

    @Override
    public int getOptype() {
        return OPTYPE_COMMENT;
    }
}
