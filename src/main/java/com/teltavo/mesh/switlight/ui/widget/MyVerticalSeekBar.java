/*
 * A vertical slider drawn by hand: a thin rounded track split at the thumb into two colours, a
 * scaled thumb bitmap, and an optional bitmap laid over the track. progress drives the picture:
 * onDraw turns it into the thumb's centre y on every frame, while onTouchEvent turns a drag's y
 * back into progress and reports it to two optional listeners. orientation 0 puts maxProgress at
 * the top and 1 puts it at the bottom. The view consumes every touch event it receives.
 */
package com.teltavo.mesh.switlight.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.util.DisplayUtils;

public class MyVerticalSeekBar extends View {
    private int maxProgress = 100;
    private int progress = 0;
    private int height;
    private int width;
    protected Bitmap mBg;
    protected Bitmap mThumb;
    private int thumbResId = R.mipmap.ic_thumb_ver_sb;
    private Paint paint;
    /**
     * Centre y of the thumb in pixels; -1 only until the first size change.
     */
    private int locationY = -1;
    private int locationX;
    /**
     * Thumb draw width and height in pixels, also used as the touch box and the track insets.
     */
    private int intrinsicWidth;
    private int intrinsicHeight;
    private Context context;
    private RectF mDestRect;
    private int orientation;
    /**
     * Track width in dp; mInnerProgressWidthPx holds the pixel value that drawing uses.
     */
    private int mInnerProgressWidth = 4;
    private int unSelectColor = 0;

    public void setUnSelectColor(int unSelectColor) {
        this.unSelectColor = unSelectColor;
    }

    /**
     * With 0 the part above the thumb gets unSelectColor and the part below selectColor; 1 swaps
     * the colours and the progress direction.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    /**
     * Takes effect at the next draw or drag; nothing is redrawn here.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public int getMaxProgress() {
        return this.maxProgress;
    }


    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    private int selectColor = 0;
    private int mInnerProgressWidthPx;
    /**
     * Window in milliseconds after an unfiltered move during which later moves are flagged as
     * filtered.
     */
    private long FITTER_TIME = 150;
    private long mLastTime = 0;

    /**
     * Sets the pixel width directly, skipping the dp conversion; no redraw is requested.
     */
    public void setmInnerProgressWidthPx(int mInnerProgressWidthPx) {
        this.mInnerProgressWidthPx = mInnerProgressWidthPx;
    }

    public void setmInnerProgressWidth(int mInnerProgressWidth) {
        this.mInnerProgressWidth = mInnerProgressWidth;
        mInnerProgressWidthPx = DisplayUtils.dip2px(context, mInnerProgressWidth);
    }

    public void setLineBg(int resId) {
        this.mBg = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }


    /**
     * Resets the draw size to the new bitmap's pixel size, replacing any earlier setThumbSize, and
     * remembers the id so a reattached view can decode it again.
     */
    public void setThumb(int resId) {
        thumbResId = resId;
        mThumb = BitmapFactory.decodeResource(getResources(), resId);
        intrinsicHeight=mThumb.getHeight();
        intrinsicWidth=mThumb.getWidth();
        mDestRect.set(0, 0, intrinsicWidth, intrinsicHeight);
        invalidate();
    }

