/*
 * Runs a three-slider light page that sets colour temperature, gn and intensity on the view
 * model's shared devStatus and posts each change. An observer on devStatus calls sendCCT when
 * needSend is set and moves all three sliders when needRefreshView is set. Six preset slots, keyed
 * by tag, save the current state when empty or reapply it when filled. The live state lives in
 * slot -1, is loaded in lazyLoadData, and is saved on hide and when the view is destroyed.
 */
package com.teltavo.mesh.switlight.ui.page.control

import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Observer

import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.DeviceStatus
import com.teltavo.mesh.switlight.constant.BaseSwitFragment
import com.teltavo.mesh.switlight.databinding.FragmentCctBinding
import com.teltavo.mesh.switlight.ui.widget.MyPresetView
import com.teltavo.mesh.switlight.ui.widget.seekbar.CommonSeekBar
import com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel

import unnamed.postData
import unnamed.refreshView

class CCTFragment : BaseSwitFragment<ControlViewModel, FragmentCctBinding>() {
    override fun createObserver() {
        mViewModel.devStatus.observeInFragment(
            this,
            Observer { data ->
                if (data.needSend) {
                    Log.e("CCTFragment", "onProgressChange>1")
                    mViewModel.sendCCT( data)
                }
                if (data.needRefreshView) {
                    Log.e("CCTFragment", "onProgressChange>2")
                    mDatabind.seekbarCCT.setProgress(data.colorTemp)
                    mDatabind.seekbarGN.setProgress(data.gn)
                    mDatabind.seekbarIntensity.setProgress(data.intensity)
                }
            })
    }

    override fun layoutId(): Int = R.layout.fragment_cct

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel

        mDatabind.presetView.setListener(object : MyPresetView.PresetViewListener {
            // An empty slot takes a snapshot of the current state, and a filled slot is applied
            // through refreshView.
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
                // Null clears the slot so it reads as empty later.
                mViewModel.setPresetData(tag, position, null)
            }
        })
        mDatabind.seekbarCCT.setMaxProgress(144)
        mDatabind.seekbarCCT.setListener(object : CommonSeekBar.SeekbarListener {
            override fun showProgress(progress: Int): String {
                // Progress 0 to 144 maps to 2800K to 10000K in 50K steps. For example, 44 shows
                // 5000K.
                return (2800 + progress * 50).toString() + "K"
            }

            override fun onProgressChange(progress: Int, isFitter: Boolean, isEnd: Boolean) {
                mViewModel.devStatus.value?.colorTemp = progress
                // Drags with isFitter set only update the field, and posting waits for a callback
                // with isFitter false.
                if (!isFitter)
                    mViewModel.devStatus.postData()
            }
        })
        mDatabind.seekbarGN.setListener(object : CommonSeekBar.SeekbarListener {
            override fun showProgress(progress: Int): String {
                // Progress is offset by 100 and divided by 100, so 100 shows 0.00, 50 shows -0.50
                // and 150 shows 0.50.
                return String.format("%.2f", (progress - 100) / 100.0)
            }

            override fun onProgressChange(progress: Int, isFitter: Boolean, isEnd: Boolean) {
                mViewModel.devStatus.value?.gn = progress
                if (!isFitter)
                    mViewModel.devStatus.postData()
            }
        })
        mDatabind.seekbarIntensity.setListener(object : CommonSeekBar.SeekbarListener {
            override fun showProgress(progress: Int): String {
                // Progress counts tenths of a percent, so 255 shows 25.5%.
                return String.format("%.1f", progress / 10.0) + "%"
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
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden)
            // Hiding stores the live state in slot -1 so it comes back when the page is shown
            // again.
            mViewModel.setPresetData(tag, -1, mViewModel.devStatus.value)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nothing is stored when devStatus holds no value.
        val value = mViewModel.devStatus.value ?: return
        mViewModel.setPresetData(tag, -1, value)
    }

    override fun lazyLoadData() {
        // Marks each of the six preset slots filled or empty before the live state is restored.
        for (i in 0..5) {
            mDatabind.presetView.setPreset(i, mViewModel.getPresetData(tag, i) != null)
        }
        // Slot -1 holds the last state of this page
        mViewModel.devStatus.refreshView(mViewModel.getPresetData(tag, -1) ?: DeviceStatus())
    }

    inner class ViewClick {
        fun cieNorm() {}
    }

    /**
     * Keys presets by class name, so this page's slots differ from those of the two-slider page.
     */
    private val tag = javaClass.simpleName
}
