package com.teltavo.mesh.switlight.ui.page.control

import android.os.Bundle
import androidx.lifecycle.Observer
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.CIENorm
import com.teltavo.mesh.switlight.bean.DeviceStatus
import com.teltavo.mesh.switlight.constant.BaseSwitFragment
import com.teltavo.mesh.switlight.databinding.FragmentCieBinding
import com.teltavo.mesh.switlight.ui.page.popup.CieNormPopup
import com.teltavo.mesh.switlight.ui.widget.CIEPickerColorView
import com.teltavo.mesh.switlight.ui.widget.MyPresetView
import com.teltavo.mesh.switlight.ui.widget.seekbar.CommonSeekBar
import com.teltavo.mesh.switlight.viewmodel.control.CieViewModel
import unnamed.postData
import unnamed.refreshView

/**
 * Lets the user pick a point on the CIE chart and set intensity. Changes go into the view model's
 * devStatus, and the devStatus observer sends them and redraws the screen.
 */
class CIEFragment : BaseSwitFragment<CieViewModel, FragmentCieBinding>() {

    /**
     * Used as the key for this page's preset storage. Slots 0 to 5 hold user presets, and slot -1
     * holds the state saved when the view is destroyed.
     */
    private val tag: String = javaClass.simpleName

    // norm选择弹窗
    private val mCieNormPopup: CieNormPopup by lazy {
        // Lazy, so a single popup instance is created on first use and reused every time
        // showNormPopup runs.
        CieNormPopup(requireContext())
    }

    override fun createObserver() {
        // 选择不同的norm
        mViewModel.cieNorm.observeInFragment(this, Observer {
            // FullGamut, BT2020, DCIP3 and BT709 are passed through unchanged. Any other value
            // falls to the else branch and shows the full gamut.
            when (it) {
                CIENorm.FullGamut -> {
                    mDatabind.ciePickerColor.setCIENorm(CIENorm.FullGamut)
                }
                CIENorm.BT2020 -> {
                    mDatabind.ciePickerColor.setCIENorm(CIENorm.BT2020)
                }
                CIENorm.DCIP3 -> {
                    mDatabind.ciePickerColor.setCIENorm(CIENorm.DCIP3)
                }
                CIENorm.BT709 -> {
                    mDatabind.ciePickerColor.setCIENorm(CIENorm.BT709)
                }
                else -> {
                    mDatabind.ciePickerColor.setCIENorm(CIENorm.FullGamut)
                }
            }
            mDatabind.tvCieNorm.text = it.getName()
            // 发送
            if (mViewModel.devStatus.value?.needSend == true) {
                // Returns from the observer without sending if devStatus has no value.
                mViewModel.sendCIESelect(mViewModel.devStatus.value ?: return@Observer)
            }
        })

        // 刷新界面
        mViewModel.devStatus.observeInFragment(this, Observer { data ->
            if (data.gamut != mViewModel.cieNorm.value) {
                // Only posts when the gamut differs, so the norm observer updates the picker and
                // may send the selection once per change rather than on every status update.
                mViewModel.cieNorm.postValue(data.gamut)
            }
            if (data.needSend) {
                // The x, y values are sent only when the status is flagged for sending. The view
                // refresh below is controlled by its own separate flag.
                mViewModel.sendXY(data)
            }
            if (data.needRefreshView) {
                mDatabind.ciePickerColor.setXY(data.x, data.y)
                mDatabind.seekbarIntensity.setProgress(data.intensity)
                // Three decimals, for example 0.31271 is shown as 0.313.
                mDatabind.tvX.text = "%.3f".format(data.x)
                mDatabind.tvY.text = "%.3f".format(data.y)
            }
        })
    }

    override fun layoutId(): Int {
        return R.layout.fragment_cie
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 绑定
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ViewClick()
        // 界面控件设置
        mViewModel.cieNorm.value = mViewModel.devStatus.value?.gamut ?: CIENorm.FullGamut
        mDatabind.ciePickerColor.setListener(object : CIEPickerColorView.CIEPickerViewListener {
            override fun onXYPicker(isFitter: Boolean, x: Double, y: Double) {
                mDatabind.tvX.text = "%.3f".format(x)
                mDatabind.tvY.text = "%.3f".format(y)
                mViewModel.devStatus.value?.x = x
                mViewModel.devStatus.value?.y = y
                // When isFitter is true, only the labels and the status fields change. Nothing is
                // posted, so nothing is sent.
                if (!isFitter) {
                    mViewModel.devStatus.postData()
                }
            }
        })
        // 强度调节
        mDatabind.seekbarIntensity.setListener(object : CommonSeekBar.SeekbarListener {
            override fun onProgressChange(progress: Int, isFitter: Boolean, isEnd: Boolean) {
                mViewModel.devStatus.value?.intensity = progress
                // Same rule as the picker: the new intensity is stored but not posted while
                // isFitter is true.
                if (!isFitter) {
                    mViewModel.devStatus.postData()
                }
            }

            override fun showProgress(progress: Int): String {
                // Progress is in tenths of a percent, for example 555 becomes "55.5%".
                return "%.1f".format(progress * 1.0 / 10) + "%"
            }
        })
        // 点击预设按钮
        mDatabind.presetView.setListener(object : MyPresetView.PresetViewListener {
            override fun onClick(position: Int) {
                val data = mViewModel.getPresetData(tag, position)
                // An empty slot stores the current status and marks the slot as filled. A filled
                // slot is applied to devStatus instead.
                if (data == null) {
                    // 保存状态
                    mDatabind.presetView.setPreset(position, true)
                    mViewModel.setPresetData(tag, position, mViewModel.devStatus.value)
                } else {
                    // 应用状态
                    mViewModel.devStatus.refreshView(data, true)
                }
            }

            override fun onDel(position: Int) {
                // Clears both the slot marker and the stored data, so the next click saves into
                // this slot again.
                mDatabind.presetView.setPreset(position, false)
                mViewModel.setPresetData(tag, position, null)
            }

        })
    }

    override fun lazyLoadData() {
        // 刷新最新页面
        mDatabind.tvCieNorm.text = CIENorm.BT2020.getName()
        // Marks each of the six slots, 0 to 5, by whether data is stored for it.
        for (i in 0 until 6) {
            mDatabind.presetView.setPreset(i, mViewModel.getPresetData(tag, i) != null)
        }
        mDatabind.ciePickerColor.setCIENorm(CIENorm.BT2020)
        // Restores the state saved in slot -1 by onDestroyView. If nothing is saved, it starts
        // from a new DeviceStatus.
        mViewModel.devStatus.refreshView(mViewModel.getPresetData(tag, -1) ?: DeviceStatus())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saving is skipped when devStatus has no value.
        mViewModel.setPresetData(tag, -1, mViewModel.devStatus.value ?: return)
    }

    // 点击事件
    inner class ViewClick {
        /**
         * 显示norm弹窗
         */
        fun showNormPopup() {
            XPopup.Builder(requireContext())
                .setPopupCallback(object : SimpleCallback() {
                    override fun onCreated(popupView: BasePopupView?) {
                        super.onCreated(popupView)
                        // The chosen norm is written into the status and posted. The devStatus
                        // observer then moves it into cieNorm.
                        mCieNormPopup.setData { cieNorm ->
                            mViewModel.devStatus.value?.gamut = cieNorm
                            mViewModel.devStatus.postData()
                        }
                    }
                })
                .atView(mDatabind.tvCieNorm)
                .asCustom(mCieNormPopup)
                .show()
            // Called right after the popup is shown.
            mDatabind.ciePickerColor.resetEvent()
        }

    }

}
