/*
 * Wraps a ColorPickerView with an HSV palette. It moves a separate marker layout to the selected
 * point and fills a CircleView with the picked color. Every color change reaches the listener with
 * a flag. The flag is true for changes not made by the user, and for user changes within
 * INTERVAL_TIME of the last unflagged one. Each user change also restarts a 150 ms main-thread
 * timer, whose message reports the latest color with the flag false. The marker size used for
 * centering comes from one-shot pre-draw listeners.
 */
package com.teltavo.mesh.switlight.ui.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.teltavo.mesh.switlight.R
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.listeners.ColorListener
import unnamed.INTERVAL_TIME

class HSVPickerColorView : RelativeLayout {


    /**
     * Runs from every constructor after mHandler is assigned, because the listeners set up here
     * post to it.
     */
    private fun init(context: Context) {
        val view = View.inflate(context, R.layout.view_hsi_picker_color, this)
        colorPickerView = view.findViewById(R.id.viewColorPicker)
        layoutPoint = view.findViewById(R.id.layoutPoint)
        viewSelColor = view.findViewById(R.id.viewSelColor)

        // Reads the marker size once, on the first pre-draw. Until then both values are 0, so
        // setPointXY puts the marker's top-left corner on the point instead of its centre.
        layoutPoint.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                layoutPoint.viewTreeObserver.removeOnPreDrawListener(this)
                mPointWidth = layoutPoint.width
                mPointHeight = layoutPoint.height
                return true

            }
        })
        // Also runs only once. The selector is made transparent so that only the marker shows, and
        // the HSV palette is applied 50 ms later through the handler.
        colorPickerView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                colorPickerView.viewTreeObserver.removeOnPreDrawListener(this)
                mColorPickerWidth = colorPickerView.width
                mColorPickerHeight = colorPickerView.height
                colorPickerView.setSelectorDrawable(ContextCompat.getDrawable(context, R.drawable.shape_transparent))
                mHandler.postDelayed({
                    colorPickerView.setHsvPaletteDrawable()
                },50)
                return true
            }
        })

        colorPickerView.setColorListener(ColorListener { color, fromUser ->
            setPointXY(colorPickerView.selectedPoint.x, colorPickerView.selectedPoint.y)
            mSelColor = colorPickerView.color
            viewSelColor.setBackgroundColor(mSelColor)
            // User picks within INTERVAL_TIME of the last unfiltered one are marked as filtered;
            // the delayed message still delivers the final color.
            val isFitter: Boolean
            if (fromUser) {
                // The window is measured from the last unflagged change, and only unflagged
                // changes reset mLastTime. During a steady drag, about one change per
                // INTERVAL_TIME goes out unflagged.
                isFitter = System.currentTimeMillis() - mLastTime < INTERVAL_TIME
                if (!isFitter) {
                    mLastTime = System.currentTimeMillis()
                }

                // Removing all pending messages before posting again makes the handler fire only
                // once the user has paused for 150 ms. It then reports mSelColor unflagged, so the
                // listener always receives the final color.
                mHandler.removeCallbacksAndMessages(null)
                mHandler.sendEmptyMessageDelayed(0, 150)
            } else {
                isFitter = true
            }
            mListener?.onColorPicker(mSelColor, isFitter)
        })
    }

    /**
     * Time of the last unflagged user change. Starting at 0 means the first user change is not
     * flagged.
     */
    private var mLastTime = 0L

    private lateinit var colorPickerView: ColorPickerView//色轮
    private lateinit var layoutPoint: RelativeLayout// 选中点
    private lateinit var viewSelColor: CircleView// 选中颜色

    private var mListener: HSVColorPickerListener? = null

    private var mSelColor = Color.BLACK
    private var mPointWidth = 0
    private var mPointHeight = 0
    private var mPointParams: LayoutParams? = null

    private var mColorPickerWidth = 0
    private var mColorPickerHeight = 0

    fun setListener(listener: HSVColorPickerListener) {
        mListener = listener
    }

    fun setInitColor(color: Int) {
        colorPickerView.setInitialColor(color)
    }

    /**
     * The margins centre the marker on the picker's selected point. For example, with mPointWidth
     * 40 and x 100, leftMargin is 80. The layout params are cached on first use and must be
     * RelativeLayout params for the cast to succeed.
     */
    private fun setPointXY(x: Int, y: Int) {
        if (mPointParams == null) {
            mPointParams = layoutPoint.layoutParams as LayoutParams
        }
        mPointParams!!.leftMargin = x - mPointWidth / 2
        mPointParams!!.topMargin = y - mPointHeight / 2
        layoutPoint.layoutParams = mPointParams
    }

    interface HSVColorPickerListener {
        fun onColorPicker(color: Int, fitter: Boolean)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
    private lateinit var mHandler: Handler

    /**
     * Each constructor builds the main-looper handler before calling init. Its delayed message
     * delivers the settled color with the flag false.
     */
    constructor(context: Context) : super(context) {
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                mListener?.onColorPicker(mSelColor, false)
            }
        }
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                mListener?.onColorPicker(mSelColor, false)
            }
        }
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                mListener?.onColorPicker(mSelColor, false)
            }
        }
        init(context)
    }
}
