/*
 * Tests the extension functions in unnamed that the control commands and device lists rely on:
 * little- and big-endian two-byte encoding, the colour temperature, green-magenta and CIE xy
 * encoders, hue and saturation from a colour int, and splitting a mesh node's name into shown
 * name, type and code. Each assertion pins one worked value, so a change to rounding, offset or
 * byte order shows up here.
 */
package com.teltavo.mesh.switlight.unnamed

import android.graphics.Color
import com.teltavo.mesh.switlight.TestMesh.bytes
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.colorTempToByte
import unnamed.getCode
import unnamed.getType
import unnamed.gnToByte
import unnamed.int2BytesBig
import unnamed.int2BytesLittle
import unnamed.showName
import unnamed.toHue
import unnamed.toSat
import unnamed.xyToByte

/** The encoders and name rules of unnamed/SwitExpand.kt the commands and lists rest on. */
@RunWith(RobolectricTestRunner::class)
class SwitExpandTest {

    @Test
    fun encodersGiveTheCommandBytes() {
        // Little-endian puts the low byte first: 0x1234 gives 0x34, 0x12.
        assertArrayEquals(bytes(0x34, 0x12), 0x1234.int2BytesLittle())
        assertArrayEquals(bytes(0x12, 0x34), 0x1234.int2BytesBig())
        // Negative values use two's complement: -50 is 0xFFCE, sent low byte first.
        assertArrayEquals(bytes(0xCE, 0xFF), (-50).int2BytesLittle()) // CCT_GM below 0
        // With true the value is in hundreds of kelvin: 56 x 100 = 5600 = 0x15E0.
        assertArrayEquals(bytes(0xE0, 0x15), 56.colorTempToByte(true)) // 5600 K
        assertArrayEquals(bytes(0x80, 0x0C), 10.colorTempToByte(false)) // 3200 K
        // gn is shifted down by 100 into one byte: 50 - 100 = -50 = 0xCE, just as gn 0 gives 0x9C
        // (-100) on the CCT page.
        assertEquals(0xCE.toByte(), 50.gnToByte())
        // xy is sent times 1000 and rounded: 0.3127 gives 312.7, sent as 313 = 0x0139, and 0.329
        // gives 329 = 0x0149.
        assertArrayEquals(bytes(0x39, 0x01), 0.3127.xyToByte())
        assertArrayEquals(bytes(0x49, 0x01), 0.329.xyToByte())
    }

    @Test
    fun hueRunsFrom1To360AndSaturationIsAPercent() {
        // Pure red reports 360, not 0.
        assertEquals(360, Color.RED.toHue())
        assertEquals(240, Color.BLUE.toHue())
        assertEquals(100, Color.RED.toSat())
        // (255 - 128) / 255 = 0.498, which rounds to 50.
        assertEquals(50, Color.rgb(255, 128, 128).toSat())
        assertEquals(0, Color.WHITE.toSat())
    }

    @Test
    fun aNodeNameSplitsIntoShownNameTypeAndCode() {
        fun node(name: String) = ProvisionedMeshNode().apply { nodeName = name }
        val panel = node("SWIT-PANEL-01")
        // The shown name drops the part before the first dash; the last dash-separated part is the
        // code, and what lies between is the type.
        assertEquals(listOf("PANEL-01", "PANEL", "01"), listOf(panel.showName(), panel.getType(), panel.getCode()))
        val spot = node("TEMP-SPOT-LED-02")
        assertEquals(listOf("SPOT-LED-02", "SPOT-LED", "02"), listOf(spot.showName(), spot.getType(), spot.getCode()))
        val plain = node("LAMP")
        // A name with no dash serves as both shown name and type, with an empty code.
        assertEquals(listOf("LAMP", "LAMP", ""), listOf(plain.showName(), plain.getType(), plain.getCode()))
    }
}
