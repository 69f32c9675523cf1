/*
 * Works with CIE 1931 chromaticity and keeps no state: isPointInGamut tests an xy pair against a
 * boundary polygon such as the spectral-locus list, and xyToRGB maps a pair to 8-bit sRGB at fixed
 * luminance. Two bitmap helpers make a black bitmap and wrap one as a Drawable.
 */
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
        // Every pixel is filled opaque black and nothing else is drawn.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK) // 初始背景色

        return bitmap
    }

    // 生成 CIE 1931 色域的边框点
    fun generateCIE1931BoundaryPoints(): List<Pair<Double, Double>> {
        // The spectral locus of the CIE 1931 2° observer every 10 nm, from 700 nm down to 380 nm.
        // The closing edge from 380 nm back to 700 nm is the line of purples.
        return listOf(
            0.7347 to 0.2653,
            0.7344 to 0.2656,
            0.7334 to 0.2666,
            0.7320 to 0.2680,
            0.7300 to 0.2700,
            0.7260 to 0.2740,
            0.7190 to 0.2809,
            0.7079 to 0.2920,
            0.6915 to 0.3083,
            0.6658 to 0.3340,
            0.6270 to 0.3725,
            0.5752 to 0.4242,
            0.5125 to 0.4866,
            0.4441 to 0.5547,
            0.3731 to 0.6245,
            0.3016 to 0.6923,
            0.2296 to 0.7543,
            0.1547 to 0.8059,
            0.0743 to 0.8338,
            0.0139 to 0.7502,
            0.0082 to 0.5384,
            0.0454 to 0.2950,
            0.0913 to 0.1327,
            0.1241 to 0.0578,
            0.1440 to 0.0297,
            0.1566 to 0.0177,
            0.1644 to 0.0109,
            0.1689 to 0.0069,
            0.1714 to 0.0051,
            0.1726 to 0.0048,
            0.1733 to 0.0048,
            0.1738 to 0.0049,
            0.1741 to 0.0050
        )
    }

    // 判断一个点是否在色域边框内
    fun isPointInGamut(x: Double, y: Double, gamutBoundary: List<Pair<Double, Double>>): Boolean {
        // Even-odd ray cast toward larger x; the modulo joins the last point to the first so the
        // polygon is closed.
        var intersections = 0
        for (i in gamutBoundary.indices) {
            val p1 = gamutBoundary[i]
            val p2 = gamutBoundary[(i + 1) % gamutBoundary.size]

            // Only edges straddling y count, with one end strictly above, so horizontal edges
            // never divide by zero and a vertex the boundary passes through counts once.
            if ((p1.second > y) != (p2.second > y)) {
                val xIntersect = (p2.first - p1.first) * (y - p1.second) / (p2.second - p1.second) + p1.first
                if (x < xIntersect) intersections++
            }
        }
        // An empty list yields false; x = 0.9 lies right of every edge, gets 0 crossings and is
        // outside.
        return intersections % 2 == 1 // 奇数次相交表示点在边框内
    }

    // 从 CIE 1931 色坐标 (x, y) 计算 RGB 颜色值
    fun xyToRGB(x: Double, y: Double): Triple<Int, Int, Int> {
        val Y = 1.0 // 固定亮度值
        // With Y fixed at 1, y must be nonzero; x = y = 1/3 gives X = Y = Z = 1.
        val X = (x / y) * Y
        val Z = ((1 - x - y) / y) * Y

        // Standard XYZ-to-linear-sRGB matrix; X = Y = Z = 1 gives r ≈ 1.2048, g ≈ 0.9484, b ≈
        // 0.9087, ending as (255, 249, 244).
        val r = 3.2406 * X - 1.5372 * Y - 0.4986 * Z
        val g = -0.9689 * X + 1.8758 * Y + 0.0415 * Z
        val b = 0.0557 * X - 0.2040 * Y + 1.0570 * Z

        // 应用伽马校正
        val red = gammaCorrect(r)
        val green = gammaCorrect(g)
        val blue = gammaCorrect(b)

        return Triple(red, green, blue)
    }

    private fun gammaCorrect(value: Double): Int {
        // sRGB encoding uses a linear segment below 0.0031308 and a 1/2.4 power above; clamping to
        // 0..1 and truncating turns 0.9770 into 249.
        val correctedValue = if (value <= 0.0031308) {
            12.92 * value
        } else {
            1.055 * value.pow(1.0 / 2.4) - 0.055
        }
        return (correctedValue.coerceIn(0.0, 1.0) * 255).toInt()
    }
}
