/*
 * Extends CommonSeekBar with a point indicator that slides over a colour-temperature background
 * image and takes its fill colour from a decoded copy of that image. init decodes the bitmap and
 * registers one-shot pre-draw listeners that record the image and point sizes. The point's
 * listener then places the point for the current progress. After that, every progress change moves
 * the point through setPoint, which does nothing until the image width is known.
 */
package com.teltavo.mesh.switlight.ui.widget.seekbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import com.google.android.material.card.MaterialCardView
import com.teltavo.mesh.switlight.R

class ColorTempSeekbar : CommonSeekBar {

    /**
     * Background image size in pixels, zero until its first pre-draw; onProgressChange treats a
     * zero width as "not measured yet".
     */
    private var mImgWidth: Int = 0
    private var mImgHeight: Int = 0

    private lateinit var mLayout : View
    private lateinit var mLayoutPoint : View
    private lateinit var viewSelColor: MaterialCardView
    private var mPointWidth: Int = 0
    private var mPointHeight: Int = 0

    /**
     * Fetched on the first setPoint call and reused afterwards, together with mPointPaddingLeft.
     */
    private var mPointParams : RelativeLayout.LayoutParams? = null
    private lateinit var mBitmap: Bitmap

    private var mPointPaddingLeft : Int = 0

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs!!, defStyleAttr)

    override fun onProgressChange(progress: Int) {
        super.onProgressChange(progress)
        // Without a measured width there is nothing to scale against; the point's pre-draw
        // listener places the point later.
        if (mImgWidth == 0) return
        setPoint(progress)
    }

    /**
     * Maps progress linearly onto the image width, e.g. max 100, progress 50, image 400, view 480,
     * point 40: padding (480-400)/2-20 = 20, leftMargin 200+20 = 220, so the point's centre sits
     * over the image's midpoint.
     */
    private fun setPoint(progress : Int){
        val max = mSeekbar.max
        val pos = (progress.toDouble() / max) * mImgWidth
        if (mPointParams == null) {
            mPointParams =  mLayoutPoint.layoutParams as RelativeLayout.LayoutParams
            // The padding is computed once, from the widths known at the first call, and is not
            // recomputed if sizes change later.
            mPointPaddingLeft = (width - mImgWidth) / 2 - mPointWidth / 2
        }
        mPointParams?.leftMargin = pos.toInt() + mPointPaddingLeft
        mLayoutPoint.layoutParams  = mPointParams
        // Pick the indicator color from the background bitmap at the matching position
        mBitmap?.let {
            val posBg = ((progress.toDouble() / max) * it.width).toInt()
            // At full progress posBg equals the bitmap width, which is outside the valid pixel
            // range, e.g. width 300 and progress 100 of 100 give 300, so the else branch reads
            // column 298 instead.
            if (posBg < it.width) {
                val color = it.getPixel(posBg, it.height / 2)
                viewSelColor.setCardBackgroundColor(color)
            } else {
                val color = it.getPixel(it.width - 2, it.height / 2)
                viewSelColor.setCardBackgroundColor(color)
            }
        }
    }

    override fun init(context: Context) {
        super.init(context)
        mBitmap = BitmapFactory.decodeResource(resources, R.mipmap.bg_seekbar_color_temperature, null)
        mLayoutPoint = findViewById(R.id.layoutPoint)
        viewSelColor = findViewById(R.id.viewSelColor)
        // Each listener removes itself so it runs only once, and returns true so the frame is
        // still drawn.
        mImgBg.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{

            override fun onPreDraw(): Boolean {
                mImgBg.viewTreeObserver.removeOnPreDrawListener(this)
                mImgWidth = mImgBg.width
                mImgHeight = mImgBg.height
                return true
            }
        })

        mLayoutPoint.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{

            override fun onPreDraw(): Boolean {
                mLayoutPoint.viewTreeObserver.removeOnPreDrawListener(this)
                mPointWidth = mLayoutPoint.width
                mPointHeight = mLayoutPoint.height
                // Both sizes are known at this point, so the point is placed for whatever progress
                // was set before layout.
                setPoint(mSeekbar.progress)
                return true
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun getLayoutId() : Int{
        return R.layout.view_seekbar_color_temperatre
    }
}
