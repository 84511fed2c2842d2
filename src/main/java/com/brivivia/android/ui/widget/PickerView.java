/*
 * The wheel's state is currentIndex plus a pixel offset for the drag in progress. onTouchEvent
 * turns finger movement into index steps plus a leftover offset, and onDraw lays the items out
 * around the centre using both. In loop mode indices wrap at both ends; otherwise the wheel stops
 * at the first and last item. setData always resets to the first item.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items. The selected item sits in the middle; a drag moves the list and,
 * when the finger lifts, snaps to the nearest item and reports it through OnSelectListener.
 * setSelected only moves the wheel and never reports.
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(String text);
    }

    public final List<String> items = new ArrayList<>();
    public int currentIndex;
    /**
     * Vertical pixel shift of the centre item during a drag. A positive value means downward.
     */
    public float offset;
    public float lastY;
    public boolean loop = true;
    public boolean canScroll = true;
    public OnSelectListener onSelectListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each row is 40 dp high. textSize is 16 sp for the centre item, and the other rows are scaled
     * down from it.
     */
    public final float itemHeight;
    public final float textSize;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        currentIndex = 0;
        offset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        // Out-of-range indices are ignored, including the -1 that setSelected(String) passes for
        // text that is not in the list.
        if (index >= 0 && index < items.size()) {
            currentIndex = index;
            offset = 0;
            invalidate();
        }
    }

    public void setSelected(String text) {
        setSelected(items.indexOf(text));
    }

    public String getCurrentSelected() {
        // An empty wheel returns an empty string instead of indexing the list.
        return items.isEmpty() ? "" : items.get(currentIndex);
    }

    public void setIsLoop(boolean loop) {
        this.loop = loop;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With scrolling off or no items, the view falls back to plain View handling.
        if (!canScroll || items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag once it has started.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // With 40 px rows, dragging 25 px down makes offset 25, which is more than 20. The
                // index moves back one and offset becomes -15, so the new item is drawn 15 px
                // above centre.
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Each half item dragged past the centre moves the selection by one.
                while (offset > itemHeight / 2 && (loop || currentIndex > 0)) {
                    // Adding the size before the modulo keeps the index non-negative when stepping
                    // back from 0.
                    currentIndex = (currentIndex - 1 + items.size()) % items.size();
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && (loop || currentIndex < items.size() - 1)) {
                    currentIndex = (currentIndex + 1) % items.size();
                    offset += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger snaps by dropping the leftover offset, and the item already
                // at the centre is reported, so a tap with no movement also reports the current
                // item.
                offset = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.onSelect(items.get(currentIndex));
                }
                break;
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // This counts the rows needed above and below the centre, plus one for a partly visible
        // row. A 200 px view with 40 px rows gives 2 + 1 = 3, drawing k = -3..3.
        int range = (int) (getHeight() / itemHeight / 2) + 1;
        for (int k = -range; k <= range; k++) {
            int index = currentIndex + k;
            if (loop) {
                // The double modulo maps negatives into range: index -1 with 5 items becomes 4.
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + k * itemHeight + offset;
            // Text shrinks with distance from the centre. One row away gives a scale of 0.75, and
            // from 1.6 rows on it stays at 0.6.
            float scale = Math.max(0.6f, 1f - Math.abs(y - centerY) / (itemHeight * 4));
            paint.setTextSize(textSize * scale);
            // The row at k == 0 stays highlighted even mid-drag, when the offset may have moved it
            // off centre.
            paint.setColor(k == 0 ? Color.parseColor("#FF6A00") : Color.parseColor("#888888"));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(items.get(index), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
