/*
 * Converts CIE xy chromaticity plus a luminance into opaque Android ARGB integers, and moves xy
 * points that fall outside a gamut triangle onto that triangle's boundary. Each gamut is a list of
 * red, green and blue vertices. Each clamp function first tests the point with isInsideVertice and
 * returns it unchanged if it is inside. Otherwise it projects the point onto all three edges with
 * closestPointOnLine and keeps the projection that distance ranks nearest. The object holds no
 * mutable state.
 */
package com.teltavo.mesh.switlight.util

import android.util.Log

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

object ColorUtils {
    private const val redX = 0.64
    private const val redY = 0.33

    private const val greenX = 0.30
    private const val greenY = 0.60

    private const val blueX = 0.15
    private const val blueY = 0.06

    /**
     * The red, green, blue order matters because the clamp functions destructure the list in that
     * order to form the three edges.
     */
    val bt709Vertices = listOf(
        redX to redY,
        greenX to greenY,
        blueX to blueY
    )

    val dciP3Vertices = listOf(
        0.680 to 0.320,  // Red
        0.265 to 0.690,  // Green
        0.150 to 0.060   // Blue (same as BT.709)
    )

    val bt2020Vertices = listOf(
        0.708 to 0.292, // Red
        0.170 to 0.797, // Green
        0.131 to 0.046  // Blue
    )

    /**
     * Converts CIE xy chromaticity coordinates to an Android ARGB color integer.
     * @param x CIE x coordinate (0.0 to 1.0)
     * @param y CIE y coordinate (0.0 to 1.0)
     * @param brightness luminance Y (0.0 to 1.0)
     * @return ARGB color integer
     */
    fun xyToColor(x: Double, y: Double, brightness: Double): Int {
        // Calculate z
        val z = 1.0 - x - y

        // Convert xyY to XYZ
        val X = (brightness / y) * x
        // Y is the brightness itself, so a brightness of 0 makes X, Y and Z all 0 and yields
        // opaque black, 0xFF000000.
        val Y = brightness
        val Z = (brightness / y) * z

        // Convert XYZ to linear sRGB
        // sRGB transformation matrix (D65 reference white)
        val rLinear = 3.2406 * X + -1.5372 * Y + -0.4986 * Z
        val gLinear = -0.9689 * X + 1.8758 * Y + 0.0415 * Z
        val bLinear = 0.0557 * X + -0.2040 * Y + 1.0570 * Z

        // Gamma encoding runs before clamping. Negative linear values, which arise for colours
        // outside sRGB, go through the linear branch, stay negative and are clamped to 0.
        val r = clamp(gammaCorrect(rLinear), 0.0, 1.0)
        val g = clamp(gammaCorrect(gLinear), 0.0, 1.0)
        val b = clamp(gammaCorrect(bLinear), 0.0, 1.0)

        // Convert to 0-255 int
        val red = (r * 255).toInt()
        val green = (g * 255).toInt()
        val blue = (b * 255).toInt()

        // Alpha full (opaque)
        val alpha = 0xFF

        // Packs the channels as AARRGGBB, with alpha in the top byte and blue in the lowest.
        return (alpha shl 24) or (red shl 16) or (green shl 8) or blue
    }

    // Apply gamma correction (sRGB gamma ~2.4)
    private fun gammaCorrect(channel: Double): Double {
        // At or below this threshold the sRGB curve is a straight line; above it the power segment
        // applies.
        return if (channel <= 0.0031308) {
            12.92 * channel
        } else {
            1.055 * channel.pow(1.0 / 2.4) - 0.055
        }
    }

    private fun clamp(value: Double, min: Double, max: Double): Double {
        // With bounds 0 and 1, a value of 1.3 becomes 1.0 and -0.2 becomes 0.0.
        return max(min, min(max, value))
    }

