/*
 * Provides a chromaticity picker. An invisible ColorPickerView receives touches over a CIE
 * diagram, and its selected pixel is turned into CIE x,y. A marker and a swatch then show the
 * chosen point and its color. toX/toY and their inverse toPointXY convert between pixels and
 * chromaticity, scaling by the picker size recorded at first pre-draw and by mFullX/mFullY, with y
 * flipped. setCIENorm picks the gamut that toXY clamps to and redraws the triangle. setXY places
 * the marker without notifying. Touch results reach the listener at once with a debounce flag,
 * then again 150 ms after touches stop.
 */
package com.teltavo.mesh.switlight.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.CIENorm
import com.teltavo.mesh.switlight.util.CIEGamutUtil
import com.teltavo.mesh.switlight.util.ColorUtils
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.listeners.ColorListener
import unnamed.INTERVAL_TIME

class CIEPickerColorView : RelativeLayout {
    /**
     * Time of the last user callback reported with isFitter false; touches closer than
     * INTERVAL_TIME to it are flagged true.
     */
    private var mLastTime = 0L

    private var mNorm = CIENorm.BT2020
    /**
     * Chromaticity values mapped to the full picker height and width: with a 760 px wide, 860 px
     * tall picker, pixel (380, 430) becomes x = 0.76/760*380 = 0.38 and y = 0.86/860*(860-430) =
     * 0.43.
     */
    private var mFullY = 0.86
    private var mFullX = 0.76

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    private lateinit var mBitmap: Bitmap
    private lateinit var colorPickerView: ColorPickerView
    private lateinit var layoutPoint: RelativeLayout
    private lateinit var viewSelColor: CircleView
    private lateinit var imgKuang: ImageView
    private lateinit var triangleView: TriangleView
    /**
     * Marker and picker sizes stay 0 until the pre-draw listeners in init record them; until then
     * toPointXY returns (0, 0) and the marker is not centred.
     */
    private var mPointWidth = 0
    private var mPointHeight = 0
    private var mColorPickerWidth = 0
    private var mColorPickerHeight = 0
    /**
     * Marker layout params, fetched on the first setPointXY and reused afterwards.
     */
    private var mPointParams: RelativeLayout.LayoutParams? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        val view = View.inflate(context, R.layout.view_cie_picker_color, this)

        colorPickerView = view.findViewById(R.id.colorPickerView)
        layoutPoint = view.findViewById(R.id.layoutPoint)
        viewSelColor = view.findViewById(R.id.viewSelColor)
        imgKuang = view.findViewById(R.id.imgKuang)
        triangleView = view.findViewById(R.id.triangleView)

        // The picker is fully transparent; it only supplies touch handling and selectedPoint,
        // while layoutPoint and viewSelColor show the result.
        colorPickerView.alpha = 0F
        // 1000x1000 bitmap used as the palette for the three bounded norms in setCIENorm.
        mBitmap = CIEGamutUtil.createColorfulGamutBitmap(1000, 1000)

        colorPickerView.visibility = View.VISIBLE

