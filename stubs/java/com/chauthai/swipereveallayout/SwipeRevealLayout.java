// Stand-in for com.chauthai.swipereveallayout:swipe-reveal-layout (not served by any registry): a
// row whose last child (the main view) slides sideways by a horizontal drag to reveal the first
// child (the secondary view) at the drag edge; released past half way it opens, else it closes.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    /** The secondary view sits at the left edge; the main view slides right. */
    public static final int DRAG_EDGE_LEFT = 1;
    /** The secondary view sits at the right edge; the main view slides left. */
    public static final int DRAG_EDGE_RIGHT = 2;

    /** Told of every open or close; set by ViewBinderHelper. */
    interface OpenStateListener {
        /**
         * The library reports opening, closing and sliding through a public SwipeListener
         * (onOpened, onClosed, onSlide); this stub offers only this package-private listener.
         */
        void onOpenStateChanged(SwipeRevealLayout layout, boolean open);
    }

    private final int mTouchSlop;
    private int mDragEdge = DRAG_EDGE_LEFT;
    private boolean mLockDrag;
    private boolean mOpen;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private float mStartTranslation;
    OpenStateListener mOpenStateListener;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragEdge(int dragEdge) {
        mDragEdge = dragEdge;
        requestLayout();
    }

    /** While locked the row cannot be dragged open or closed. */
    public void setLockDrag(boolean lock) {
        mLockDrag = lock;
    }

    public void close(boolean animation) {
        setOpen(false, animation);
    }

    /**
     * Package-private in this stub, while the library's open(boolean) is public.
     */
    void open(boolean animation) {
        setOpen(true, animation);
    }

    private View mainView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View secondaryView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    /** Translation of the main view when open: the secondary view's width towards the far edge. */
    private float openTranslation() {
        View secondary = secondaryView();
        int width = secondary == null ? 0 : secondary.getWidth();
        return mDragEdge == DRAG_EDGE_LEFT ? width : -width;
    }

    private void setOpen(boolean open, boolean animation) {
        mOpen = open;
        View main = mainView();
        if (main != null) {
            float target = open ? openTranslation() : 0;
            main.animate().cancel();
            if (animation) {
                main.animate().translationX(target).start();
            } else {
                main.setTranslationX(target);
            }
        }
        if (mOpenStateListener != null) {
            mOpenStateListener.onOpenStateChanged(this, open);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View secondary = secondaryView();
        if (secondary != null) {
            int width = secondary.getMeasuredWidth();
            int x = mDragEdge == DRAG_EDGE_LEFT ? getPaddingLeft() : getWidth() - getPaddingRight() - width;
            secondary.layout(x, secondary.getTop(), x + width, secondary.getBottom());
            mainView().setTranslationX(mOpen ? openTranslation() : 0);
        }
    }

    private boolean canDrag() {
        return !mLockDrag && secondaryView() != null;
    }

    private void startTouch(MotionEvent event) {
        mDownX = event.getX();
        mDownY = event.getY();
        mStartTranslation = mainView().getTranslationX();
        mDragging = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canDrag()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(event.getX() - mDownX);
            if (dx > mTouchSlop && dx > Math.abs(event.getY() - mDownY)) {
                mDragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canDrag()) {
            return super.onTouchEvent(event);
        }
        float open = openTranslation();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float translation = mStartTranslation + event.getX() - mDownX;
                mainView().setTranslationX(Math.max(Math.min(0, open), Math.min(Math.max(0, open), translation)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Only the distance dragged decides here; the library also settles the row open or
                // closed by the velocity of a fling.
                setOpen(Math.abs(mainView().getTranslationX()) > Math.abs(open) / 2, true);
                return true;
            default:
                return true;
        }
    }
}