    fun clampToBT709(x: Double, y: Double): Pair<Double, Double> {
        val (red, green, blue) = bt709Vertices
        // Points lying exactly on an edge count as inside and are returned unchanged.
        if (isInsideVertice(x, y, bt709Vertices)) return x to y

        val point = x to y
        val closest = listOf(
            closestPointOnLine(point, red, green),
            closestPointOnLine(point, green, blue),
            closestPointOnLine(point, blue, red)
        ).minByOrNull { distance(point, it) }

        return closest ?: point
    }

    fun clampToDCIP3(x: Double, y: Double): Pair<Double, Double> {
        val (red, green, blue) = dciP3Vertices
        if (isInsideVertice(x, y, dciP3Vertices)) return x to y

        val point = x to y
        val closest = listOf(
            closestPointOnLine(point, red, green),
            closestPointOnLine(point, green, blue),
            closestPointOnLine(point, blue, red)
        ).minByOrNull { distance(point, it) }

        return closest ?: point
    }

    fun clampToBT2020(x: Double, y: Double): Pair<Double, Double> {
        val (red, green, blue) = bt2020Vertices
        if (isInsideVertice(x, y, bt2020Vertices)) return x to y

        Log.e("clampToBT2020", "x=$x y=$y")

        // Points left of the blue vertex and with y below about 0.056 snap directly to the blue
        // vertex (0.131, 0.046) without edge projection.
        if (x < blue.first && y < blue.second + 0.01) return blue

        val point = x to y
        val closestPoints = listOf(
            closestPointOnLine(point, red, green),
            closestPointOnLine(point, green, blue),
            closestPointOnLine(point, blue, red)
        )
        val closest = closestPoints.minByOrNull { distance(point, it) }

        return closest ?: point
    }

    fun closestPointOnLine(point: Pair<Double, Double>, lineStart: Pair<Double, Double>, lineEnd: Pair<Double, Double>): Pair<Double, Double> {
        val (px, py) = point
        val (x1, y1) = lineStart
        val (x2, y2) = lineEnd

        val dx = x2 - x1
        val dy = y2 - y1
        // t is the position of the point's projection along the segment. For point (0.5, 0.5) and
        // segment (0, 0) to (1, 0), t is 0.5 and the result is (0.5, 0.0). For point (2, 1), t is
        // 2, clamped to 1, giving the endpoint (1, 0).
        val t = ((px - x1) * dx + (py - y1) * dy) / (dx * dx + dy * dy)
        val clampedT = t.coerceIn(0.0, 1.0)
        return x1 + clampedT * dx to y1 + clampedT * dy
    }

    fun distance(p1: Pair<Double, Double>, p2: Pair<Double, Double>): Double {
        val dx = p1.first - p2.first
        val dy = p1.second - p2.second
        return sqrt(dx * dx + dy * dy)
    }

    /**
     * The point is inside when, for each vertex, it lies on the same side of the opposite edge as
     * that vertex.
     */
    fun isInsideVertice(x: Double, y: Double, vertices: List<Pair<Double, Double>>): Boolean {
        fun crossProduct(x1: Double, y1: Double, x2: Double, y2: Double): Double {
            return x1 * y2 - y1 * x2
        }

        fun isSameSide(p1: Pair<Double, Double>, p2: Pair<Double, Double>, a: Pair<Double, Double>, b: Pair<Double, Double>): Boolean {
            val (x1, y1) = p1
            val (x2, y2) = p2
            val (ax, ay) = a
            val (bx, by) = b

            val cp1 = crossProduct(bx - ax, by - ay, x1 - ax, y1 - ay)
            val cp2 = crossProduct(bx - ax, by - ay, x2 - ax, y2 - ay)

            // A product of zero, meaning the point lies on the edge's line, counts as the same
            // side.
            return cp1 * cp2 >= 0
        }

        // Destructuring needs at least three vertices and ignores any beyond the third.
        val (red, green, blue) = vertices
        val point = x to y
        return isSameSide(point, red, green, blue) &&
                isSameSide(point, green, red, blue) &&
                isSameSide(point, blue, red, green)
    }
}