        layoutPoint.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Each listener removes itself so the size is read once, on the first draw;
                // returning true lets that draw go ahead.
                layoutPoint.viewTreeObserver.removeOnPreDrawListener(this)
                mPointWidth = layoutPoint.width
                mPointHeight = layoutPoint.height
                return true
            }
        })

        colorPickerView.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val observer = colorPickerView.viewTreeObserver
                observer.removeOnPreDrawListener(this)
                mColorPickerWidth = colorPickerView.width
                mColorPickerHeight = colorPickerView.height
                return true
            }
        })

        colorPickerView.setSelectorDrawable(ContextCompat.getDrawable(context, R.drawable.shape_transparent))
        colorPickerView.setPaletteDrawable(ContextCompat.getDrawable(context, R.drawable.img_cie_xyz))
        colorPickerView.setColorListener(object : ColorListener {
            override fun onColorSelected(color: Int, fromUser: Boolean) {
                // xy is the converted chromaticity for the current norm; only FullGamut places the
                // marker at the raw touch, other norms move it to the clamped point through
                // toPointXY.
                var xy = toXY(colorPickerView.selectedPoint.x, colorPickerView.selectedPoint.y)
                if (mNorm == CIENorm.FullGamut) {
                    setPointXY(colorPickerView.selectedPoint.x, colorPickerView.selectedPoint.y)
                } else {
                    var pointXY = toPointXY(xy.first, xy.second)
                    setPointXY(pointXY.first, pointXY.second)
                }
                // The swatch uses the color computed from xy, falling back to the picker's own
                // color when getColor returns null.
                viewSelColor.setBackgroundColor(getColor(xy.first, xy.second) ?: colorPickerView.color)
                var isFitter = false
                if (fromUser) { //主动点击
                    // A user touch within INTERVAL_TIME of the last reported one is flagged
                    // isFitter true; otherwise it is flagged false and restarts the interval.
                    if (System.currentTimeMillis() - mLastTime < INTERVAL_TIME) {
                        isFitter = true
                    } else {
                        isFitter = false
                        mLastTime = System.currentTimeMillis()
                    }
                    // Cancelling any pending message before posting keeps a single delayed report,
                    // so mHandler fires once, 150 ms after the last touch.
                    mHandler.removeCallbacksAndMessages(null)
                    mHandler.sendEmptyMessageDelayed(0, 150) //防抖动
                } else {    //从别的地方设置值  或 滚动
                    // Changes not made by the user are always flagged true.
                    isFitter = true
                }
                mListener?.onXYPicker(isFitter, xy.first, xy.second)//防抖动
            }
        })
    }

    private fun getColor(x: Int, y: Int): Int? {
        try {
            return mBitmap.getPixel((mBitmap.width + 10) * x / mColorPickerWidth, (mBitmap.height + 10) * y / mColorPickerHeight)
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Clamps x to 0..0.8 and y to 0..mFullY before ColorUtils.xyToColor; any exception yields null
     * so callers fall back to the picker color.
     */
    private fun getColor(x: Double, y: Double): Int? {
        try {
            return ColorUtils.xyToColor(x.coerceIn(0.0, 0.8), y.coerceIn(0.0, mFullY), 0.8)
        } catch (e: Exception) {
        }
        return null
    }

    interface CIEPickerViewListener {
        /**
         * isFitter 是否是防抖动时产生的回调    true:表示不需要防抖动
         */
        fun onXYPicker(isFitter: Boolean, x: Double, y: Double)
    }

    private var mListener: CIEPickerViewListener? = null

    fun setListener(listener: CIEPickerViewListener) {
        mListener = listener
    }

    /**
     * Reads selectedPoint when the message runs, not when it was posted, so the report carries the
     * final touch position with isFitter false.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            var xy = toXY(colorPickerView.selectedPoint.x, colorPickerView.selectedPoint.y)
            mListener?.onXYPicker(false, xy.first, xy.second)
        }
    }

    /**
     * Subtracts half the marker size so the marker is centred on the pixel; reassigning
     * layoutParams makes the layout apply the new margins.
     */
    private fun setPointXY(x: Int, y: Int) {
        if (mPointParams == null) {
            mPointParams = layoutPoint.layoutParams as LayoutParams
        }
        mPointParams?.leftMargin = x - mPointWidth / 2
        mPointParams?.topMargin = y - mPointHeight / 2
        layoutPoint.layoutParams = mPointParams
    }

    /**
     * 获取xy值   适用所有范围
     */
    private fun toXY(x: Int, y: Int): Pair<Double, Double> {
        // Each bounded norm passes the converted values through its ColorUtils clamp; any other
        // norm, including FullGamut, returns them unchanged.
        return when (mNorm) { //转换系统颜色空间
            CIENorm.BT2020 -> {
                ColorUtils.clampToBT2020(toX(x), toY(y))
            }

            CIENorm.BT709 -> {
                ColorUtils.clampToBT709(toX(x), toY(y))
            }

            CIENorm.DCIP3 -> {
                ColorUtils.clampToDCIP3(toX(x), toY(y))
            }

            else -> {
                Pair(toX(x), toY(y))
            }
        }
    }

    private fun toX(x: Int): Double {
        return mFullX / mColorPickerWidth * x
    }

    private fun toY(y: Int): Double {
        // View y grows downward, so it is flipped: y = 0 gives mFullY and y = height gives 0.
        var y1 = mColorPickerHeight - y
        return mFullY / mColorPickerHeight * y1
    }

    /**
     * Measures the view with no size limits, lays it out at its measured size and builds its
     * drawing cache; the bitmap is created from the cache before caching is switched off again.
     */
    fun getBitmap(v: View): Bitmap {
        v.isDrawingCacheEnabled = true
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        v.buildDrawingCache(true)
        val bgBitmap = Bitmap.createBitmap(v.drawingCache)
        v.isDrawingCacheEnabled = false
        return bgBitmap
    }

    /**
     * Stores the norm used by toXY. Bounded norms show mBitmap and give triangleView the gamut
     * vertices mapped through toPointXY, which needs the picker size recorded first; other norms
     * restore img_cie_xyz and clear the triangle.
     */
    fun setCIENorm(norm: CIENorm) {
        mNorm = norm
        when (norm) {
            CIENorm.BT2020 -> {
                colorPickerView.setPaletteDrawable(CIEGamutUtil.bitmapToDrawable(context, mBitmap))
                var pointList = mutableListOf<Pair<Float, Float>>()
                for (xy in ColorUtils.bt2020Vertices) {
                    var xyDisplay = toPointXY(xy.first, xy.second)
                    pointList.add(Pair(xyDisplay.first.toFloat(), xyDisplay.second.toFloat()))
                }
                triangleView.setPoints(pointList)
            }

            CIENorm.BT709 -> {
                colorPickerView.setPaletteDrawable(CIEGamutUtil.bitmapToDrawable(context, mBitmap))
                var pointList = mutableListOf<Pair<Float, Float>>()
                for (xy in ColorUtils.bt709Vertices) {
                    var xyDisplay = toPointXY(xy.first, xy.second)
                    pointList.add(Pair(xyDisplay.first.toFloat(), xyDisplay.second.toFloat()))
                }
                triangleView.setPoints(pointList)
            }

            CIENorm.DCIP3 -> {
                colorPickerView.setPaletteDrawable(CIEGamutUtil.bitmapToDrawable(context, mBitmap))
                var pointList = mutableListOf<Pair<Float, Float>>()
                for (xy in ColorUtils.dciP3Vertices) {
                    var xyDisplay = toPointXY(xy.first, xy.second)
                    pointList.add(Pair(xyDisplay.first.toFloat(), xyDisplay.second.toFloat()))
                }
                triangleView.setPoints(pointList)
            }

            else -> {
                colorPickerView.setPaletteDrawable(ContextCompat.getDrawable(context, R.drawable.img_cie_xyz))
                triangleView.setPoints(emptyList())
            }
        }
        imgKuang.setImageResource(R.drawable.img_cie_xyz)
    }

    /**
     * Returns null for a null view; otherwise returns the view's drawing cache and leaves caching
     * enabled.
     */
    fun loadBitmapFromViewBySystem(v: View?): Bitmap? {
        if (v == null) {
            return null
        }
        v.isDrawingCacheEnabled = true
        v.buildDrawingCache()
        return v.drawingCache
    }

    /**
     * Moves the marker and swatch for an externally set value without clamping and without calling
     * the listener.
     */
    fun setXY(x: Double, y: Double) {
        // Guards the division by mFullX in toPointXY.
        if (mFullX == 0.0) {
            return
        }

        var pXY = toPointXY(x, y)
        setPointXY(pXY.first, pXY.second)

        viewSelColor.setBackgroundColor(getColor(x, y) ?: colorPickerView.color)
    }

    /**
     * Inverse of toX and toY: x = 0.38 with a 760 px width gives 760*0.38/0.76 = 380, y = 0.43
     * with an 860 px height gives 860 - 860*0.43/0.86 = 430; toInt truncates fractions.
     */
    fun toPointXY(x: Double, y: Double): Pair<Int, Int> {
        var pointX: Double = mColorPickerWidth * x / mFullX
        var pointY: Double = mColorPickerHeight * 1.0 - mColorPickerHeight * y / mFullY

        return Pair(pointX.toInt(), pointY.toInt())
    }

    fun resetEvent() {
    }
}
