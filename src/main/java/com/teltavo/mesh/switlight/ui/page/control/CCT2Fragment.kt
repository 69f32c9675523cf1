/*
 * Runs a two-slider light page where one seekbar sets colour temperature and one sets intensity.
 * Both write into the view model's shared devStatus and then post it. An observer on devStatus
 * calls sendCCT when needSend is set and moves the sliders when needRefreshView is set. Six preset
 * slots, keyed by tag, either save the current state or reapply a saved one. Slot -1 restores the
 * live state at start and stores it again on hide or destroy.
 */
package com.teltavo.mesh.switlight.ui.page.control

import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Observer

import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.DeviceStatus
import com.teltavo.mesh.switlight.constant.BaseSwitFragment
import com.teltavo.mesh.switlight.databinding.FragmentCct2Binding
import com.teltavo.mesh.switlight.ui.widget.MyPresetView
import com.teltavo.mesh.switlight.ui.widget.seekbar.CommonSeekBar
import com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel

import unnamed.postData
import unnamed.refreshView

class CCT2Fragment : BaseSwitFragment<ControlViewModel, FragmentCct2Binding>() {
    override fun createObserver() {
        // The sliders both write devStatus and react to it through this observer, so whether a
        // value is sent or redrawn depends only on the flags it carries.
        mViewModel.devStatus.observeInFragment(
            this,
            Observer { data ->
                if (data.needSend) {
                    mViewModel.sendCCT(data)
                }
                Log.e("CCTFragment", "onProgressChange>2")
                if (data.needRefreshView) {
                    mDatabind.seekbarCCT.setProgress(data.colorTemp)
                    mDatabind.seekbarIntensity.setProgress(data.intensity)
                }
            })
    }

    override fun layoutId(): Int = R.layout.fragment_cct_2

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ViewClick()

        // Slot -1 holds the last state of this page
        val devStatus = mViewModel.devStatus
        // Falls back to a fresh DeviceStatus when nothing was saved, so devStatus holds a value
        // before any slider writes into it.
        devStatus.value = mViewModel.getPresetData(tag, -1) ?: DeviceStatus()

        mDatabind.presetView.setListener(object : MyPresetView.PresetViewListener {
            // Tapping an empty slot stores the current state there and marks it filled. Tapping a
            // filled slot applies the stored state through refreshView.
            override fun onClick(position: Int) {
                val data: DeviceStatus? = mViewModel.getPresetData(tag, position)
                if (data == null) {
                    mDatabind.presetView.setPreset(position, true)
                    mViewModel.setPresetData(tag, position, mViewModel.devStatus.value)
                } else {
                    mViewModel.devStatus.refreshView(data, true)
                }
            }

            override fun onDel(position: Int) {
                mDatabind.presetView.setPreset(position, false)
                // Null clears the slot, so getPresetData reports it as empty afterwards.
                mViewModel.setPresetData(tag, position, null)
            }
        })
        mDatabind.seekbarCCT.setMaxProgress(76)
        mDatabind.seekbarCCT.setListener(object : CommonSeekBar.SeekbarListener {
            override fun showProgress(progress: Int): String {
                // Progress 0 to 76 maps to 2700K to 6500K in 50K steps. For example, 20 shows
                // 3700K.
                return (2700 + progress * 50).toString() + "K"
            }

            override fun onProgressChange(progress: Int, isFitter: Boolean, isEnd: Boolean) {
                mViewModel.devStatus.value?.colorTemp = progress
                // While isFitter is true only the field changes, and the value is posted once
                // isFitter is false.
                if (!isFitter)
                    mViewModel.devStatus.postData()
            }
        })
        mDatabind.seekbarIntensity.setMaxProgress(100)
        mDatabind.seekbarIntensity.setListener(object : CommonSeekBar.SeekbarListener {
            override fun showProgress(progress: Int): String {
                return "$progress%"
            }

            override fun onProgressChange(progress: Int, isFitter: Boolean, isEnd: Boolean) {
                mViewModel.devStatus.value?.intensity = progress
                if (!isFitter)
                    mViewModel.devStatus.postData()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        val value = mViewModel.devStatus.value ?: return
        mViewModel.setPresetData(tag, -1, value)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden)
            // Saving on hide keeps slot -1 current when the page is switched away without being
            // destroyed.
            mViewModel.setPresetData(tag, -1, mViewModel.devStatus.value)
    }

    override fun lazyLoadData() {
        // Slots 0 to 5 are the six presets, and each is marked filled if a saved status exists for
        // it.
        for (i in 0..5) {
            mDatabind.presetView.setPreset(i, mViewModel.getPresetData(tag, i) != null)
        }
        mViewModel.devStatus.refreshView(mViewModel.getPresetData(tag, -1) ?: DeviceStatus())
    }

    inner class ViewClick {
        /**
         * Sets the value, posts it, then moves the seekbar to match, leaving the same state a drag
         * to that value would.
         */
        fun cctClick(value: Int) {
            mViewModel.devStatus.value?.colorTemp = value
            mViewModel.devStatus.postData()
            mDatabind.seekbarCCT.setProgress(value)
        }

        fun lightClick(value: Int) {
            mViewModel.devStatus.value?.intensity = value
            mViewModel.devStatus.postData()
            mDatabind.seekbarIntensity.setProgress(value)
        }
    }

    /**
     * Preset storage is keyed by class name, so this page's slots stay apart from those of other
     * pages sharing the view model.
     */
    private val tag = javaClass.simpleName
}
