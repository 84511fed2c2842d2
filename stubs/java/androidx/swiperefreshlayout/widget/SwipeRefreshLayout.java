// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout (AndroidX SwipeRefreshLayout
// library): pulling its content down past the trigger distance, while the content is scrolled to
// the top, shows a spinner and calls the refresh listener; setRefreshing shows or hides the spinner.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final float DRAG_RATE = .5f;

    private final ProgressBar spinner;
    private final int spinnerSize;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean beingDragged;
    private float initialDownY;
    private float initialMotionY;
    private int totalDragDistance;
    private int originalOffsetTop;
    private int spinnerOffsetEnd;
    private int currentTargetOffsetTop;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        spinnerSize = (int) (40 * density);
        spinnerOffsetEnd = (int) (64 * density);
        totalDragDistance = spinnerOffsetEnd;
        originalOffsetTop = currentTargetOffsetTop = -spinnerSize;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(GONE);
        addView(spinner);
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Moves the spinner into or out of place at once, whereas the library animates it in or out.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        moveSpinnerTo(refreshing ? spinnerOffsetEnd : originalOffsetTop);
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public void setColorSchemeResources(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = getContext().getColor(colorResIds[i]);
        }
        setColorSchemeColors(colors);
    }

    public void setColorSchemeColors(int... colors) {
        // Only the first colour tints the spinner, whereas the library cycles through every colour
        // given.
        if (colors.length > 0) {
            spinner.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    public void setDistanceToTriggerSync(int distance) {
        totalDragDistance = distance;
    }

    /**
     * The scale argument is ignored here, as it is in setProgressViewEndTarget. In the library it
     * makes the spinner grow as it is pulled.
     */
    public void setProgressViewOffset(boolean scale, int start, int end) {
        originalOffsetTop = start;
        spinnerOffsetEnd = end;
        if (!refreshing) {
            moveSpinnerTo(start);
        }
    }

    public void setProgressViewEndTarget(boolean scale, int end) {
        spinnerOffsetEnd = end;
        if (refreshing) {
            moveSpinnerTo(end);
        }
    }

    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != spinner) {
                return child;
            }
        }
        return null;
    }

    public boolean canChildScrollUp() {
        View target = getTarget();
        return target != null && target.canScrollVertically(-1);
    }

    private void moveSpinnerTo(int top) {
        currentTargetOffsetTop = top;
        spinner.offsetTopAndBottom(top - spinner.getTop());
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int spinnerIndex = indexOfChild(spinner);
        if (i == childCount - 1) {
            return spinnerIndex;
        }
        return i >= spinnerIndex ? i + 1 : i;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        View target = getTarget();
        if (target != null) {
            target.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        spinner.measure(MeasureSpec.makeMeasureSpec(spinnerSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(spinnerSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        View target = getTarget();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(),
                    getMeasuredHeight() - getPaddingBottom());
        }
        int left = (width - spinnerSize) / 2;
        spinner.layout(left, currentTargetOffsetTop, left + spinnerSize, currentTargetOffsetTop + spinnerSize);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                beingDragged = false;
                initialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startDragging(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    private void startDragging(float y) {
        if (y - initialDownY > touchSlop && !beingDragged) {
            initialMotionY = initialDownY + touchSlop;
            beingDragged = true;
            spinner.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                beingDragged = false;
                initialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startDragging(ev.getY());
                if (beingDragged) {
                    float overscroll = (ev.getY() - initialMotionY) * DRAG_RATE;
                    if (overscroll > 0) {
                        // The spinner follows half the pull in a straight line, capped at 1.5
                        // times the trigger distance. The library moves it along an easing curve.
                        moveSpinnerTo(originalOffsetTop + (int) Math.min(overscroll, totalDragDistance * 1.5f));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (beingDragged) {
                    beingDragged = false;
                    float overscroll = (ev.getY() - initialMotionY) * DRAG_RATE;
                    if (overscroll > totalDragDistance) {
                        setRefreshing(true);
                        if (listener != null) {
                            // Calls the listener as soon as the finger is released, whereas the
                            // library waits until the spinner's show animation ends.
                            listener.onRefresh();
                        }
                    } else {
                        setRefreshing(false);
                    }
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                setRefreshing(false);
                return false;
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        View target = getTarget();
        if (target != null && !target.isNestedScrollingEnabled() && target.canScrollVertically(-1)) {
            return;
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
