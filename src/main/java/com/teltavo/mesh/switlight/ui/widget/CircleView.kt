/*
 * Draws a filled anti-aliased circle in the middle of the view. setBackgroundColor only recolours
 * the paint, so the view's real background stays untouched and the circle starts out white.
 */
package com.teltavo.mesh.switlight.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Round swatch of the picked colour: setBackgroundColor fills the largest centred circle, not the
 * whole view.
 */
class CircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    override fun setBackgroundColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is half the shorter side. For example, a 100x60 px view gets a circle of
        // radius 30 centred at (50, 30).
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)
    }
}
