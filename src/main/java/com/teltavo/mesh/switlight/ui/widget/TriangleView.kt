/*
 * Draws the outline of a triangle given as a list of three (x, y) pairs. setPoints stores the list
 * and requests a redraw, and onDraw rebuilds one reused path from it.
 */
package com.teltavo.mesh.switlight.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class TriangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }
    private val path = Path()
    /**
     * Empty until setPoints is called, so nothing is drawn at first.
     */
    private var points: List<Pair<Float, Float>> = emptyList()

    fun setPoints(points: List<Pair<Float, Float>>) {
        // Keeps the caller's list itself, not a copy.
        this.points = points
        invalidate() // 刷新视图
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Any list size other than three draws nothing, so partial or longer lists leave the view
        // blank.
        if (points.size == 3) {
            // The path field is reused across draws, so it is reset before new lines are added.
            path.reset()
            path.moveTo(points[0].first, points[0].second)
            path.lineTo(points[1].first, points[1].second)
            path.lineTo(points[2].first, points[2].second)
            path.close()
            canvas.drawPath(path, paint)
        }
    }
}
