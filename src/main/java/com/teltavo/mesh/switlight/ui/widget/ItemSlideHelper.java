/*
 * A RecyclerView touch listener watches each gesture in onInterceptTouchEvent and takes it over
 * once a sideways drag starts on an eligible row. From then on, onTouchEvent moves that row's
 * scrollX and snaps the row open or shut on release. The Callback finds the row under the finger
 * and decides whether it may slide and how far. Both methods share mTargetView (the row of the
 * current gesture), mOpenView (the row left open) and mDragging, which marks that the gesture was
 * taken for a drag.
 */
package com.teltavo.mesh.switlight.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a row slide left by its callback's horizontal range to uncover the actions behind it. The
 * row's itemView is scrolled, so the uncovered views take taps. One row is open at a time.
 */
public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

    private final Callback mCallback;
    private final int mTouchSlop;
    /**
     * The row under the current gesture. It is null when that row may not slide or when the down
     * only closed another row.
     */
    private View mTargetView;
    private View mOpenView;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public ItemSlideHelper(Context context, Callback callback) {
        mCallback = callback;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = e.getY();
                mDragging = false;
                mTargetView = mCallback.findTargetView(e.getX(), e.getY());
                // A touch on any other row closes the open one and is taken, so it does not
                // also click.
                if (mOpenView != null && mOpenView != mTargetView) {
                    smoothScrollTo(mOpenView, 0);
                    mOpenView = null;
                    mTargetView = null;
                    // Returning true sends the rest of the gesture to onTouchEvent, which ignores
                    // it because mDragging is false and mTargetView is null.
                    return true;
                }
                if (mTargetView != null) {
                    RecyclerView.ViewHolder holder = mCallback.getChildViewHolder(mTargetView);
                    // A row the callback rejects, or one with no range to slide, never starts a
                    // drag.
                    if (!mCallback.needHandle(holder) || mCallback.getHorizontalRange(holder) <= 0) {
                        mTargetView = null;
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // Taken once the finger has moved farther sideways than the slop and than it
                // moved up or down.
                float dx = Math.abs(e.getX() - mDownX);
                if (mTargetView != null && dx > mTouchSlop && dx > Math.abs(e.getY() - mDownY)) {
                    mDragging = true;
                    // Restarting from the current x keeps the row from jumping by the slop the
                    // finger has already travelled.
                    mLastX = e.getX();
                    // Stops an outer scrolling parent from taking the gesture away in the middle
                    // of the drag.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                // A tap on the open row reaches its views, then the row closes, so a recycled
                // row never comes back open.
                if (mOpenView != null) {
                    smoothScrollTo(mOpenView, 0);
                    mOpenView = null;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (!mDragging || mTargetView == null) {
            return;
        }
        int range = mCallback.getHorizontalRange(mCallback.getChildViewHolder(mTargetView));
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left by d adds d to scrollX, and the result is kept between 0
                // and range. With range 200 and scrollX 190, a 30 px move left stops at 200.
                int scrollX = (int) (mTargetView.getScrollX() + mLastX - e.getX());
                mTargetView.scrollTo(Math.max(0, Math.min(range, scrollX)), 0);
                mLastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the range the row opens fully, otherwise it closes.
                boolean open = mTargetView.getScrollX() > range / 2;
                smoothScrollTo(mTargetView, open ? range : 0);
                mOpenView = open ? mTargetView : null;
                mDragging = false;
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void smoothScrollTo(View view, int x) {
        // Animates the view's scrollX property over 200 ms, starting from wherever it is now.
        ObjectAnimator.ofInt(view, "scrollX", x).setDuration(200).start();
    }

    public interface Callback {
        int getHorizontalRange(RecyclerView.ViewHolder holder);

        boolean needHandle(RecyclerView.ViewHolder holder);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        View findTargetView(float x, float y);
    }
}
