package com.teltavo.mesh.switlight.ui.page.setting

import android.content.Intent
import android.os.Looper
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import com.blankj.utilcode.util.SPUtils
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.lights.Lights
import com.teltavo.mesh.switlight.model.lib_mesh.scannerInstance
import com.teltavo.mesh.switlight.nrfMeshInstance
import com.teltavo.mesh.switlight.ui.page.MainActivity
import com.teltavo.mesh.switlight.viewmodel.AddDeviceViewModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The settings screen as a user taps it: dimming curve, keep screen on, language. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun idle(millis: Long = 3000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup()

    private fun keepsScreenOn(controller: ActivityController<*>) =
        controller.get().window.attributes.flags and FLAG_KEEP_SCREEN_ON != 0

    /** The repository, scanner and SPUtils outlive a test: leave them unlinked, empty and cleared. */
    @After
    fun tearDown() {
        SPUtils.getInstance().clear()
        nrfMeshInstance.disconnect()
        nrfMeshInstance.resetToAddDevice()
        scannerInstance.stopScan()
        val network = nrfMeshInstance.meshNetworkLiveData.meshNetwork
        network.nodes.toList().forEach { network.deleteNode(it) }
        network.groups.toList().forEach { network.removeGroup(it) }
        idle()
    }

    @Test
    fun dimmingCurveRowsSaveTheCurveAndSendItToAllLights() {
        val light = Lights().add("C0:00:00:00:00:21", "SWIT-PANEL-21")
        // Added earlier, as the add screen does it: scan, provisioning, app key.
        val vm = AddDeviceViewModel()
        vm.startScan()
        idle(300)
        val device = vm.scannerRepository.scannerResults.devices.single()
        vm.stopScan()
        vm.connect(app, device, false)
        idle()
        vm.configAppKey(device, 0)
        idle()

        val setting = settings().get().mDatabind
        val boxes = listOf(setting.cbLinear, setting.cbLogarithm, setting.cbIndex, setting.cbSCurve)
        for (curve in 0..3) {
            setting.llDimmer.getChildAt(curve).performClick()
            idle(300)
            assertEquals(R.mipmap.ic_checkbox_on, shadowOf(boxes[curve].drawable).createdFromResId)
            assertEquals(curve, SPUtils.getInstance().getInt("dimming"))
            // 0x02, the curve, zero padding, checksum (jobs.md 3.1)
            assertArrayEquals(byteArrayOf(0x02, curve.toByte(), 0, 0, 0, 0, 0, (0xC2 + curve).toByte()), light.received.last())
        }
    }

    @Test
    fun keepScreenOnHoldsForEveryScreenOnResume() {
        val setting = settings()
        setting.get().mDatabind.switchSleep.performClick()
        assertTrue(SPUtils.getInstance().getBoolean("sleep_lock"))
        assertTrue(keepsScreenOn(setting))
        assertTrue(keepsScreenOn(Robolectric.buildActivity(LanguageActivity::class.java).setup()))

        setting.get().mDatabind.switchSleep.performClick()
        setting.pause().resume()
        assertEquals(false, keepsScreenOn(setting))
    }

    @Test
    fun choosingChineseRestartsTheAppInChinese() {
        settings().get().mDatabind.llLanguage.performClick()
        val language = Robolectric.buildActivity(LanguageActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        language.get().mDatabind.llZh.performClick()

        val restart = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        val setting = settings().get().mDatabind
        assertEquals("简体中文", setting.tvLanguage.text)
        assertEquals("设置", setting.tvAllTitle.text)
    }
}
