/*
 * A FrameLayout that inflates its parts and reads the vsb_* attributes once in the constructor,
 * then places the fill and the thumb by translation only. updateViews maps mProgress to positions;
 * it runs on every layout and on setProgress and setMaxValue. moveTo is its inverse, mapping a
 * touch y back to progress. Both measure travel as the bar's height minus the visible thumb's
 * height. onTouchEvent uses the click and thumb flags to decide whether to take a gesture, calls
 * moveTo during it and calls the release listener at its end.
 */
package com.teltavo.mesh.switlight.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.databinding.LayoutVerticalseekbarBinding;

/**
 * Vertical fader built from layout_verticalseekbar: a rounded bar filled from the bottom up to
 * the progress, a thumb on the fill's edge and optional images at both ends (vsb_* attributes).
 * Progress runs from 0 at the bottom to maxValue at the top; only touches report to the listeners.
 */
public class VerticalSeekBar extends FrameLayout {

    /**
     * Values of the vsb_*_placeholder_position attributes. Any other value counts as fully
     * outside.
     */
    private static final int INSIDE = 0;
    private static final int MIDDLE = 1;

    private final LayoutVerticalseekbarBinding mBinding;
    private int mMaxValue;
    private int mProgress;
    private final boolean mClickToSetProgress;
    private final boolean mUseThumbToSetProgress;
    private boolean mDragging;
    private OnMoveListener mOnMoveListener;
    private OnReleaseListener mOnReleaseListener;

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutVerticalseekbarBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar, defStyleAttr, 0);
        // When attributes are missing, the range is 0 to 100, progress is 0, both touch modes are
        // on and the thumb is visible.
        mMaxValue = a.getInt(R.styleable.VerticalSeekBar_vsb_max_value, 100);
        mProgress = a.getInt(R.styleable.VerticalSeekBar_vsb_progress, 0);
        mClickToSetProgress = a.getBoolean(R.styleable.VerticalSeekBar_vsb_click_to_set_progress, true);
        mUseThumbToSetProgress = a.getBoolean(R.styleable.VerticalSeekBar_vsb_use_thumb_to_set_progress, true);
        mBinding.thumbPlaceholder.setImageDrawable(a.getDrawable(R.styleable.VerticalSeekBar_vsb_thumb_placeholder_src));
        mBinding.thumb.setVisibility(a.getBoolean(R.styleable.VerticalSeekBar_vsb_show_thumb, true) ? VISIBLE : GONE);

        // Attributes left out keep what layout_verticalseekbar sets.
        setBackground(mBinding.barBackground, a, R.styleable.VerticalSeekBar_vsb_bar_background,
                R.styleable.VerticalSeekBar_vsb_bar_background_gradient_start, R.styleable.VerticalSeekBar_vsb_bar_background_gradient_end);
        setBackground(mBinding.barProgress, a, R.styleable.VerticalSeekBar_vsb_bar_progress,
                R.styleable.VerticalSeekBar_vsb_bar_progress_gradient_start, R.styleable.VerticalSeekBar_vsb_bar_progress_gradient_end);
        if (a.hasValue(R.styleable.VerticalSeekBar_vsb_bar_corner_radius)) {
            mBinding.barCardView.setRadius(a.getDimension(R.styleable.VerticalSeekBar_vsb_bar_corner_radius, 0));
        }
        if (a.hasValue(R.styleable.VerticalSeekBar_vsb_thumb_container_corner_radius)) {
            mBinding.thumbCardView.setRadius(a.getDimension(R.styleable.VerticalSeekBar_vsb_thumb_container_corner_radius, 0));
        }
        if (a.hasValue(R.styleable.VerticalSeekBar_vsb_thumb_container_tint)) {
            mBinding.thumbCardView.setCardBackgroundColor(a.getColor(R.styleable.VerticalSeekBar_vsb_thumb_container_tint, 0));
        }
        // The end images sit at the top and bottom edges; the bar is shortened by how far each
        // reaches past the bar's end.
        LayoutParams bar = (LayoutParams) mBinding.barCardView.getLayoutParams();
        // The cast needs the bar's parent to be a FrameLayout. If vsb_bar_width is missing, the
        // layout's width is kept.
        bar.width = a.getDimensionPixelSize(R.styleable.VerticalSeekBar_vsb_bar_width, bar.width);
        // The margins come from endImage. For example, a 48 px image in the middle position pushes
        // that end of the bar in by 24 px.
        bar.topMargin = endImage(mBinding.maxPlaceholder, a.getDrawable(R.styleable.VerticalSeekBar_vsb_max_placeholder_src),
                a.getInt(R.styleable.VerticalSeekBar_vsb_max_placeholder_position, MIDDLE));
        bar.bottomMargin = endImage(mBinding.minPlaceholder, a.getDrawable(R.styleable.VerticalSeekBar_vsb_min_placeholder_src),
                a.getInt(R.styleable.VerticalSeekBar_vsb_min_placeholder_position, MIDDLE));
        a.recycle();
    }

    private static void setBackground(View view, TypedArray a, int index, int startIndex, int endIndex) {
        // A gradient is used only when both ends are set, and then it wins over the plain
        // drawable. The start colour sits at the bottom and the end colour at the top.
        if (a.hasValue(startIndex) && a.hasValue(endIndex)) {
            view.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{a.getColor(startIndex, 0), a.getColor(endIndex, 0)}));
        } else if (a.hasValue(index)) {
            view.setBackground(a.getDrawable(index));
        }
    }

    /**
     * Returns how far the image reaches past the bar's end: not at all inside, half its height in
     * the middle, all of it outside. No image reaches nothing.
     */
    private static int endImage(ImageView placeholder, Drawable src, int position) {
        placeholder.setImageDrawable(src);
        int height = src == null ? 0 : src.getIntrinsicHeight();
        return position == INSIDE ? 0 : position == MIDDLE ? height / 2 : height;
    }

    private int thumbHeight() {
        // A hidden thumb counts as zero height, so the fill and the touch mapping then span the
        // whole bar.
        return mBinding.thumb.getVisibility() == VISIBLE ? mBinding.thumb.getHeight() : 0;
    }

    /**
     * The thumb stays within the bar, so its centre travels the bar's height less one thumb; the
     * full-height fill is shifted down to that centre.
     */
    private void updateViews() {
        View bar = mBinding.barCardView;
        // Progress outside 0 to maxValue is drawn at the nearest end, and a maxValue of 0 or less
        // draws as empty.
        float fraction = mMaxValue <= 0 ? 0 : Math.max(0, Math.min(1, (float) mProgress / mMaxValue));
        // Example: a 300 px bar with a 40 px thumb at progress 25 of 100 gives offset 260 x 0.75 =
        // 195. The fill moves down 215 px, half a thumb further than the thumb's own offset of
        // 195.
        float offset = (bar.getHeight() - thumbHeight()) * (1 - fraction);
        mBinding.barProgress.setTranslationY(offset + thumbHeight() / 2f);
        mBinding.thumb.setTranslationY(bar.getTop() + offset);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Heights are zero before the first layout, so the positions are recomputed every time the
        // view is laid out.
        updateViews();
    }

    private void moveTo(float y) {
        View bar = mBinding.barCardView;
        // With the numbers from updateViews, y = bar top + 20 + 195 gives 1 - 195/260 = 0.25,
        // which is progress 25.
        float fraction = 1 - (y - bar.getTop() - thumbHeight() / 2f) / (bar.getHeight() - thumbHeight());
        int progress = Math.round(Math.max(0, Math.min(1, fraction)) * mMaxValue);
        // Only a change in the rounded value redraws and reports, so small moves within one step
        // stay silent.
        if (progress != mProgress) {
            mProgress = progress;
            updateViews();
            if (mOnMoveListener != null) mOnMoveListener.onMove(progress);
        }
    }

    /**
     * A touch away from the thumb jumps there only with click-to-set; dragging follows the finger
     * only with use-thumb-to-set.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                View thumb = mBinding.thumb;
                // getY includes the translation, so this checks the thumb where it is drawn. Only
                // the vertical position is checked.
                boolean onThumb = thumb.getVisibility() == VISIBLE && y >= thumb.getY() && y <= thumb.getY() + thumb.getHeight();
                if (!mClickToSetProgress && !(mUseThumbToSetProgress && onThumb)) {
                    // Declining the down lets the gesture go to other views, and none of its later
                    // events reach this view.
                    return false;
                }
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mClickToSetProgress) moveTo(y);
                // With click-to-set alone, the down jumps but later moves are ignored. With
                // thumb-to-set alone, the down itself moves nothing, so grabbing the thumb never
                // makes it jump.
                mDragging = mUseThumbToSetProgress;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) moveTo(y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // The release listener hears every accepted gesture, even one that left the
                // progress unchanged.
                if (mOnReleaseListener != null) mOnReleaseListener.onRelease(mProgress);
                return true;
        }
        return super.onTouchEvent(event);
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Not reported to the listeners and not limited to maxValue, so progress and maxValue may be
     * set in either order.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        updateViews();
    }

    public int getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        updateViews();
    }

    public void setOnMoveListener(OnMoveListener listener) {
        mOnMoveListener = listener;
    }

    public void setOnReleaseListener(OnReleaseListener listener) {
        mOnReleaseListener = listener;
    }

    public interface OnMoveListener {
        void onMove(int progress);
    }

    public interface OnReleaseListener {
        void onRelease(int progress);
    }
}
