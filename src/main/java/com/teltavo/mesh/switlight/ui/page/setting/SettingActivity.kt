/*
 * Shows settings for the dimming curve, the language and a sleep-lock switch. The dimming choice
 * is an index from 0 to 3, read and saved through SettingViewModel, which also sends the chosen
 * curve for AllDevice(). The sleep switch is stored in SPUtils under "sleep_lock" and then
 * triggers checkWakeLock. The language row opens LanguageActivity.
 */
package com.teltavo.mesh.switlight.ui.page.setting

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.AllDevice
import com.teltavo.mesh.switlight.constant.BaseActivity
import com.teltavo.mesh.switlight.databinding.ActivitySettingBinding
import com.teltavo.mesh.switlight.util.LanguageUtil
import com.teltavo.mesh.switlight.viewmodel.SettingViewModel
import android.os.Bundle

class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ViewClick()
        // Shows the stored curve index on the checkbox images before any click.
        refreshCheckBox(mViewModel.getDimming())

        mDatabind.tvLanguage.text = LanguageUtil.getLanguageTxt(this)

        // Defaults to off when nothing has been stored yet.
        mDatabind.switchSleep.isChecked = SPUtils.getInstance().getBoolean("sleep_lock", false)
        mDatabind.switchSleep.setOnCheckedChangeListener { buttonView, isChecked ->
            SPUtils.getInstance().put("sleep_lock", isChecked)
            checkWakeLock()
        }
    }

    override fun createObserver() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_setting
    }

    inner class ViewClick {
        fun onBack() {
            finish()
        }

        /**
         * The images are updated first, and then the index is stored and sent for AllDevice(), so
         * the screen, storage and devices all hold the same selIndex.
         */
        fun onCheckBox(selIndex: Int) {
            refreshCheckBox(selIndex)
            mViewModel.saveDimming(selIndex)
            mViewModel.sendDimmerCurve(selIndex,AllDevice())
        }

        fun onLanguage() {
            ActivityUtils.startActivity(LanguageActivity::class.java)
        }
    }

    /**
     * Index 0 maps to cbLinear, 1 to cbLogarithm, 2 to cbIndex and 3 to cbSCurve. For 0 to 3
     * exactly one image shows as on; any other value leaves all four off.
     */
    private fun refreshCheckBox(selIndex: Int) {
        mDatabind.cbLinear.setImageResource(if (selIndex == 0) R.mipmap.ic_checkbox_on else R.mipmap.ic_checkbox_off)
        mDatabind.cbLogarithm.setImageResource(if (selIndex == 1) R.mipmap.ic_checkbox_on else R.mipmap.ic_checkbox_off)
        mDatabind.cbIndex.setImageResource(if (selIndex == 2) R.mipmap.ic_checkbox_on else R.mipmap.ic_checkbox_off)
        mDatabind.cbSCurve.setImageResource(if (selIndex == 3) R.mipmap.ic_checkbox_on else R.mipmap.ic_checkbox_off)
    }
}
