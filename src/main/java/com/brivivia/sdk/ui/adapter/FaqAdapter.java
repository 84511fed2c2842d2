/*
 * Binds the FaqInfo items held by BaseRecyclerAdapter into item_faq rows. Each row shows the
 * question text above the answer text.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.FaqInfo;

/**
 * Frequently asked questions, each with its answer.
 */
public class FaqAdapter extends BaseRecyclerAdapter<FaqInfo, FaqAdapter.FaqViewHolder> {

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new FaqViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FaqViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FaqInfo info = getItem(position);
        // A null item leaves the holder's texts as they were. A recycled row would therefore still
        // show the previous entry's question and answer.
        if (info != null) {
            holder.questionText.setText(info.getQuestion());
            holder.answerText.setText(info.getAnswer());
        }
    }

    public static class FaqViewHolder extends RecyclerView.ViewHolder {
        public final TextView questionText, answerText;

        public FaqViewHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.tv_faq_question);
            answerText = itemView.findViewById(R.id.tv_faq_answer);
        }
    }
}
