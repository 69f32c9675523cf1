/*
 * Runs the professional desk in Robolectric: lights join the network first, then
 * ProfessionActivity is built, and each channel fader is given a target node and a control type
 * through popups before any slide is dispatched. Faders take synthetic vertical taps whose y is
 * worked out from the fader's maximum. Each check reads either the fader's own widgets or the
 * eight-byte commands each light recorded. Assignments and links must survive destroying and
 * rebuilding the desk, and blackout and key lock both disable the faders. SPUtils and the shared
 * test mesh are cleared after every test.
 */
package com.teltavo.mesh.switlight.ui.page.control

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.TestMesh.bytes
import com.teltavo.mesh.switlight.TestMesh.cleanUp
import com.teltavo.mesh.switlight.TestMesh.idle
import com.teltavo.mesh.switlight.TestMesh.inNetwork
import com.teltavo.mesh.switlight.TestMesh.popup
import com.teltavo.mesh.switlight.databinding.ItemVerSbBinding
import com.teltavo.mesh.switlight.lights.Light
import com.teltavo.mesh.switlight.lights.Lights
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The professional desk as a user works it: channels, master, blackout, key lock. */
@RunWith(RobolectricTestRunner::class)
class ProfessionActivityTest {

    private val lights = Lights()
    /**
     * The type options in popup order; assign() returns the subset shown, which depends on whether
     * the target is an RGB light.
     */
    private val types = listOf(R.id.tvNull, R.id.tvCCT_GM, R.id.tvCCT_I, R.id.tvCT, R.id.tvHSI_I,
        R.id.tvHue, R.id.tvSat, R.id.tvRed, R.id.tvGreen, R.id.tvBlue)

    @After
    fun tearDown() {
        SPUtils.getInstance().clear()
        cleanUp()
    }

    /**
     * idle() after setup lets the opening master command reach every light before a test counts
     * what was received.
     */
    private fun desk() = Robolectric.buildActivity(ProfessionActivity::class.java).setup().also { idle() }

    /** Picks the node at [row] as the channel's target; with [type], opens the type list, picks it and returns the shown options. */
    private fun ProfessionActivity.assign(channel: ItemVerSbBinding, row: Int, type: Int? = null): List<Int> {
        channel.tvControl.performClick()
        idle()
        // The device row is found through its view holder, so the row must already be laid out in
        // the popup.
        popup().findViewById<RecyclerView>(R.id.rvDevice).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
        if (type == null) return emptyList()
        channel.tvType.performClick()
        idle()
        // Visibility is read before the tap, while the type popup is still showing.
        val shown = types.filter { popup().findViewById<View>(it).visibility == View.VISIBLE }
        popup().findViewById<View>(type).performClick()
        idle()
        return shown
    }

