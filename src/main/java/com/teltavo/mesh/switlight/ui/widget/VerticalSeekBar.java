package com.teltavo.mesh.switlight.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.databinding.LayoutVerticalseekbarBinding;

/**
 * Vertical fader built from layout_verticalseekbar: a rounded bar filled from the bottom up to
 * the progress, a thumb on the fill's edge and optional images at both ends (vsb_* attributes).
 * Progress runs from 0 at the bottom to maxValue at the top; only touches report to the listeners.
 */
public class VerticalSeekBar extends FrameLayout {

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
        mMaxValue = a.getInt(R.styleable.VerticalSeekBar_vsb_max_value, 100);
        mProgress = a.getInt(R.styleable.VerticalSeekBar_vsb_progress, 0);
        mClickToSetProgress = a.getBoolean(R.styleable.VerticalSeekBar_vsb_click_to_set_progress, true);
        mUseThumbToSetProgress = a.getBoolean(R.styleable.VerticalSeekBar_vsb_use_thumb_to_set_progress, true);

        mBinding.barBackground.setBackground(barDrawable(a, R.styleable.VerticalSeekBar_vsb_bar_background,
                R.styleable.VerticalSeekBar_vsb_bar_background_gradient_start,
                R.styleable.VerticalSeekBar_vsb_bar_background_gradient_end, Color.parseColor("#9FA0A0")));
        mBinding.barProgress.setBackground(barDrawable(a, R.styleable.VerticalSeekBar_vsb_bar_progress,
                R.styleable.VerticalSeekBar_vsb_bar_progress_gradient_start,
                R.styleable.VerticalSeekBar_vsb_bar_progress_gradient_end, Color.parseColor("#EA5313")));
        if (a.hasValue(R.styleable.VerticalSeekBar_vsb_bar_corner_radius)) {
            mBinding.barCardView.setRadius(a.getDimension(R.styleable.VerticalSeekBar_vsb_bar_corner_radius, 0));
        }
        if (a.hasValue(R.styleable.VerticalSeekBar_vsb_thumb_container_corner_radius)) {
            mBinding.thumbCardView.setRadius(a.getDimension(R.styleable.VerticalSeekBar_vsb_thumb_container_corner_radius, 0));
        }
        if (a.hasValue(R.styleable.VerticalSeekBar_vsb_thumb_container_tint)) {
            mBinding.thumbCardView.setCardBackgroundColor(a.getColor(R.styleable.VerticalSeekBar_vsb_thumb_container_tint, Color.WHITE));
        }
        mBinding.thumbPlaceholder.setImageDrawable(a.getDrawable(R.styleable.VerticalSeekBar_vsb_thumb_placeholder_src));
        mBinding.thumb.setVisibility(a.getBoolean(R.styleable.VerticalSeekBar_vsb_show_thumb, true) ? VISIBLE : GONE);
        place(mBinding.thumb, Gravity.TOP);

        // An end image inside the bar overlaps it, middle straddles its end and outside sits
        // beyond it, so the bar is shortened by 0, half or all of the image's height.
        LayoutParams bar = place(mBinding.barCardView, Gravity.CENTER_VERTICAL);
        bar.width = a.getDimensionPixelSize(R.styleable.VerticalSeekBar_vsb_bar_width, bar.width);
        bar.height = LayoutParams.MATCH_PARENT;
        bar.topMargin = endImage(mBinding.maxPlaceholderLayout, Gravity.TOP, a.getDrawable(R.styleable.VerticalSeekBar_vsb_max_placeholder_src),
                a.getInt(R.styleable.VerticalSeekBar_vsb_max_placeholder_position, MIDDLE));
        bar.bottomMargin = endImage(mBinding.minPlaceholderLayout, Gravity.BOTTOM, a.getDrawable(R.styleable.VerticalSeekBar_vsb_min_placeholder_src),
                a.getInt(R.styleable.VerticalSeekBar_vsb_min_placeholder_position, MIDDLE));
        a.recycle();
    }

    private Drawable barDrawable(TypedArray a, int index, int startIndex, int endIndex, int defColor) {
        if (a.hasValue(startIndex) && a.hasValue(endIndex)) {
            return new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{a.getColor(startIndex, defColor), a.getColor(endIndex, defColor)});
        }
        Drawable drawable = a.getDrawable(index);
        return drawable != null ? drawable : new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{defColor, defColor});
    }

    private LayoutParams place(View view, int verticalGravity) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.gravity = verticalGravity | Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(lp);
        return lp;
    }

    private int endImage(View layout, int verticalGravity, Drawable src, int position) {
        place(layout, verticalGravity);
        if (src == null) {
            layout.setVisibility(GONE);
            return 0;
        }
        (layout == mBinding.maxPlaceholderLayout ? mBinding.maxPlaceholder : mBinding.minPlaceholder).setImageDrawable(src);
        int height = src.getIntrinsicHeight();
        return position == INSIDE ? 0 : position == MIDDLE ? height / 2 : height;
    }

    private int thumbHeight() {
        return mBinding.thumb.getVisibility() == VISIBLE ? mBinding.thumb.getHeight() : 0;
    }

    /**
     * Distance the thumb's centre travels, from the bar's top plus half a thumb to its bottom
     * minus half a thumb.
     */
    private int travel() {
        return mBinding.barCardView.getHeight() - thumbHeight();
    }

    private void updateViews() {
        float fraction = mMaxValue <= 0 ? 0 : Math.max(0, Math.min(1, (float) mProgress / mMaxValue));
        float offset = travel() * (1 - fraction);
        mBinding.thumb.setTranslationY(mBinding.barCardView.getTop() + offset);
        mBinding.barProgress.setTranslationY(offset + thumbHeight() / 2f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateViews();
    }

    private void moveTo(float y) {
        float fraction = 1 - (y - mBinding.barCardView.getTop() - thumbHeight() / 2f) / travel();
        int progress = Math.round(Math.max(0, Math.min(1, fraction)) * mMaxValue);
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
                boolean onThumb = thumb.getVisibility() == VISIBLE && y >= thumb.getY() && y <= thumb.getY() + thumb.getHeight();
                if (!mClickToSetProgress && !(mUseThumbToSetProgress && onThumb)) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mClickToSetProgress) moveTo(y);
                mDragging = mUseThumbToSetProgress;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) moveTo(y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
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
