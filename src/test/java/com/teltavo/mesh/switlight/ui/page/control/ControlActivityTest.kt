/*
 * Drives the control screen through Robolectric as a user would: each test adds a light to a
 * Lights registry, marks it in the network, selects it through ControlViewModel and only then
 * builds ControlActivity, so the selection must be in place before control() runs. Helpers switch
 * tabs, open the target popup, tap popup options and turn synthetic finger presses into slider and
 * colour-wheel input, with idle() flushing posted work after every step. Each test then checks the
 * text a page shows and the eight bytes the light last received, whose last byte is (0xC0 + the
 * first seven bytes) & 0xFF. SPUtils and the shared test mesh are wiped before and after each
 * test.
 */
package com.teltavo.mesh.switlight.ui.page.control

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.skydoves.colorpickerview.ColorPickerView
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.TestMesh.bytes
import com.teltavo.mesh.switlight.TestMesh.cleanUp
import com.teltavo.mesh.switlight.TestMesh.row
import com.teltavo.mesh.switlight.TestMesh.idle
import com.teltavo.mesh.switlight.TestMesh.inNetwork
import com.teltavo.mesh.switlight.TestMesh.popup
import com.teltavo.mesh.switlight.bean.CIENorm
import com.teltavo.mesh.switlight.bean.DeviceStatus
import com.teltavo.mesh.switlight.bean.GelDataBean
import com.teltavo.mesh.switlight.lights.Light
import com.teltavo.mesh.switlight.lights.Lights
import com.teltavo.mesh.switlight.ui.adapter.SelectCtlAdapter
import com.teltavo.mesh.switlight.ui.widget.seekbar.CommonSeekBar
import com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.name

/** The control screen's mode pages as a user works them, against the lights stand-in. */
@RunWith(RobolectricTestRunner::class)
class ControlActivityTest {

    /**
     * A new registry for each test, since JUnit builds a fresh instance of the class for every
     * test method.
     */
    private val lights = Lights()

    /** SPUtils outlives a test as well: presets and favourites start and end empty. */
    @Before
    @After
    fun clean() {
        // Presets and the gel_collect favourites live in SPUtils, so clearing on both sides keeps
        // one test's saved slots from appearing in the next.
        SPUtils.getInstance().clear()
        cleanUp()
    }

    /**
     * setup() runs create, start and resume, and idle() then runs the work those steps posted, so
     * pages exist and opening sends have happened before the test looks.
     */
    private fun control() = Robolectric.buildActivity(ControlActivity::class.java).setup().also { idle() }

    /** The control screen opened on a light added earlier. */
    private fun open(name: String, address: String = "C0:00:00:00:00:61"): Pair<Light, ControlActivity> {
        val light = lights.add(address, name)
        // A throwaway ControlViewModel sets the selection and the activity built next still sees
        // it, so the selection is held outside the view model object; it must be set before
        // control() runs.
        ControlViewModel().setSelectedControl(inNetwork(light))
        return light to control().get()
    }

    /**
     * single() fails when no fragment or more than one of type F is attached; the tab index
     * depends on the target, so EFF is tab 5 for an RGB light but tab 1 for others.
     */
    private inline fun <reified F : Fragment> ControlActivity.page(tab: Int): F {
        mDatabind.tabLayout.getTabAt(tab)!!.view.performClick()
        idle()
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** Taps the popup option [id] (popups sit in the activity's content view). */
    private fun ControlActivity.pick(id: Int) = findViewById<View>(id).performClick().also { idle() }

    /** Picks the control shown as [name] in the target popup. */
    private fun ControlActivity.target(name: String) {
        // Rows are matched on name(), which the tests pass without the first dash segment
        // ("FLOOD-72" for TEMP-FLOOD-72); an unknown name gives index -1, and row() is then asked
        // for a row that does not exist.
        mDatabind.tvCurDevice.performClick()
        idle()
        val list = popup().findViewById<RecyclerView>(R.id.recyclerView)
        val items = (list.adapter as SelectCtlAdapter).data
        row(list, items.indexOfFirst { it.name() == name }).performClick()
        idle()
    }

    /**
     * Reads each label from the tab's custom view, so a tab created without one makes this fail.
     */
    private fun ControlActivity.tabLabels() = mDatabind.tabLayout.let { tabs ->
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTab).text.toString() }
    }

