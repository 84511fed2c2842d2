package com.brivivia.android.ui2.home.widget.stackview;

import android.view.View;

/**
 * 堆叠卡片的拖动、滑走和换到最上面的回调
 */
public interface CardStackListener {
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