    private Bitmap getBitmapGradient(int w, int h) {
        BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_thumb_ver_sb);
        Bitmap thumbBg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_thumb_ver_sb);

        return thumbBg;
    }


    public void setThumbSize(int w, int h) {
        setThumbSizePx(DisplayUtils.dip2px(context, w), DisplayUtils.dip2px(context, h));
    }

    /**
     * The bitmap is scaled into mDestRect, so the thumb can be drawn at any size; the touch box
     * follows the same width and height.
     */
    public void setThumbSizePx(int w, int h) {
        intrinsicHeight = h;
        intrinsicWidth = w;
        mDestRect.set(0, 0, w, h);
        invalidate();
    }


    public MyVerticalSeekBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MyVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MyVerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    /**
     * The default thumb size comes from dimension resources, not from the bitmap's own size.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        intrinsicHeight = getResources().getDimensionPixelSize(R.dimen.px_33);
        intrinsicWidth = getResources().getDimensionPixelSize(R.dimen.px_68);
        mThumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_thumb_ver_sb);
        mDestRect = new RectF(0, 0, intrinsicWidth, intrinsicHeight);
        mInnerProgressWidthPx = DisplayUtils.dip2px(context, mInnerProgressWidth);
    }

    /**
     * Centres the thumb only while locationY is still -1, so the touch box has a position before
     * the first draw; onDraw recomputes locationY after that.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = getMeasuredHeight();
        width = getMeasuredWidth();
        if (locationY == -1) {
            locationX = (width) / 2;
            locationY = (height) / 2;
            Log.i("MyVerticalSeekBar", locationY + ":" + height);
        }
    }


    /**
     * Only a gesture that starts inside the thumb box moves the slider; touches elsewhere are
     * consumed and ignored.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isInnerClick = isInnerMthum(event);
                if(isInnerClick && listener != null){
                    listener.onStart(this,progress);
                }
                downX = event.getX();
                downY = event.getY();
                break;
            // Cancel is handled like up, so a drag that fired onStart also ends with onStop.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isInnerClick) {
                    if (listener != null) {
                        listener.onStop(this,progress);
                    }
                    if (mListener != null) {
                        mListener.onSeekbarChange(this,progress,false,true);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isInnerClick) {
                    locationY = (int) event.getY();
                    fixLocationY();
                    // Example: height 233, intrinsicHeight 33, locationY 56 gives (56 - 16.5) /
                    // 200 = 0.1975, so 100 - 19.75 = 80.25, truncated to 80.
                    progress = (int) (maxProgress - (maxProgress * ((locationY - intrinsicHeight * 0.5) / (height - intrinsicHeight))));
                    if(orientation == 1){
                        // For orientation 1 the same drag position gives 100 - 80 = 20.
                        progress = maxProgress - progress ;
                    }
                    downY = event.getY();
                    downX = event.getX();
                    // Moves arriving within FITTER_TIME of the last reported one are flagged as filtered
                    boolean isFitter = (System.currentTimeMillis() - mLastTime) < FITTER_TIME;
                    // mLastTime moves only on unfiltered moves, so moves at 0, 100 and 160 ms are
                    // reported as unfiltered, filtered and unfiltered.
                    if (!isFitter) {
                        mLastTime = System.currentTimeMillis();
                    }
                    if (listener != null) {
                        listener.onProgress(this,progress);
                    }
                    if(mListener != null){
                        mListener.onSeekbarChange(this,progress,isFitter,false);
                    }
                    invalidate();
                }
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * Keeps the whole thumb inside the view; with intrinsicHeight 33 the centre stays between 16
     * and height - 16.
     */
    private void fixLocationY() {
        if (locationY <= intrinsicHeight / 2) {
            locationY = intrinsicHeight / 2;
        } else if (locationY >= (height - intrinsicHeight / 2)) {
            locationY = (height - intrinsicHeight / 2);
        }
    }

    private float downX;
    private float downY;
    private boolean isInnerClick;
    private SlideChangeListener listener;
    private OnSeekBarListener mListener;

    /**
     * Hit box of thumb size centred on the track at the current locationY, using integer halves.
     */
    private boolean isInnerMthum(MotionEvent event) {
        return event.getX() >= (width / 2 - intrinsicWidth / 2) && event.getX() <= (width / 2 + intrinsicWidth / 2) && event.getY() >= (locationY - intrinsicHeight / 2) && event.getY() <= (locationY + intrinsicHeight / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer maths before adding the half thumb: progress 80 of 100 with height 233 and thumb
        // 33 gives 20 * 200 / 100 = 40, plus 16.5 gives 56.
        if (orientation == 0) {
            locationY = (int) (intrinsicHeight * 0.5f + (maxProgress - progress) * (height - intrinsicHeight) / maxProgress);
        } else {
            locationY = (int) (intrinsicHeight * 0.5f + progress * (height - intrinsicHeight) / maxProgress);
        }
        // The segment from the track's top inset down to the thumb centre is drawn first, then the
        // segment from the thumb centre to the bottom inset.
        paint.setColor(orientation == 0 ? unSelectColor : selectColor);
        RectF rectBg = new RectF();
        rectBg.left = width / 2 -mInnerProgressWidthPx/2;
        rectBg.top = mDestRect.height()/2f;
        rectBg.right =(width / 2 + mInnerProgressWidthPx/2);
        rectBg.bottom = (locationY);
        canvas.drawRoundRect(rectBg,mInnerProgressWidthPx/2,mInnerProgressWidthPx/2,paint);

        paint.setColor(orientation == 0 ? selectColor  : unSelectColor);
        RectF rectProgress = new RectF();
        rectProgress.left = width / 2 -mInnerProgressWidthPx/2;
        rectProgress.top = (locationY);
        rectProgress.right =(width / 2 + mInnerProgressWidthPx/2);
        rectProgress.bottom = (height - mDestRect.height()/2f);
        canvas.drawRoundRect(rectProgress,mInnerProgressWidthPx/2,mInnerProgressWidthPx/2,paint);
        // mDestRect sits at the origin, so translating to the thumb's top-left corner places the
        // scaled bitmap there; restore undoes the shift.
        canvas.save();
        canvas.translate(width / 2 - mDestRect.width() / 2f, locationY-mDestRect.height()/2f);
        canvas.drawBitmap(mThumb, null, mDestRect, new Paint());
        canvas.restore();

        // The overlay bitmap is drawn last over the full track span.
        if (mBg != null) {
            RectF rectMBg = new RectF();
            rectMBg.left = width / 2 -mInnerProgressWidthPx/2;
            rectMBg.top = mDestRect.height()/2f;
            rectMBg.right =(width / 2 + mInnerProgressWidthPx/2);
            rectMBg.bottom = (height - mDestRect.height()/2f);
            canvas.drawBitmap(mBg, null, rectMBg, new Paint());
        }
        super.onDraw(canvas);
    }

    /**
     * p is stored without clamping; onDraw maps it to a position on the next frame.
     */
    public void setProgress(int p) {
        if (height == 0) {
            height = getMeasuredHeight();
        }
        progress = p;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The thumb is recycled on detach, so a view attached again decodes it anew.
        if (mThumb.isRecycled()) {
            mThumb = BitmapFactory.decodeResource(getResources(), thumbResId);
        }
    }

    /**
     * Recycling frees the thumb's pixels; onAttachedToWindow decodes thumbResId again if the view
     * comes back.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (null != mThumb) {
            mThumb.recycle();
        }
        super.onDetachedFromWindow();
    }

    public void setOnSlideChangeListener(SlideChangeListener l) {
        listener = l;
    }

    public interface SlideChangeListener {
        void onStart(MyVerticalSeekBar slideSelectView, int progress);

        void onProgress(MyVerticalSeekBar slideSelectView, int progress);

        void onStop(MyVerticalSeekBar slideSelectView, int progress);
    }

    public void setListener(OnSeekBarListener mListener) {
        this.mListener = mListener;
    }

    public interface OnSeekBarListener{

        void onSeekbarChange(MyVerticalSeekBar slideSelectView, int progress,boolean isFitter,boolean isFinish);
    }
}
