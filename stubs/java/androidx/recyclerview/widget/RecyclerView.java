// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView library): creates,
// binds and recycles its adapter's view holders through a Recycler that the LayoutManager asks for
// views; applies notify* changes (payload rebinds included) at the next layout; item decorations,
// scroll listeners and states, touch drag, fling and smooth scrolling. No item animations.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {

    private static final String TAG = "RecyclerView";

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private static final Interpolator QUINTIC = t -> {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    };

    final Recycler mRecycler = new Recycler();
    final State mState = new State();
    Adapter mAdapter;
    LayoutManager mLayout;
    private final RecyclerViewDataObserver mObserver = new RecyclerViewDataObserver();
    private final ArrayList<UpdateOp> mPendingUpdates = new ArrayList<>();
    private boolean mDataSetHasChangedAfterLayout;
    private final ArrayList<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private OnFlingListener mOnFlingListener;
    private ItemAnimator mItemAnimator = new DefaultItemAnimator();
    private int mInterceptRequestLayoutDepth;
    private boolean mLayoutWasDeferred;
    private boolean mLayoutDoneInMeasure;
    private int mMinLayoutPosition = NO_POSITION;
    private int mMaxLayoutPosition = NO_POSITION;

    private int mScrollState = SCROLL_STATE_IDLE;
    private final ViewFlinger mViewFlinger;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private int mInitialTouchX;
    private int mInitialTouchY;
    private int mLastTouchX;
    private int mLastTouchY;
    private final Rect mTempRect = new Rect();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        mViewFlinger = new ViewFlinger(context);
    }

    // ---------------------------------------------------------------- adapter and layout manager

    public void setAdapter(Adapter adapter) {
        stopScroll();
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        if (mLayout != null) {
            startInterceptRequestLayout();
            mLayout.removeAndRecycleAllViews(mRecycler);
            mRecycler.removeAndRecycleScrap();
            stopInterceptRequestLayout(false);
        }
        mRecycler.clearPool();
        mPendingUpdates.clear();
        // AndroidX also calls onDetachedFromRecyclerView on the old adapter and
        // onAttachedToRecyclerView on the new one; this stub calls neither.
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        mDataSetHasChangedAfterLayout = true;
        requestLayout();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) {
            return;
        }
        stopScroll();
        if (mLayout != null) {
            startInterceptRequestLayout();
            mLayout.removeAndRecycleAllViews(mRecycler);
            mRecycler.removeAndRecycleScrap();
            stopInterceptRequestLayout(false);
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            if (layout.mRecyclerView != null) {
                throw new IllegalArgumentException("LayoutManager " + layout
                        + " is already attached to a RecyclerView: " + layout.mRecyclerView);
            }
            layout.mRecyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /** The stand-in always measures its items, so the hint changes nothing. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    // ---------------------------------------------------------------- decorations and listeners

    public void addItemDecoration(ItemDecoration decor) {
        addItemDecoration(decor, -1);
    }

    /**
     * AndroidX throws IllegalStateException when a decoration is added during a layout or scroll;
     * this stub adds it at any time.
     */
    public void addItemDecoration(ItemDecoration decor, int index) {
        setWillNotDraw(false);
        if (index < 0) {
            mItemDecorations.add(decor);
        } else {
            mItemDecorations.add(index, decor);
        }
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    @Deprecated
    public void setOnFlingListener(OnFlingListener onFlingListener) {
        mOnFlingListener = onFlingListener;
    }

    public OnFlingListener getOnFlingListener() {
        return mOnFlingListener;
    }

    // ---------------------------------------------------------------- holders and positions

    static ViewHolder getChildViewHolderInt(View child) {
        if (child == null) {
            return null;
        }
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).mViewHolder : null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolderInt(child);
        return holder != null ? holder.getAdapterPosition() : NO_POSITION;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        if (mDataSetHasChangedAfterLayout) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolderInt(getChildAt(i));
            if (holder != null && !holder.isRemoved() && holder.getAdapterPosition() == position) {
                return holder;
            }
        }
        return null;
    }

    int getAdapterPositionInRecyclerView(ViewHolder holder) {
        if (holder.hasAnyOfTheFlags(ViewHolder.FLAG_INVALID | ViewHolder.FLAG_REMOVED)
                || mDataSetHasChangedAfterLayout || holder.mPosition == NO_POSITION) {
            return NO_POSITION;
        }
        int pos = holder.mPosition;
        for (UpdateOp op : mPendingUpdates) {
            switch (op.cmd) {
                case UpdateOp.ADD:
                    if (op.start <= pos) {
                        pos += op.count;
                    }
                    break;
                case UpdateOp.REMOVE:
                    if (op.start <= pos) {
                        if (op.start + op.count > pos) {
                            return NO_POSITION;
                        }
                        pos -= op.count;
                    }
                    break;
                default:
                    break;
            }
        }
        return pos;
    }

    // ---------------------------------------------------------------- adapter updates

    private void processAdapterUpdates() {
        if (mDataSetHasChangedAfterLayout) {
            for (int i = 0; i < getChildCount(); i++) {
                ViewHolder holder = getChildViewHolderInt(getChildAt(i));
                if (holder != null) {
                    holder.addFlags(ViewHolder.FLAG_INVALID | ViewHolder.FLAG_UPDATE);
                }
            }
            mPendingUpdates.clear();
            mDataSetHasChangedAfterLayout = false;
            return;
        }
        for (UpdateOp op : mPendingUpdates) {
            for (int i = 0; i < getChildCount(); i++) {
                ViewHolder holder = getChildViewHolderInt(getChildAt(i));
                if (holder == null || holder.isRemoved()) {
                    continue;
                }
                int pos = holder.mPosition;
                switch (op.cmd) {
                    case UpdateOp.ADD:
                        if (pos >= op.start) {
                            holder.mPosition += op.count;
                        }
                        break;
                    case UpdateOp.REMOVE:
                        if (pos >= op.start + op.count) {
                            holder.mPosition -= op.count;
                        } else if (pos >= op.start) {
                            holder.addFlags(ViewHolder.FLAG_REMOVED);
                            holder.mPosition = NO_POSITION;
                        }
                        break;
                    case UpdateOp.UPDATE:
                        if (pos >= op.start && pos < op.start + op.count) {
                            holder.addFlags(ViewHolder.FLAG_UPDATE);
                            holder.addChangePayload(op.payload);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        mPendingUpdates.clear();
    }

    private class RecyclerViewDataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            mDataSetHasChangedAfterLayout = true;
            mPendingUpdates.clear();
            requestLayout();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            add(UpdateOp.UPDATE, positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            add(UpdateOp.ADD, positionStart, itemCount, null);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            add(UpdateOp.REMOVE, positionStart, itemCount, null);
        }

        private void add(int cmd, int start, int count, Object payload) {
            if (count < 1) {
                return;
            }
            if (!mDataSetHasChangedAfterLayout) {
                mPendingUpdates.add(new UpdateOp(cmd, start, count, payload));
            }
            requestLayout();
        }
    }

    /**
     * Only insert, remove and change ops exist in this stub; AndroidX also queues moves, which
     * shift positions between two indices.
     */
    static final class UpdateOp {
        static final int ADD = 1;
        static final int REMOVE = 2;
        static final int UPDATE = 4;
        final int cmd;
        final int start;
        final int count;
        final Object payload;

        UpdateOp(int cmd, int start, int count, Object payload) {
            this.cmd = cmd;
            this.start = start;
            this.count = count;
            this.payload = payload;
        }
    }

    // ---------------------------------------------------------------- measure and layout

    void startInterceptRequestLayout() {
        mInterceptRequestLayoutDepth++;
    }

    void stopInterceptRequestLayout(boolean performLayoutChildren) {
        if (mInterceptRequestLayoutDepth > 0) {
            mInterceptRequestLayoutDepth--;
        }
        if (mInterceptRequestLayoutDepth == 0) {
            if (performLayoutChildren && mLayoutWasDeferred && mLayout != null && mAdapter != null) {
                mLayoutWasDeferred = false;
                super.requestLayout();
            }
            mLayoutWasDeferred = false;
        }
    }

    @Override
    public void requestLayout() {
        if (mInterceptRequestLayoutDepth == 0) {
            super.requestLayout();
        } else {
            mLayoutWasDeferred = true;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            defaultOnMeasure(widthSpec, heightSpec);
            return;
        }
        if (mLayout.isAutoMeasureEnabled()) {
            mLayout.setMeasureSpecs(widthSpec, heightSpec);
            if (mAdapter == null
                    || (MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY
                    && MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY)) {
                setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
                mLayoutDoneInMeasure = false;
                return;
            }
            dispatchLayoutChildren();
            mLayout.setMeasuredDimensionFromChildren(widthSpec, heightSpec);
            if (mLayout.shouldMeasureTwice()) {
                int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
                int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
                mLayout.setMeasureSpecs(w, h);
                dispatchLayoutChildren();
                mLayout.setMeasuredDimensionFromChildren(w, h);
            }
            mLayoutDoneInMeasure = true;
        } else {
            mLayout.onMeasure(mRecycler, mState, widthSpec, heightSpec);
            mLayoutDoneInMeasure = false;
        }
    }

    void defaultOnMeasure(int widthSpec, int heightSpec) {
        int width = LayoutManager.chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), getMinimumWidth());
        int height = LayoutManager.chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), getMinimumHeight());
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null || mAdapter == null) {
            return;
        }
        int w = MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY);
        boolean needLayout = !mLayoutDoneInMeasure || mDataSetHasChangedAfterLayout || !mPendingUpdates.isEmpty()
                || mLayout.getWidth() != r - l || mLayout.getHeight() != b - t;
        mLayout.setMeasureSpecs(w, h);
        if (needLayout) {
            dispatchLayoutChildren();
        }
        mLayoutDoneInMeasure = false;
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolderInt(getChildAt(i));
            if (holder != null) {
                min = Math.min(min, holder.getLayoutPosition());
                max = Math.max(max, holder.getLayoutPosition());
            }
        }
        if (getChildCount() == 0) {
            min = NO_POSITION;
            max = NO_POSITION;
        }
        if (min != mMinLayoutPosition || max != mMaxLayoutPosition) {
            mMinLayoutPosition = min;
            mMaxLayoutPosition = max;
            dispatchOnScrolled(0, 0);
        }
    }

    private void dispatchLayoutChildren() {
        startInterceptRequestLayout();
        try {
            processAdapterUpdates();
            mState.mItemCount = mAdapter.getItemCount();
            mLayout.onLayoutChildren(mRecycler, mState);
            mRecycler.removeAndRecycleScrap();
        } finally {
            stopInterceptRequestLayout(false);
        }
    }

    Rect getItemDecorInsetsForChild(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect insets = lp.mDecorInsets;
        insets.set(0, 0, 0, 0);
        for (ItemDecoration decor : mItemDecorations) {
            mTempRect.set(0, 0, 0, 0);
            decor.getItemOffsets(mTempRect, child, this, mState);
            insets.left += mTempRect.left;
            insets.top += mTempRect.top;
            insets.right += mTempRect.right;
            insets.bottom += mTempRect.bottom;
        }
        return insets;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return mLayout != null ? mLayout.generateDefaultLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        }
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    // ---------------------------------------------------------------- drawing

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mItemDecorations) {
            decor.onDraw(c, this, mState);
        }
    }

    @Override
    public void draw(Canvas c) {
        // AndroidX also draws overscroll edge glows after the decorations' onDrawOver; this stub
        // draws none.
        super.draw(c);
        for (ItemDecoration decor : mItemDecorations) {
            decor.onDrawOver(c, this, mState);
        }
    }

    // ---------------------------------------------------------------- scrolling

    void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        if (state != SCROLL_STATE_SETTLING) {
            mViewFlinger.stop();
        }
        onScrollStateChanged(state);
        for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
            mScrollListeners.get(i).onScrollStateChanged(this, state);
        }
    }

    public void onScrollStateChanged(int state) {
    }

    public void onScrolled(int dx, int dy) {
    }

    void dispatchOnScrolled(int dx, int dy) {
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        onScrollChanged(scrollX, scrollY, scrollX - dx, scrollY - dy);
        onScrolled(dx, dy);
        for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
            mScrollListeners.get(i).onScrolled(this, dx, dy);
        }
    }

    /** Scrolls by the given amounts through the layout manager; returns whether anything moved. */
    boolean scrollByInternal(int x, int y) {
        if (mAdapter == null || mLayout == null) {
            return false;
        }
        int consumedX = 0;
        int consumedY = 0;
        startInterceptRequestLayout();
        try {
            if (x != 0 && mLayout.canScrollHorizontally()) {
                consumedX = mLayout.scrollHorizontallyBy(x, mRecycler, mState);
            }
            if (y != 0 && mLayout.canScrollVertically()) {
                consumedY = mLayout.scrollVerticallyBy(y, mRecycler, mState);
            }
            mRecycler.removeAndRecycleScrap();
        } finally {
            stopInterceptRequestLayout(false);
        }
        if (consumedX != 0 || consumedY != 0) {
            invalidate();
            dispatchOnScrolled(consumedX, consumedY);
        }
        return consumedX != 0 || consumedY != 0;
    }

    @Override
    public void scrollTo(int x, int y) {
        Log.w(TAG, "RecyclerView does not support scrolling to an absolute position. Use scrollToPosition instead");
    }

    @Override
    public void scrollBy(int x, int y) {
        if (mLayout == null) {
            return;
        }
        scrollByInternal(mLayout.canScrollHorizontally() ? x : 0, mLayout.canScrollVertically() ? y : 0);
    }

    public void scrollToPosition(int position) {
        stopScroll();
        if (mLayout != null) {
            mLayout.scrollToPosition(position);
            awakenScrollBars();
        }
    }

    public void smoothScrollToPosition(int position) {
        if (mLayout != null) {
            mLayout.smoothScrollToPosition(this, mState, position);
        }
    }

    public void smoothScrollBy(int dx, int dy) {
        if (mLayout == null) {
            return;
        }
        if (!mLayout.canScrollHorizontally()) {
            dx = 0;
        }
        if (!mLayout.canScrollVertically()) {
            dy = 0;
        }
        if (dx != 0 || dy != 0) {
            mViewFlinger.smoothScrollBy(dx, dy);
        }
    }

    public boolean fling(int velocityX, int velocityY) {
        if (mLayout == null) {
            return false;
        }
        if (!mLayout.canScrollHorizontally() || Math.abs(velocityX) < mMinFlingVelocity) {
            velocityX = 0;
        }
        if (!mLayout.canScrollVertically() || Math.abs(velocityY) < mMinFlingVelocity) {
            velocityY = 0;
        }
        if (velocityX == 0 && velocityY == 0) {
            return false;
        }
        if (mOnFlingListener != null && mOnFlingListener.onFling(velocityX, velocityY)) {
            return true;
        }
        velocityX = Math.max(-mMaxFlingVelocity, Math.min(velocityX, mMaxFlingVelocity));
        velocityY = Math.max(-mMaxFlingVelocity, Math.min(velocityY, mMaxFlingVelocity));
        mViewFlinger.fling(velocityX, velocityY);
        return true;
    }

    public void stopScroll() {
        setScrollState(SCROLL_STATE_IDLE);
        mViewFlinger.stop();
    }

    public int getMinFlingVelocity() {
        return mMinFlingVelocity;
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return mLayout != null && mLayout.canScrollHorizontally() ? mLayout.computeHorizontalScrollOffset(mState) : 0;
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return mLayout != null && mLayout.canScrollHorizontally() ? mLayout.computeHorizontalScrollExtent(mState) : 0;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return mLayout != null && mLayout.canScrollHorizontally() ? mLayout.computeHorizontalScrollRange(mState) : 0;
    }

    @Override
    public int computeVerticalScrollOffset() {
        return mLayout != null && mLayout.canScrollVertically() ? mLayout.computeVerticalScrollOffset(mState) : 0;
    }

    @Override
    public int computeVerticalScrollExtent() {
        return mLayout != null && mLayout.canScrollVertically() ? mLayout.computeVerticalScrollExtent(mState) : 0;
    }

    @Override
    public int computeVerticalScrollRange() {
        return mLayout != null && mLayout.canScrollVertically() ? mLayout.computeVerticalScrollRange(mState) : 0;
    }

    public void offsetChildrenVertical(int dy) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(dy);
        }
    }

    public void offsetChildrenHorizontal(int dx) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(dx);
        }
    }

    private class ViewFlinger implements Runnable {
        private final OverScroller scroller;
        private int lastX;
        private int lastY;

        ViewFlinger(Context context) {
            scroller = new OverScroller(context, QUINTIC);
        }

        void fling(int vx, int vy) {
            lastX = 0;
            lastY = 0;
            scroller.fling(0, 0, vx, vy, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
            start();
        }

        void smoothScrollBy(int dx, int dy) {
            lastX = 0;
            lastY = 0;
            int distance = Math.max(Math.abs(dx), Math.abs(dy));
            int container = Math.abs(dx) > Math.abs(dy) ? getWidth() : getHeight();
            int duration = container > 0 ? (int) Math.min(((float) distance / container + 1) * 300, 2000) : 300;
            scroller.startScroll(0, 0, dx, dy, duration);
            start();
        }

        private void start() {
            setScrollState(SCROLL_STATE_SETTLING);
            removeCallbacks(this);
            postOnAnimation(this);
        }

        void stop() {
            removeCallbacks(this);
            scroller.abortAnimation();
        }

        @Override
        public void run() {
            if (mLayout == null) {
                stop();
                return;
            }
            if (scroller.computeScrollOffset()) {
                int x = scroller.getCurrX();
                int y = scroller.getCurrY();
                int dx = x - lastX;
                int dy = y - lastY;
                lastX = x;
                lastY = y;
                boolean moved = scrollByInternal(dx, dy);
                if ((dx != 0 || dy != 0) && !moved) {
                    scroller.abortAnimation();
                    setScrollState(SCROLL_STATE_IDLE);
                    return;
                }
                if (scroller.isFinished()) {
                    setScrollState(SCROLL_STATE_IDLE);
                } else {
                    postOnAnimation(this);
                }
            } else {
                setScrollState(SCROLL_STATE_IDLE);
            }
        }
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        boolean canH = mLayout.canScrollHorizontally();
        boolean canV = mLayout.canScrollVertically();
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(e);
        // In this stub only the first pointer counts, because ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP fall through untouched; AndroidX switches the tracked pointer on those
        // actions.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialTouchX = mLastTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = mLastTouchY = (int) (e.getY() + 0.5f);
                if (mScrollState == SCROLL_STATE_SETTLING) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mScrollState != SCROLL_STATE_DRAGGING) {
                    maybeStartDrag(e, canH, canV);
                }
                break;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.clear();
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelTouch();
                break;
        }
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    private void maybeStartDrag(MotionEvent e, boolean canH, boolean canV) {
        int x = (int) (e.getX() + 0.5f);
        int y = (int) (e.getY() + 0.5f);
        int dx = x - mInitialTouchX;
        int dy = y - mInitialTouchY;
        boolean start = false;
        if (canH && Math.abs(dx) > mTouchSlop) {
            mLastTouchX = x;
            start = true;
        }
        if (canV && Math.abs(dy) > mTouchSlop) {
            mLastTouchY = y;
            start = true;
        }
        if (start) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            setScrollState(SCROLL_STATE_DRAGGING);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        boolean canH = mLayout.canScrollHorizontally();
        boolean canV = mLayout.canScrollVertically();
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialTouchX = mLastTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = mLastTouchY = (int) (e.getY() + 0.5f);
                break;
            case MotionEvent.ACTION_MOVE: {
                if (mScrollState != SCROLL_STATE_DRAGGING) {
                    maybeStartDrag(e, canH, canV);
                }
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    int x = (int) (e.getX() + 0.5f);
                    int y = (int) (e.getY() + 0.5f);
                    int dx = mLastTouchX - x;
                    int dy = mLastTouchY - y;
                    mLastTouchX = x;
                    mLastTouchY = y;
                    // In this stub a drag goes straight to the layout manager. AndroidX first
                    // offers each delta to nested-scrolling parents and shows edge glows when the
                    // list cannot move further.
                    scrollByInternal(canH ? dx : 0, canV ? dy : 0);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int vx = canH ? -(int) mVelocityTracker.getXVelocity() : 0;
                int vy = canV ? -(int) mVelocityTracker.getYVelocity() : 0;
                boolean wasDragging = mScrollState == SCROLL_STATE_DRAGGING;
                if (!wasDragging || !fling(vx, vy)) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                mVelocityTracker.clear();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                cancelTouch();
                break;
        }
        return true;
    }

    private void cancelTouch() {
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
        }
        setScrollState(SCROLL_STATE_IDLE);
    }

    // ================================================================ nested types

    public abstract static class Adapter<VH extends ViewHolder> {

        private final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created. "
                        + "Ensure that you are not passing 'true' to the attachToRoot parameter of LayoutInflater.inflate(..., boolean attachToRoot)");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            onBindViewHolder(holder, position, holder.getUnmodifiedPayloads());
            holder.clearPayload();
            // This overwrites every flag, including REMOVED; AndroidX sets BOUND and clears only
            // the update, invalid and position-unknown flags, keeping the rest.
            holder.mFlags = ViewHolder.FLAG_BOUND;
        }

        /**
         * AndroidX's observable also throws IllegalArgumentException for a null observer; this
         * stub registers null.
         */
        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (mObservers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            // Unregistering an observer that was never registered does nothing in this stub,
            // unlike android.database.Observable, which throws IllegalStateException.
            mObservers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }

    public abstract static class ViewHolder {
        static final int FLAG_BOUND = 1;
        static final int FLAG_UPDATE = 2;
        static final int FLAG_INVALID = 4;
        static final int FLAG_REMOVED = 8;
        static final int FLAG_ADAPTER_FULLUPDATE = 16;

        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = INVALID_TYPE;
        int mFlags;
        List<Object> mPayloads;
        RecyclerView mOwnerRecyclerView;
        boolean mInScrap;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            if (mOwnerRecyclerView == null) {
                return NO_POSITION;
            }
            return mOwnerRecyclerView.getAdapterPositionInRecyclerView(this);
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        boolean isRemoved() {
            return (mFlags & FLAG_REMOVED) != 0;
        }

        boolean isInvalid() {
            return (mFlags & FLAG_INVALID) != 0;
        }

        boolean needsUpdate() {
            return (mFlags & FLAG_UPDATE) != 0;
        }

        boolean hasAnyOfTheFlags(int flags) {
            return (mFlags & flags) != 0;
        }

        void addFlags(int flags) {
            mFlags |= flags;
        }

        void addChangePayload(Object payload) {
            if (payload == null) {
                addFlags(FLAG_ADAPTER_FULLUPDATE);
            } else if ((mFlags & FLAG_ADAPTER_FULLUPDATE) == 0) {
                if (mPayloads == null) {
                    mPayloads = new ArrayList<>();
                }
                mPayloads.add(payload);
            }
        }

        List<Object> getUnmodifiedPayloads() {
            if ((mFlags & FLAG_ADAPTER_FULLUPDATE) == 0 && mPayloads != null && !mPayloads.isEmpty()) {
                return Collections.unmodifiableList(new ArrayList<>(mPayloads));
            }
            return Collections.emptyList();
        }

        void clearPayload() {
            if (mPayloads != null) {
                mPayloads.clear();
            }
            mFlags &= ~FLAG_ADAPTER_FULLUPDATE;
        }

        void resetForPool() {
            mFlags = 0;
            mPosition = NO_POSITION;
            clearPayload();
            mInScrap = false;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode()) + " position=" + mPosition
                    + ", type=" + mItemViewType + "}";
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mDecorInsets = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((MarginLayoutParams) source);
        }

    }

    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }

        public boolean isPreLayout() {
            // This is always false because this stub never runs a pre-layout pass; AndroidX
            // returns true during the pre-layout step it runs for predictive item animations.
            return false;
        }
    }

    /** Hands the layout manager views for adapter positions: re-used, rebound or newly created. */
    public final class Recycler {
        final ArrayList<ViewHolder> mAttachedScrap = new ArrayList<>();
        private final SparseArray<ArrayList<ViewHolder>> mPool = new SparseArray<>();
        private static final int MAX_POOL_SIZE = 5;

        public View getViewForPosition(int position) {
            if (mAdapter == null) {
                throw new IllegalStateException("RecyclerView has no adapter attached");
            }
            if (position < 0 || position >= mState.getItemCount()) {
                throw new IndexOutOfBoundsException("Invalid item position " + position + "(" + position
                        + "). Item count:" + mState.getItemCount() + RecyclerView.this);
            }
            int type = mAdapter.getItemViewType(position);
            ViewHolder holder = null;
            for (int i = 0; i < mAttachedScrap.size(); i++) {
                ViewHolder scrap = mAttachedScrap.get(i);
                if (scrap.mPosition == position && !scrap.isInvalid() && !scrap.isRemoved()) {
                    if (scrap.mItemViewType == type) {
                        holder = scrap;
                    }
                    break;
                }
            }
            boolean bind;
            if (holder != null) {
                bind = holder.needsUpdate();
            } else {
                // This stub goes from scrap straight to the pool, so a view scrolled off and back
                // is always rebound. AndroidX first checks a small cache of recently recycled
                // views, matched by position, and reuses them without rebinding.
                ArrayList<ViewHolder> pooled = mPool.get(type);
                if (pooled != null && !pooled.isEmpty()) {
                    holder = pooled.remove(pooled.size() - 1);
                } else {
                    holder = mAdapter.createViewHolder(RecyclerView.this, type);
                }
                holder.resetForPool();
                bind = true;
            }
            holder.mOwnerRecyclerView = RecyclerView.this;
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            LayoutParams rvLp;
            if (lp == null) {
                rvLp = (LayoutParams) generateDefaultLayoutParams();
                holder.itemView.setLayoutParams(rvLp);
            } else if (!checkLayoutParams(lp)) {
                rvLp = (LayoutParams) generateLayoutParams(lp);
                holder.itemView.setLayoutParams(rvLp);
            } else {
                rvLp = (LayoutParams) lp;
            }
            rvLp.mViewHolder = holder;
            if (bind) {
                mAdapter.bindViewHolder(holder, position);
            }
            return holder.itemView;
        }

        public void recycleView(View view) {
            ViewHolder holder = getChildViewHolderInt(view);
            if (holder == null) {
                return;
            }
            if (view.getParent() == RecyclerView.this) {
                removeChild(view);
            }
            if (holder.mInScrap) {
                mAttachedScrap.remove(holder);
            }
            recycleViewHolderInternal(holder);
        }

        /**
         * This stub calls no adapter method on recycling, unlike AndroidX, which calls
         * Adapter.onViewRecycled for each holder it recycles.
         */
        void recycleViewHolderInternal(ViewHolder holder) {
            holder.mInScrap = false;
            holder.resetForPool();
            holder.mOwnerRecyclerView = null;
            ArrayList<ViewHolder> pooled = mPool.get(holder.mItemViewType);
            if (pooled == null) {
                pooled = new ArrayList<>();
                mPool.put(holder.mItemViewType, pooled);
            }
            if (pooled.size() < MAX_POOL_SIZE && !pooled.contains(holder)) {
                pooled.add(holder);
            }
        }

        void scrapView(ViewHolder holder) {
            holder.mInScrap = true;
            mAttachedScrap.add(holder);
        }

        void unscrap(ViewHolder holder) {
            mAttachedScrap.remove(holder);
            holder.mInScrap = false;
        }

        void removeAndRecycleScrap() {
            for (int i = mAttachedScrap.size() - 1; i >= 0; i--) {
                ViewHolder holder = mAttachedScrap.get(i);
                holder.mInScrap = false;
                removeDetachedView(holder.itemView, false);
                recycleViewHolderInternal(holder);
            }
            mAttachedScrap.clear();
        }

        void clearPool() {
            mPool.clear();
        }
    }

    void addChild(View child, int index) {
        ViewHolder holder = getChildViewHolderInt(child);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (holder != null && holder.mInScrap) {
            mRecycler.unscrap(holder);
            attachViewToParent(child, index < 0 ? getChildCount() : index, lp);
        } else if (child.getParent() == this) {
            int current = indexOfChild(child);
            int target = index < 0 ? getChildCount() - 1 : index;
            if (current != target) {
                detachViewFromParent(current);
                attachViewToParent(child, target, lp);
            }
        } else {
            addView(child, index, lp);
        }
    }

    void removeChild(View child) {
        removeView(child);
    }

    void detachAndScrap(int index) {
        View child = getChildAt(index);
        ViewHolder holder = getChildViewHolderInt(child);
        if (holder == null) {
            return;
        }
        if (holder.isInvalid() && !holder.isRemoved()) {
            removeChild(child);
            mRecycler.recycleViewHolderInternal(holder);
        } else if (holder.isRemoved()) {
            removeChild(child);
            mRecycler.recycleViewHolderInternal(holder);
        } else {
            detachViewFromParent(index);
            mRecycler.scrapView(holder);
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        private int mWidthMode;
        private int mHeightMode;
        private int mWidth;
        private int mHeight;

        public abstract LayoutParams generateDefaultLayoutParams();

        public boolean isAutoMeasureEnabled() {
            return false;
        }

        public void onMeasure(Recycler recycler, State state, int widthSpec, int heightSpec) {
            mRecyclerView.defaultOnMeasure(widthSpec, heightSpec);
        }

        public void onLayoutChildren(Recycler recycler, State state) {
            Log.e(TAG, "You must override onLayoutChildren(Recycler recycler, State state) ");
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            return 0;
        }

        public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
            return 0;
        }

        public void scrollToPosition(int position) {
        }

        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            Log.e(TAG, "You must override smoothScrollToPosition to support smooth scrolling");
        }

        public int computeHorizontalScrollOffset(State state) {
            return 0;
        }

        public int computeHorizontalScrollExtent(State state) {
            return 0;
        }

        public int computeHorizontalScrollRange(State state) {
            return 0;
        }

        public int computeVerticalScrollOffset(State state) {
            return 0;
        }

        public int computeVerticalScrollExtent(State state) {
            return 0;
        }

        public int computeVerticalScrollRange(State state) {
            return 0;
        }

        void setMeasureSpecs(int wSpec, int hSpec) {
            mWidth = MeasureSpec.getSize(wSpec);
            mWidthMode = MeasureSpec.getMode(wSpec);
            mHeight = MeasureSpec.getSize(hSpec);
            mHeightMode = MeasureSpec.getMode(hSpec);
        }

        void setMeasuredDimensionFromChildren(int widthSpec, int heightSpec) {
            int count = getChildCount();
            if (count == 0) {
                mRecyclerView.defaultOnMeasure(widthSpec, heightSpec);
                return;
            }
            int minX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE;
            int maxX = Integer.MIN_VALUE;
            int maxY = Integer.MIN_VALUE;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                minX = Math.min(minX, getDecoratedLeft(child) - lp.leftMargin);
                maxX = Math.max(maxX, getDecoratedRight(child) + lp.rightMargin);
                minY = Math.min(minY, getDecoratedTop(child) - lp.topMargin);
                maxY = Math.max(maxY, getDecoratedBottom(child) + lp.bottomMargin);
            }
            int usedWidth = maxX - minX + getPaddingLeft() + getPaddingRight();
            int usedHeight = maxY - minY + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(chooseSize(widthSpec, usedWidth, mRecyclerView.getMinimumWidth()),
                    chooseSize(heightSpec, usedHeight, mRecyclerView.getMinimumHeight()));
        }

        boolean shouldMeasureTwice() {
            return false;
        }

        public void setMeasuredDimension(int widthSize, int heightSize) {
            mRecyclerView.setMeasuredDimension(widthSize, heightSize);
        }

        public static int chooseSize(int spec, int desired, int min) {
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            switch (mode) {
                case MeasureSpec.EXACTLY:
                    return size;
                case MeasureSpec.AT_MOST:
                    return Math.min(size, Math.max(desired, min));
                default:
                    return Math.max(desired, min);
            }
        }

        public static int getChildMeasureSpec(int parentSize, int parentMode, int padding, int childDimension,
                                              boolean canScroll) {
            int size = Math.max(0, parentSize - padding);
            int resultSize = 0;
            int resultMode = 0;
            if (canScroll) {
                if (childDimension >= 0) {
                    resultSize = childDimension;
                    resultMode = MeasureSpec.EXACTLY;
                } else if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
                    switch (parentMode) {
                        case MeasureSpec.AT_MOST:
                        case MeasureSpec.EXACTLY:
                            resultSize = size;
                            resultMode = parentMode;
                            break;
                        default:
                            resultSize = 0;
                            resultMode = MeasureSpec.UNSPECIFIED;
                            break;
                    }
                } else if (childDimension == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    resultSize = 0;
                    resultMode = MeasureSpec.UNSPECIFIED;
                }
            } else {
                if (childDimension >= 0) {
                    resultSize = childDimension;
                    resultMode = MeasureSpec.EXACTLY;
                } else if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
                    resultSize = size;
                    resultMode = parentMode;
                } else if (childDimension == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    resultSize = size;
                    resultMode = parentMode == MeasureSpec.AT_MOST || parentMode == MeasureSpec.EXACTLY
                            ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED;
                }
            }
            return MeasureSpec.makeMeasureSpec(resultSize, resultMode);
        }

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }

        public int getWidth() {
            return mWidth;
        }

        public int getHeight() {
            return mHeight;
        }

        public int getWidthMode() {
            return mWidthMode;
        }

        public int getHeightMode() {
            return mHeightMode;
        }

        public int getPaddingLeft() {
            return mRecyclerView != null ? mRecyclerView.getPaddingLeft() : 0;
        }

        public int getPaddingTop() {
            return mRecyclerView != null ? mRecyclerView.getPaddingTop() : 0;
        }

        public int getPaddingRight() {
            return mRecyclerView != null ? mRecyclerView.getPaddingRight() : 0;
        }

        public int getPaddingBottom() {
            return mRecyclerView != null ? mRecyclerView.getPaddingBottom() : 0;
        }

        public int getChildCount() {
            return mRecyclerView != null ? mRecyclerView.getChildCount() : 0;
        }

        public View getChildAt(int index) {
            return mRecyclerView != null ? mRecyclerView.getChildAt(index) : null;
        }

        public int getItemCount() {
            Adapter a = mRecyclerView != null ? mRecyclerView.getAdapter() : null;
            return a != null ? a.getItemCount() : 0;
        }

        public int getPosition(View view) {
            ViewHolder holder = getChildViewHolderInt(view);
            return holder != null ? holder.getLayoutPosition() : NO_POSITION;
        }

        public View findViewByPosition(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                ViewHolder holder = getChildViewHolderInt(child);
                if (holder != null && holder.getLayoutPosition() == position && !holder.isRemoved()) {
                    return child;
                }
            }
            return null;
        }

        public void addView(View child) {
            addView(child, -1);
        }

        public void addView(View child, int index) {
            mRecyclerView.addChild(child, index);
        }

        public void removeAndRecycleView(View child, Recycler recycler) {
            recycler.recycleView(child);
        }

        public void removeAndRecycleAllViews(Recycler recycler) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                recycler.recycleView(getChildAt(i));
            }
        }

        public void detachAndScrapAttachedViews(Recycler recycler) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                mRecyclerView.detachAndScrap(i);
            }
        }

        public void offsetChildrenHorizontal(int dx) {
            mRecyclerView.offsetChildrenHorizontal(dx);
        }

        public void offsetChildrenVertical(int dy) {
            mRecyclerView.offsetChildrenVertical(dy);
        }

        public void calculateItemDecorationsForChild(View child, Rect outRect) {
            outRect.set(mRecyclerView.getItemDecorInsetsForChild(child));
        }

        public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
            widthUsed += insets.left + insets.right;
            heightUsed += insets.top + insets.bottom;
            int widthSpec = getChildMeasureSpec(getWidth(), getWidthMode(),
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width,
                    canScrollHorizontally());
            int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed, lp.height,
                    canScrollVertically());
            child.measure(widthSpec, heightSpec);
        }

        public int getDecoratedMeasuredWidth(View child) {
            Rect insets = ((LayoutParams) child.getLayoutParams()).mDecorInsets;
            return child.getMeasuredWidth() + insets.left + insets.right;
        }

        public int getDecoratedMeasuredHeight(View child) {
            Rect insets = ((LayoutParams) child.getLayoutParams()).mDecorInsets;
            return child.getMeasuredHeight() + insets.top + insets.bottom;
        }

        public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect insets = lp.mDecorInsets;
            child.layout(left + insets.left + lp.leftMargin, top + insets.top + lp.topMargin,
                    right - insets.right - lp.rightMargin, bottom - insets.bottom - lp.bottomMargin);
        }

        public int getDecoratedLeft(View child) {
            return child.getLeft() - ((LayoutParams) child.getLayoutParams()).mDecorInsets.left;
        }

        public int getDecoratedTop(View child) {
            return child.getTop() - ((LayoutParams) child.getLayoutParams()).mDecorInsets.top;
        }

        public int getDecoratedRight(View child) {
            return child.getRight() + ((LayoutParams) child.getLayoutParams()).mDecorInsets.right;
        }

        public int getDecoratedBottom(View child) {
            return child.getBottom() + ((LayoutParams) child.getLayoutParams()).mDecorInsets.bottom;
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class OnFlingListener {
        public abstract boolean onFling(int velocityX, int velocityY);
    }

    /** Item animations are not run; the animator is kept for callers that set or read it. */
    public abstract static class ItemAnimator {
    }
}
