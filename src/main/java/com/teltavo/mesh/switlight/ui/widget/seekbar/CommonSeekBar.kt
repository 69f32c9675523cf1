/*
 * Wraps a SeekBar with two step buttons and a progress label inside a RelativeLayout, and forwards
 * every change to a SeekbarListener. Subclasses choose the inflated layout through getLayoutId and
 * follow progress through onProgressChange, which runs before the listener is told. Reports carry
 * two flags. isFitter marks throttled drag updates, and isEnd marks a finished gesture or button
 * press. A handler adds a trailing report when a drag pauses.
 */
package com.teltavo.mesh.switlight.ui.widget.seekbar

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.teltavo.mesh.switlight.R

import unnamed.INTERVAL_TIME

open class CommonSeekBar : RelativeLayout {
    protected lateinit var mSeekbar: SeekBar
    protected lateinit var mImgMinus: ImageView
    protected lateinit var mImgPlus: ImageView
    protected lateinit var tvProgress: TextView
    protected lateinit var mImgBg: ImageView
    protected var mCallback: SeekbarListener? = null

    /**
     * Time of the last unthrottled drag report, compared against INTERVAL_TIME.
     */
    private var mLastTime: Long = 0
    private var mMax = 100
    private var mMin: Int = 0
    private var mStep = 1

    /**
     * Reported values are raw progress plus mMin; showProgress supplies the label text, and a null
     * return leaves the label empty.
     */
    interface SeekbarListener {
        fun onProgressChange(progress: Int, isFitter: Boolean, isEnd: Boolean)
        fun showProgress(progress: Int): String?
    }

    /**
     * init is open and runs from the base constructor, so a subclass override runs before the
     * subclass's own property initializers, which then reset any field that has an initializer;
     * only fields without one, such as lateinit ones, keep what init set.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // RelativeLayout does not pass its enabled state on to its children, so the inner SeekBar
        // is updated directly.
        mSeekbar.isEnabled = enabled
    }

    fun setListener(callback: SeekbarListener) {
        mCallback = callback
        // If the progress was non-zero, this change reaches the new callback as a filtered,
        // non-end report.
        mSeekbar.progress = 0
    }

    fun getProgress(): Int {
        return mSeekbar.progress
    }

    fun setProgress(progress: Int) {
        mSeekbar.progress = progress
    }

    fun setMaxProgress(max: Int) {
        mSeekbar.max = max
    }

    protected open fun onProgressChange(progress: Int) {

    }

    protected open fun getLayoutId(): Int {
        return R.layout.view_seekbar_light
    }

    protected open fun init(context: Context) {
        val view = LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        mSeekbar = view.findViewById(R.id.seekbar)
        mImgMinus = view.findViewById(R.id.imgMinus)
        mImgPlus = view.findViewById(R.id.imgAdd)
        tvProgress = view.findViewById(R.id.tvProgress)
        mImgBg = view.findViewById(R.id.imgBg)
        mImgMinus.setImageResource(R.mipmap.ic_add_seekbar)
        mImgPlus.setImageResource(R.mipmap.ic_minus_seekbar)
        // Tapping mImgPlus lowers progress by one and stops at 0. Setting progress first fires
        // onProgressChanged as a filtered report, and then this sends the isEnd report, so going
        // from 5 to 4 reports 4 twice.
        mImgPlus.setOnClickListener {
            val progress = mSeekbar.progress - 1
            if (progress >= 0) {
                mSeekbar.progress = progress
                mCallback?.onProgressChange(mMin + progress, false, true)
            }
        }
        // Tapping mImgMinus raises progress by one, up to the SeekBar max, with the same double
        // report.
        mImgMinus.setOnClickListener {
            val progress = mSeekbar.progress + 1
            if (progress <= mSeekbar.max) {
                mSeekbar.progress = progress
                mCallback?.onProgressChange(mMin + progress, false, true)
            }
        }

        mSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
                onProgressChange(progress)
                // User drags are only reported unfiltered once per interval
                var isFitter = true
                // Programmatic changes always stay filtered; a drag event is unfiltered only when
                // more than INTERVAL_TIME has passed since the last unfiltered one.
                if (fromUser) {
                    if (System.currentTimeMillis() - mLastTime > INTERVAL_TIME) {
                        isFitter = false
                        mLastTime = System.currentTimeMillis()
                    }
                }
                mCallback?.onProgressChange(mMin + progress, isFitter, false)
                tvProgress.text = mCallback?.showProgress(mMin + progress) ?: ""
                if (fromUser) {
                    // Each drag event restarts a 150 ms timer, so the handler fires only after the
                    // thumb has rested that long.
                    mHandler.removeCallbacksAndMessages(null)
                    mHandler.sendEmptyMessageDelayed(0, 150)
                }
            }

            override fun onStartTrackingTouch(seekbar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekbar: SeekBar?) {
                // The release always sends an unfiltered isEnd report and refreshes the label.
                val progress = (seekbar?.progress ?: 0) + mMin
                mCallback?.onProgressChange(progress, false, true)
                tvProgress.text = mCallback?.showProgress(progress) ?: ""
                // Drops a pending pause report so nothing arrives after the end report.
                mHandler.removeCallbacksAndMessages(null)
            }
        })
    }

    // Reports the current progress once the user has paused dragging
    private var mHandler : Handler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so the callback runs on the UI thread, with both flags false.
        override fun handleMessage(msg: Message) {
            mCallback?.onProgressChange(mSeekbar.progress, false, false)
        }
    }
}
