/*
 * Wraps VerticalSeekBar so progress goes out through one callback that flags moves arriving close
 * together, and so touches are dropped while disabled.
 */
package com.teltavo.mesh.switlight.ui.widget.seekbar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.teltavo.mesh.switlight.ui.widget.VerticalSeekBar

import unnamed.INTERVAL_TIME

class MyVerSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VerticalSeekBar(context, attrs, defStyleAttr) {

    private var mLastTime : Long = 0L
    fun setCallback(callback: ( Int , Boolean) -> Unit) {
        setOnMoveListener {
            // A move more than INTERVAL_TIME ms after the last unflagged report passes false and
            // restarts the window; closer moves pass true and leave mLastTime alone.
            if (System.currentTimeMillis() - mLastTime > INTERVAL_TIME) {
                callback(progress, false)
                mLastTime = System.currentTimeMillis()
            } else {
                callback(progress, true)
            }
        }
        setOnReleaseListener {
            // Release reports false, so the final value is never flagged.
            callback(progress, false)
        }
    }

    fun refreshData(progress: Int, maxProgress: Int) {
        setProgress(progress)
        setMaxValue(maxProgress)
    }


    override fun isEnabled(): Boolean {
        return super.isEnabled()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false while disabled keeps the bar from handling any touch.
        if (!isEnabled) return false
        return super.dispatchTouchEvent(ev)
    }

}
