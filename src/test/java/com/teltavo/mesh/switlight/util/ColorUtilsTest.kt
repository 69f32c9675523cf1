/*
 * Checks the CIE helpers: ColorUtils.clampToBT709 leaves a chromaticity inside the BT.709 triangle
 * unchanged and pulls one outside onto the nearest edge, and CIEGamutUtil tests points against a
 * generated CIE 1931 boundary.
 */
package com.teltavo.mesh.switlight.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorUtilsTest {

    @Test
    fun clampsAPointOutsideTheGamutOntoItsEdgeAndKeepsOneInside() {
        // D65 white, (0.3127, 0.329), lies inside BT.709 and comes back unchanged.
        assertEquals(0.3127 to 0.329, ColorUtils.clampToBT709(0.3127, 0.329))

        // Just beyond the middle (0.47, 0.465) of the BT.709 red-green edge.
        val (x, y) = ColorUtils.clampToBT709(0.5011, 0.5042)
        // BT.709 red is (0.64, 0.33) and green is (0.30, 0.60), so their midpoint is (0.47,
        // 0.465); the 0.002 tolerance allows for rounding in the projection.
        assertEquals(0.47, x, 0.002)
        assertEquals(0.465, y, 0.002)
    }

    @Test
    fun theCIE1931BoundaryHoldsWhiteAndLeavesOutPointsBeyondIt() {
        val boundary = CIEGamutUtil.generateCIE1931BoundaryPoints()
        assertTrue(CIEGamutUtil.isPointInGamut(0.3127, 0.329, boundary))
        // (0.05, 0.1) lies outside the spectral locus.
        assertFalse(CIEGamutUtil.isPointInGamut(0.05, 0.1, boundary))
    }
}