    /** A finger put down on the fader at [progress] of its range and lifted. */
    private fun slide(channel: ItemVerSbBinding, progress: Int) {
        val bar = channel.seekbar.findViewById<View>(R.id.barCardView)
        val thumb = channel.seekbar.findViewById<View>(R.id.thumb).height
        // Progress runs bottom to top: at maxValue y is bar.top + thumb/2, and at 0 it is
        // bar.bottom - thumb/2, so the thumb's centre stays inside the bar.
        val y = bar.top + thumb / 2f + (1 - progress.toFloat() / channel.seekbar.maxValue) * (bar.height - thumb)
        val t = SystemClock.uptimeMillis()
        // DOWN and UP at the same point and time make a tap that places the thumb, with no drag.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            channel.seekbar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
        }
        idle()
    }

    private fun deskWithALight(): Pair<Light, ProfessionActivity> {
        val light = lights.add("C0:00:00:00:00:51", "SWIT-PANEL-51")
        inNetwork(light)
        return light to desk().get()
    }

    @Test
    fun channelSendsToItsTargetAndLinkedChannelsAndIsRestored() {
        val rgb = lights.add("C0:00:00:00:00:52", "SWIT-PANEL-52")
        val plain = lights.add("C0:00:00:00:00:53", "TEMP-PANEL-53")
        inNetwork(rgb)
        inNetwork(plain)
        val controller = desk()
        val ch = controller.get().mDatabind.let { listOf(it.seekbar1, it.seekbar2) }
        // The RGB panel offers every type, while the TEMP light offers only Null, CCT_I and CT.
        assertEquals(types, controller.get().assign(ch[0], 0, R.id.tvCCT_GM))
        assertEquals(listOf(R.id.tvNull, R.id.tvCCT_I, R.id.tvCT), controller.get().assign(ch[1], 1, R.id.tvCCT_I))
        // Both channels are linked, so moving one moves the other.
        ch.forEach { it.imgLian.performClick() }

        slide(ch[0], 50)
        // CCT_GM sends progress - 100; the linked non-RGB CCT_I channel follows at 25 of 100
        assertArrayEquals(bytes(0x09, 0x08, 0, 0xCE, 0xFF, 0, 0, 0x9E), rgb.received.last())
        // Checksum (0xC0 + 0x09 + 25) & 0xFF = 0xE2.
        assertArrayEquals(bytes(0x09, 0x00, 0, 25, 0, 0, 0, 0xE2), plain.received.last())
        assertEquals("25%", ch[1].tvProgress.text.toString())

        // The desk is torn down and rebuilt to check that targets, types, values and links come
        // back from storage.
        controller.pause().stop().destroy()
        val again = desk().get().mDatabind
        // The target shows as its code 52, and the CCT_GM value of -50 is shown as -0.50.
        assertEquals(listOf("52", "CCT_GM", "-0.50"), again.seekbar1.run { listOf(tvControl, tvType, tvProgress) }.map { it.text.toString() })
        assertEquals(25, again.seekbar2.seekbar.progress)
        assertTrue(again.seekbar2.imgLian.isSelected)
    }

    @Test
    fun masterSendsToAllLightsAndOpensAt100() {
        val (light, desk) = deskWithALight()
        // Opening the desk sends the master at 100 to every light in the network; checksum (0xC0 +
        // 0x0C + 100) & 0xFF = 0x30.
        assertArrayEquals(bytes(0x0C, 100, 0, 0, 0, 0, 0, 0x30), light.received.last())
        desk.mDatabind.seekbarMaster.findViewById<View>(R.id.imgAdd).performClick()
        idle()
        assertArrayEquals(bytes(0x0C, 99, 0, 0, 0, 0, 0, 0x2F), light.received.last())
    }

    @Test
    fun blackoutReachesEveryAssignedTargetAndStopsTheFaders() {
        val (light, desk) = deskWithALight()
        // Channel 3 targets the same light that the master already reaches.
        desk.assign(desk.mDatabind.seekbar3, 0)
        desk.mDatabind.tvBlack.performClick()
        idle()
        // That light gets exactly one 0x0B command, not one per route to it, and while blacked out
        // the master and faders are disabled.
        assertEquals(1, light.received.count { it[0] == 0x0B.toByte() })
        assertArrayEquals(bytes(0x0B, 1, 0, 0, 0, 0, 0, 0xCC), light.received.last())
        assertFalse(desk.mDatabind.seekbarMaster.isEnabled || desk.mDatabind.seekbar1.seekbar.isEnabled)

        // A second tap lifts the blackout with 0 and enables the faders again.
        desk.mDatabind.tvBlack.performClick()
        idle()
        assertArrayEquals(bytes(0x0B, 0, 0, 0, 0, 0, 0, 0xCB), light.received.last())
        assertTrue(desk.mDatabind.seekbarMaster.isEnabled && desk.mDatabind.seekbar1.seekbar.isEnabled)
    }

    @Test
    fun keyLockDisablesTheDeskAndSendsNothing() {
        val (light, desk) = deskWithALight()
        // Counted after opening, so the master command sent at start is left out.
        val sent = light.received.size
        desk.mDatabind.tvLock.performClick()
        idle()
        val b = desk.mDatabind
        // Channels 1 and 8 are sampled: each one's fader, target, type and link button must be
        // disabled.
        val widgets = listOf(b.seekbarMaster, b.tvBlack) + listOf(b.seekbar1, b.seekbar8).flatMap { listOf(it.seekbar, it.tvControl, it.tvType, it.imgLian) }
        assertTrue(b.tvLock.isSelected)
        assertTrue(widgets.none { it.isEnabled })
        assertEquals(sent, light.received.size)
    }
}
