package com.teltavo.mesh.switlight.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlin.math.pow

object CIEGamutUtil {

    // Bitmap -> Drawable
    fun bitmapToDrawable(context: Context, bitmap: Bitmap): Drawable {
        return BitmapDrawable(context.resources, bitmap)
    }

    // 创建一个黑色背景的 Bitmap
    fun createColorfulGamutBitmap(width: Int, height: Int): Bitmap {
        // Width and height must be positive or createBitmap throws.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK) // 初始背景色

        return bitmap
    }

    // 生成 CIE 1931 色域的边框点
    fun generateCIE1931BoundaryPoints(): List<Pair<Double, Double>> {
        // x falls from 0.7347 to 0.0028, and every pair sums to 1.0.
        return listOf(
            0.7347 to 0.2653,
            0.6925 to 0.3075,
            0.6501 to 0.3499,
            0.6082 to 0.3918,
            0.5670 to 0.4330,

            0.5261 to 0.4739,
            0.4860 to 0.5140,
            0.4470 to 0.5530,
            0.4091 to 0.5909,
            0.3725 to 0.6275,
            0.3373 to 0.6627,

            0.3039 to 0.6961,
            0.2720 to 0.7280,
            0.2450 to 0.7550,

            0.2251 to 0.7749,
            0.2123 to 0.7877,

            0.2043 to 0.7957,
            0.1986 to 0.8014,

            0.1930 to 0.8070,
            0.1837 to 0.8163,
            0.1750 to 0.8250,

            0.1668 to 0.8332,
            0.1590 to 0.8410,
            0.1516 to 0.8484,

            0.1445 to 0.8555,
            0.1377 to 0.8623,

            0.1312 to 0.8688,

            0.1250 to 0.8750,
            0.1142 to 0.8858,
            0.1046 to 0.8954,

            0.0954 to 0.9046,
            0.0868 to 0.9132,

            0.0787 to 0.9213,
            0.0712 to 0.9288,
            0.0641 to 0.9359,

            0.0575 to 0.9425,
            0.0512 to 0.9488,

            0.0454 to 0.9546,
            0.0400 to 0.9600,
            0.0320 to 0.9680,
            0.0240 to 0.9760,

            0.0168 to 0.9832,
            0.0098 to 0.9902,
            0.0028 to 0.9972
        )
    }

    // 判断一个点是否在色域边框内
    fun isPointInGamut(x: Double, y: Double, gamutBoundary: List<Pair<Double, Double>>): Boolean {
        // Ray casting counts edge crossings to the right of the point. The modulo closes the last
        // edge back to the first. An empty list gives false.
        var intersections = 0
        for (i in gamutBoundary.indices) {
            val p1 = gamutBoundary[i]
            val p2 = gamutBoundary[(i + 1) % gamutBoundary.size]

            // The strict test skips horizontal edges, so the division below never divides by zero.
            if ((p1.second > y) != (p2.second > y)) {
                val xIntersect = (p2.first - p1.first) * (y - p1.second) / (p2.second - p1.second) + p1.first
                if (x < xIntersect) intersections++
            }
        }
        return intersections % 2 == 1 // 奇数次相交表示点在边框内
    }

    // 从 CIE 1931 色坐标 (x, y) 计算 RGB 颜色值
    fun xyToRGB(x: Double, y: Double): Triple<Int, Int, Int> {
        // Luminance is fixed, so only chromaticity sets the colour. A y of 0 divides by zero.
        val Y = 1.0 // 固定亮度值
        val X = (x / y) * Y
        val Z = ((1 - x - y) / y) * Y

        // This is the XYZ-to-linear-sRGB matrix. For x = y = 1/3, X = Z = 1 gives r 1.2048, g
        // 0.9484, b 0.9087, which becomes (255, 249, 244).
        val r = 3.2406 * X - 1.5372 * Y - 0.4986 * Z
        val g = -0.9689 * X + 1.8758 * Y + 0.0415 * Z
        val b = 0.0557 * X - 0.2040 * Y + 1.0570 * Z

        // 应用伽马校正
        val red = gammaCorrect(r)
        val green = gammaCorrect(g)
        val blue = gammaCorrect(b)

        return Triple(red, green, blue)
    }

    /**
     * This is the sRGB transfer curve. Negatives take the linear branch and clamp to 0. toInt
     * truncates, so 0.5 gives 187.
     */
    private fun gammaCorrect(value: Double): Int {
        val correctedValue = if (value <= 0.0031308) {
            12.92 * value
        } else {
            1.055 * value.pow(1.0 / 2.4) - 0.055
        }
        return (correctedValue.coerceIn(0.0, 1.0) * 255).toInt()
    }
}
