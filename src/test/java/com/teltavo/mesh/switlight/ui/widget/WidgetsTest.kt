/*
 * Checks two widgets on a themed AppCompatActivity. MyVerticalSeekBar is measured and laid out by
 * hand at 200 x 400, driven with raw touch events and drawn into a Recorder canvas that logs every
 * bitmap and target rect. The slider test also detaches and reattaches the bar to check that its
 * bitmaps stay usable and its line background fits the track. HomeTabItemView's text colour is
 * read before and after selection.
 */
package com.teltavo.mesh.switlight.ui.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.teltavo.mesh.switlight.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The slider's and the tab's own rules, which no screen's job reaches yet. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    /**
     * The app theme is set before setup() so the views built later take its attributes.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.Theme_SwitLight) }.setup().get()

    /** A canvas that keeps each bitmap drawn and the rect it was drawn into. */
    private class Recorder : Canvas(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)) {
        // Each dst is copied, so the record keeps the rect as it was at draw time.
        val drawn = mutableListOf<Pair<Bitmap, RectF>>()
        override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: RectF, paint: Paint?) {
            drawn += bitmap to RectF(dst)
        }
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun MyVerticalSeekBar.touch(action: Int, x: Float, y: Float) =
        dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    @Test
    fun verticalSliderDragsByItsWideThumbAndDrawsTrackAndThumbAfterReattaching() {
        val bar = MyVerticalSeekBar(activity)
        activity.setContentView(bar, ViewGroup.LayoutParams(200, 400))
        // Measured and laid out by hand so the bar has its 200 x 400 size before it is drawn or
        // touched.
        bar.measure(exactly(200), exactly(400))
        bar.layout(0, 0, 200, 400)
        var reported = -1
        bar.setListener { _, progress, _, _ -> reported = progress }
        // The thumb is 120 px wide and 20 px high.
        bar.setThumbSizePx(120, 20)
        bar.setProgress(50)
        bar.draw(Recorder())
        // 50 px right of the centre: inside a thumb 120 px wide, level with it at y 200
        bar.touch(MotionEvent.ACTION_DOWN, 150f, 200f)
        bar.touch(MotionEvent.ACTION_MOVE, 150f, 200f)
        // A press on the thumb and a move that stays on it keep progress at 50.
        assertEquals(50, reported)

        bar.setLineBg(R.mipmap.ic_thumb_ver_sb)
        val parent = bar.parent as ViewGroup
        parent.removeView(bar)
        // Removing and adding the bar runs one detach and one attach.
        parent.addView(bar)
        val canvas = Recorder()
        bar.draw(canvas)
        // The first bitmap drawn after reattaching is still usable; 380 = 400 - 20, since half of
        // the 20 px thumb is left out at each end of the track.
        assertFalse(canvas.drawn[0].first.isRecycled)
        // the line background spans the track between the thumb's half-heights
        assertEquals(380f, canvas.drawn[1].second.height())
    }

    @Test
    fun tabTextTakesTheColourOfItsSelection() {
        // initText takes the normal colour first and the selected colour second.
        val tab = HomeTabItemView(activity).initText(Color.RED, Color.BLUE)
        val text = tab.findViewById<TextView>(R.id.tvTab)
        assertEquals(Color.RED, text.currentTextColor)
        tab.isSelected = true
        assertEquals(Color.BLUE, text.currentTextColor)
    }
}