    /** A finger put down at (x, y), held past the 150 ms final report, then lifted. */
    private fun touch(view: View, x: Float, y: Float) {
        // DOWN and one MOVE at the same point, then idle(200) moves the clock 200 ms, past the 150
        // ms final report, before the UP at t + 210 lifts the finger.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0))
        idle(200)
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private fun slide(bar: CommonSeekBar, progress: Int) {
        val seekBar = bar.findViewById<SeekBar>(R.id.seekbar)
        // Only the track between the paddings maps to progress: with paddings 0, width 1000 and
        // max 1000, progress 500 lands at x 500, and progress max lands at the right end of the
        // track.
        val track = seekBar.width - seekBar.paddingLeft - seekBar.paddingRight
        touch(seekBar, seekBar.paddingLeft + track * progress / seekBar.max.toFloat(), seekBar.height / 2f)
    }

    @Test
    fun tabsFollowWhetherTheTargetIsRGB() {
        // A name starting with SWIT gets all six mode pages; the TEMP light below gets only CCT,
        // served by CCT2Fragment, and EFF.
        val (_, rgb) = open("SWIT-PANEL-61")
        assertEquals(listOf("CCT", "HSI", "RGB", "CIE", "GEL", "EFF"), rgb.tabLabels())

        val (_, other) = open("TEMP-SPOT-62", "C0:00:00:00:00:62")
        assertEquals(listOf("CCT", "EFF"), other.tabLabels())
        assertEquals(listOf(CCT2Fragment::class.java, EFFFragment::class.java), other.supportFragmentManager.fragments.map { it.javaClass })
        // The back arrow finishes the activity.
        other.mDatabind.tvBack.performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun pagesKeepWorkingAfterSwitchingTheTargetAwayAndBack() {
        // The flood light joins the network before the screen opens, so the target popup lists it.
        inNetwork(lights.add("C0:00:00:00:00:72", "TEMP-FLOOD-72"))
        val (stage, control) = open("SWIT-STAGE-71", "C0:00:00:00:00:71")
        // Opening EFF first, at tab 5 of the RGB layout, checks that switching to a two-tab target
        // rebuilds the pages instead of keeping the six-page set.
        control.page<EFFFragment>(5)
        control.target("FLOOD-72")
        assertEquals(listOf("CCT", "EFF"), control.tabLabels())
        // After the switch EFF sits at tab 1 and lists the 9 effects of a non-RGB light.
        assertEquals(9, control.page<EFFFragment>(1).mDatabind.recyclerView.adapter?.itemCount)

        control.target("STAGE-71")
        val cct = control.page<CCTFragment>(0).mDatabind
        slide(cct.seekbarCCT, 20)
        assertEquals("3800K", cct.seekbarCCT.findViewById<TextView>(R.id.tvProgress).text)
        // 0xD8, 0x0E read little-endian is 0x0ED8 = 3800, matching the label, and 0x64 is
        // intensity 100; checksum (0xC0 + 0x03 + 0xD8 + 0x0E + 0x64) & 0xFF = 0x0D.
        assertArrayEquals(bytes(0x03, 0xD8, 0x0E, 0x64, 0x00, 0x00, 0x00, 0x0D), stage.received.last())
    }

    @Test
    fun cctSlidersOnRGBAndButtonsOnOtherLightsSendCCT() {
        val (panel, rgb) = open("SWIT-PANEL-61")
        val cct = rgb.page<CCTFragment>(0).mDatabind
        // Each slide sends its own command; only the last one, made after all three sliders have
        // moved, is checked.
        slide(cct.seekbarCCT, 144)
        slide(cct.seekbarGN, 0)
        slide(cct.seekbarIntensity, 1000)
        assertEquals("10000K", cct.seekbarCCT.findViewById<TextView>(R.id.tvProgress).text)
        // 10000 K, intensity 1000, gn 0 -> -100
        assertArrayEquals(bytes(0x03, 0x10, 0x27, 0xE8, 0x03, 0x9C, 0x00, 0x81), panel.received.last())

        val (spot, other) = open("TEMP-SPOT-62", "C0:00:00:00:00:62")
        val cct2 = other.page<CCT2Fragment>(0).mDatabind
        // ct32 and light50 are preset buttons on CCT2Fragment: they set the CCT slider and an
        // intensity of 50, which is sent as 0x32.
        cct2.ct32.performClick()
        cct2.light50.performClick()
        idle()
        // Progress 10 is the step the 3200 K button chooses; 0x80, 0x0C read little-endian is
        // 0x0C80 = 3200.
        assertEquals(10, cct2.seekbarCCT.getProgress())
        // 3200 K from the 2700 K base, intensity 50 %
        assertArrayEquals(bytes(0x03, 0x80, 0x0C, 0x32, 0x00, 0x00, 0x00, 0x81), spot.received.last())
    }

    @Test
    fun hsiWheelSendsHueAndSaturation() {
        val (light, control) = open("SWIT-PANEL-61")
        val hsi = control.page<HSIFragment>(1).mDatabind
        val wheel = hsi.hsiPickerView.findViewById<ColorPickerView>(R.id.viewColorPicker)
        // A touch at half the width and a quarter of the height lands straight above the centre,
        // halfway to the rim, which this wheel reads as 90° and 50%.
        touch(wheel, wheel.width / 2f, wheel.height / 4f)
        assertEquals("90°" to "50%", hsi.tvHue.text.toString() to hsi.tvSat.text.toString())
        // hue 90, intensity 100, sat 50
        assertArrayEquals(bytes(0x04, 0x5A, 0x00, 0x64, 0x00, 0x32, 0x00, 0xB4), light.received.last())
    }

    @Test
    fun rgbSlidersSendTheColourAndTintThePreview() {
        val (light, control) = open("SWIT-PANEL-61")
        val rgb = control.page<RGBFragment>(2).mDatabind
        // Red 255 and green 128, with blue left at 0, give the opaque preview 0xFFFF8000.
        slide(rgb.seekbarRed, 255)
        slide(rgb.seekbarGreen, 128)
        assertEquals(0xFFFF8000.toInt(), rgb.cardView.cardBackgroundColor.defaultColor)
        // 0x64 is intensity 100, followed by R, G, B = 0xFF, 0x80, 0x00; checksum (0xC0 + 5 + 100
        // + 255 + 128) & 0xFF = 680 & 0xFF = 0xA8.
        assertArrayEquals(bytes(0x05, 0x64, 0x00, 0xFF, 0x80, 0x00, 0x00, 0xA8), light.received.last())
    }

    @Test
    fun ciePickerSendsXYAndTheGamutPopupItsIndex() {
        val (light, control) = open("SWIT-PANEL-61")
        val cie = control.page<CIEFragment>(3).mDatabind
        val picker = cie.ciePickerColor.findViewById<ColorPickerView>(R.id.colorPickerView)
        // The picker's centre reads x 0.380 and y 0.430, which are sent times 1000 as 380 = 0x017C
        // and 430 = 0x01AE, low byte first.
        touch(picker, picker.width / 2f, picker.height / 2f)
        assertEquals("0.380" to "0.430", cie.tvX.text.toString() to cie.tvY.text.toString())
        // x 380, y 430, intensity 100
        assertArrayEquals(bytes(0x06, 0x7C, 0x01, 0xAE, 0x01, 0x64, 0x00, 0x56), light.received.last())

        cie.tvCieNorm.performClick()
        idle()
        // Picking BT.709 in the gamut popup sends command 0x0D with the CIENorm ordinal and zero
        // padding.
        control.pick(R.id.tvBt709)
        assertEquals("BT.709", cie.tvCieNorm.text.toString())
        assertArrayEquals(bytes(0x0D, CIENorm.BT709.ordinal, 0, 0, 0, 0, 0, 0xCF), light.received.last())
    }

    @Test
    fun gelFromTheBrandListAtTheChosenColourTemperature() {
        val (light, control) = open("SWIT-PANEL-61")
        val gel = control.page<GelFragment>(4).mDatabind
        gel.tvSpinner.performClick()
        idle()
        // Switching the brand list to Lee makes L002 the first row; tapping it picks that gel
        // before the colour temperature is set.
        control.pick(R.id.tvLee)
        assertEquals("L002", row(gel.recyclerView, 0).findViewById<TextView>(R.id.tvKey).text)
        row(gel.recyclerView, 0).performClick()
        gel.tvCCT.performClick()
        idle()
        // Picking 5600K resends the gel with the new temperature; only that last command is
        // checked.
        control.pick(R.id.tv56K)
        assertEquals("5600K", gel.tvCCT.text.toString())
        // GEL_Index 0x0009, intensity 100, 5600K
        assertArrayEquals(bytes(0x07, 0x09, 0x00, 0x64, 0x00, 0x01, 0x00, 0x35), light.received.last())
    }

    @Test
    fun gelFavouritesMakeTheCollectList() {
        val (light, control) = open("SWIT-PANEL-61")
        val gel = control.page<GelFragment>(4).mDatabind
        // getString gives "" when nothing is stored, and splitting "" yields one empty entry,
        // hence the filter.
        fun favourites() = SPUtils.getInstance().getString("gel_collect").split(",").filter { it.isNotEmpty() }
        // Tapping the heart on row 2 stores that gel's index string, "0x0003", under gel_collect.
        row(gel.recyclerView, 2).findViewById<View>(R.id.imgCollect).performClick()
        assertEquals(listOf("0x0003"), favourites())

        gel.tvSpinner.performClick()
        idle()
        // The Collect option lists favourites only, so it holds just R26, the gel marked above.
        control.pick(R.id.tvCollect)
        assertEquals(1, gel.recyclerView.adapter!!.itemCount)
        assertEquals("R26", row(gel.recyclerView, 0).findViewById<TextView>(R.id.tvKey).text)
        // Unmarking from the Collect list removes the row at once and empties gel_collect.
        row(gel.recyclerView, 0).findViewById<View>(R.id.imgCollect).performClick()
        idle()
        assertEquals(0, gel.recyclerView.adapter!!.itemCount)
        assertEquals(emptyList<String>(), favourites())
        // Favouriting sends nothing to the light.
        assertTrue(light.received.isEmpty())
    }

    @Test
    fun effectsSendSceneTimesIntensityAndSpeed() {
        // Other lights first: the EFF page's last state then carries over to the RGB light's page.
        val (spot, other) = open("TEMP-SPOT-62", "C0:00:00:00:00:62")
        val eff = other.page<EFFFragment>(1).mDatabind
        assertEquals(9, eff.recyclerView.adapter!!.itemCount)
        // On a non-RGB light the intensity tops out at 100, so sliding to 100 sends 0x64.
        slide(eff.seekbarIntensity, 100)
        row(eff.recyclerView, 0).performClick()
        idle()
        // fireworks 0x02 first, start (FF), intensity at most 100, speed 5
        assertArrayEquals(bytes(0x08, 0x02, 0xFF, 0x64, 0x00, 0x05, 0x00, 0x32), spot.received.last())

        val (panel, rgb) = open("SWIT-PANEL-61")
        val effRGB = rgb.page<EFFFragment>(5).mDatabind
        // An RGB light lists 12 effects, against 9 for other lights.
        assertEquals(12, effRGB.recyclerView.adapter!!.itemCount)
        row(effRGB.recyclerView, 1).performClick()
        effRGB.btnOneTime.performClick()
        slide(effRGB.seekbarIntensity, 1000)
        // Speed progress 9 is sent as 10 (0x0A), one more than the slider; checksum (0xC0 + 8 + 1
        // + 1 + 0xE8 + 3 + 10) & 0xFF = 0xBF.
        slide(effRGB.seekbarSpeed, 9)
        // candle 0x01, one time, intensity 1000, speed 10
        assertArrayEquals(bytes(0x08, 0x01, 0x01, 0xE8, 0x03, 0x0A, 0x00, 0xBF), panel.received.last())
    }

    @Test
    fun presetSlotsSaveApplyAndDeleteAndThePageKeepsItsLastState() {
        val light = lights.add("C0:00:00:00:00:61", "SWIT-PANEL-61")
        // Set up by hand instead of through open() so the controller is kept and the activity can
        // be destroyed and rebuilt below.
        ControlViewModel().setSelectedControl(inNetwork(light))
        val first = control()
        val cct = first.get().page<CCTFragment>(0).mDatabind
        val slot = cct.presetView.findViewById<View>(R.id.viewP1)
        slide(cct.seekbarIntensity, 500)
        // A tap on an empty slot saves the page's state, here intensity 500, and names the slot
        // P1.
        slot.performClick()
        assertEquals("P1", slot.findViewById<TextView>(R.id.tvName).text)
        slide(cct.seekbarIntensity, 1000)

        // A tap on a filled slot applies it: intensity goes back from 1000 to 500 and is sent with
        // the 5600K the page opened with (0xE0, 0x15 is 0x15E0).
        slot.performClick()
        idle()
        assertEquals(500, cct.seekbarIntensity.getProgress())
        assertArrayEquals(bytes(0x03, 0xE0, 0x15, 0xF4, 0x01, 0x00, 0x00, 0xAD), light.received.last())
        // A long press shows the delete button, and deleting clears slot 0 of CCTFragment in the
        // store a fresh ControlViewModel reads.
        slot.performLongClick()
        slot.findViewById<View>(R.id.imgDel).performClick()
        assertNull(ControlViewModel().getPresetData("CCTFragment", 0))

        first.pause().stop().destroy()
        // Counting here shows that the rebuilt page sends nothing on its own.
        val sent = light.received.size
        val again = control().get().page<CCTFragment>(0).mDatabind
        // The reopened page keeps its last intensity of 500, while the deleted P1 slot stays
        // unnamed.
        assertEquals(500, again.seekbarIntensity.getProgress())
        assertEquals("", again.presetView.findViewById<View>(R.id.viewP1).findViewById<TextView>(R.id.tvName).text)
        assertEquals(sent, light.received.size)
    }

    @Test
    fun checksumGelIndexAndPresetStore() {
        val light = lights.add("C0:00:00:00:00:69", "SWIT-PANEL-69")
        val vm = ControlViewModel()
        // (0xC0 + seven 0xFF) & 0xFF: the sum wraps several times
        vm.sendControl(ByteArray(7) { -1 }, inNetwork(light))
        idle()
        // The checksum goes in byte 7, after the seven payload bytes.
        assertEquals(0xB9.toByte(), light.received.single()[7])
        // hex, not decimal, and both bytes
        assertEquals(0x01AF, GelDataBean().apply { GEL_Index = "0x01AF" }.getGelIndex())

        // Presets are keyed by page name and slot; needSend is not kept, as the assertFalse below
        // shows.
        vm.setPresetData("HSIFragment", 2, DeviceStatus().apply { hue = 200; gamut = CIENorm.DCIP3; needSend = true })
        val stored = vm.getPresetData("HSIFragment", 2)!!
        assertEquals(200 to CIENorm.DCIP3, stored.hue to stored.gamut)
        assertFalse(stored.needSend)
        // Another page or another slot finds nothing.
        assertNull(vm.getPresetData("RGBFragment", 2))
        assertNull(vm.getPresetData("HSIFragment", 3))
        // Storing null deletes the slot.
        vm.setPresetData("HSIFragment", 2, null)
        assertNull(vm.getPresetData("HSIFragment", 2))
    }
}
