/*
 * Draws a filled white triangle and reports each press, drag and release on the view to an
 * optional listener. onDraw builds the path from three stored corners, which start at (100,100),
 * (300,100) and (200,400) and are replaced by setTriangleCoordinates. onTouchEvent copies each
 * event's position into currentX and currentY, adds it to the gesture's point list, logs it,
 * forwards it by action type and requests a redraw.
 */
package com.teltavo.mesh.switlight.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

class TouchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    // 定义一个接口，用于监听触摸事件
    interface OnTouchListener {
        fun onTouchDown(x: Float, y: Float)
        fun onTouchMove(x: Float, y: Float)
        fun onTouchUp(x: Float, y: Float)
    }

    // 监听器实例
    private var touchListener: OnTouchListener? = null

    // 设置监听器的方法
    fun setOnTouchListener(listener: OnTouchListener) {
        // This takes the class's own OnTouchListener type, so it is a separate overload from
        // View.setOnTouchListener and only stores the listener for onTouchEvent.
        this.touchListener = listener
    }

    /**
     * No style is set, so the default fill style paints the triangle solid.
     */
    private val paint = Paint().apply {
        color = Color.WHITE
        strokeWidth = 5f
        isAntiAlias = true
    }

    // Triangle坐标，放在PointF实例中
    private val point1 = PointF(100f, 100f)
    private val point2 = PointF(300f, 100f)
    private val point3 = PointF(200f, 400f)

    private val touchPoints = mutableListOf<Pair<Float, Float>>()

    private var currentX = 0f
    private var currentY = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制三角形
        val path = Path().apply {
            moveTo(point1.x, point1.y)
            lineTo(point2.x, point2.y)
            lineTo(point3.x, point3.y)
            close()
        }
        canvas.drawPath(path, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        currentX = event.x
        currentY = event.y

        // Actions other than down, move and up, such as cancel, are not forwarded, but they still
        // trigger the redraw below.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each gesture starts a new list, so only the current gesture's points are kept.
                touchPoints.clear()
                touchPoints.add(Pair(currentX, currentY))
                Log.d("TouchView", "Touch Down: ($currentX, $currentY)")
                touchListener?.onTouchDown(currentX, currentY)
            }

            MotionEvent.ACTION_MOVE -> {
                touchPoints.add(Pair(currentX, currentY))
                Log.d("TouchView", "Touch Move: ($currentX, $currentY)")
                touchListener?.onTouchMove(currentX, currentY)
            }

            MotionEvent.ACTION_UP -> {
                touchPoints.add(Pair(currentX, currentY))
                Log.d("TouchView", "Touch Up: ($currentX, $currentY)")
                touchListener?.onTouchUp(currentX, currentY)
            }
        }

        invalidate() // 请求重新绘制
        // Returning true claims the gesture at its down event, which lets the view receive the
        // move and up events that follow.
        return true
    }

    // 设置三角形的坐标
    fun setTriangleCoordinates(p1: PointF, p2: PointF, p3: PointF) {
        // Values are copied into the existing points, so later changes to the caller's PointF
        // objects do not move the triangle.
        this.point1.set(p1.x, p1.y)
        this.point2.set(p2.x, p2.y)
        this.point3.set(p3.x, p3.y)
        invalidate() // 请求重新绘制
    }
}
