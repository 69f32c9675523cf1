/*
 * Drives a light's hue, saturation and intensity from a color picker and a seek bar, using the
 * devStatus LiveData in ControlViewModel. Widget listeners write the new values into the current
 * DeviceStatus and call postData unless their flag is set. The observer then calls sendHSI, pushes
 * the status back onto the widgets, or both, according to the status's needSend and
 * needRefreshView flags. Six numbered preset slots and slot -1 are stored under this class's
 * simple name.
 */
package com.teltavo.mesh.switlight.ui.page.control

import android.os.Bundle
import androidx.lifecycle.Observer
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.DeviceStatus
import com.teltavo.mesh.switlight.constant.BaseSwitFragment
import com.teltavo.mesh.switlight.databinding.FragmentHsiBinding
import com.teltavo.mesh.switlight.ui.widget.HSVPickerColorView
import com.teltavo.mesh.switlight.ui.widget.MyPresetView
import com.teltavo.mesh.switlight.ui.widget.seekbar.CommonSeekBar
import com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel
import unnamed.postData
import unnamed.refreshView
import unnamed.toHue
import unnamed.toSat

class HSIFragment : BaseSwitFragment<ControlViewModel, FragmentHsiBinding>() {

    override fun layoutId(): Int = R.layout.fragment_hsi

    /**
     * Key passed to getPresetData and setPresetData, so presets saved here are filed under this
     * class's simple name.
     */
    private val tag = javaClass.simpleName

    override fun createObserver() {
        // The two flags are checked separately, so one update can both send to the device and move
        // the widgets.
        mViewModel.devStatus.observeInFragment(this, Observer {
            if (it.needSend) mViewModel.sendHSI(it)
            if (it.needRefreshView) {
                mDatabind.hsiPickerView.setInitColor(it.getHSIColor())
                mDatabind.seekbarIntensity.setProgress(it.intensity)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.presetView.setListener(object : MyPresetView.PresetViewListener {
            override fun onClick(position: Int) {
                // Tapping an empty slot saves the current status into it and marks it filled,
                // while tapping a filled slot loads its stored status through refreshView.
                val ds = mViewModel.getPresetData(tag, position)
                if (ds == null) {
                    mDatabind.presetView.setPreset(position, true)
                    mViewModel.setPresetData(tag, position, mViewModel.devStatus.value)
                } else {
                    mViewModel.devStatus.refreshView(ds, true)
                }
            }

            override fun onDel(position: Int) {
                mDatabind.presetView.setPreset(position, false)
                mViewModel.setPresetData(tag, position, null)
            }
        })
        mDatabind.hsiPickerView.setListener(object : HSVPickerColorView.HSVColorPickerListener {
            override fun onColorPicker(color: Int, fitter: Boolean) {
                mDatabind.tvHue.text = "${color.toHue()}°"
                mDatabind.tvSat.text = "${color.toSat()}%"
                // Hue and saturation are changed in place on the current value, so if devStatus
                // holds no value nothing is stored, though the labels still update.
                mViewModel.devStatus.value?.apply { hue = color.toHue() }
                mViewModel.devStatus.value?.apply { sat = color.toSat() }
                if (!fitter) mViewModel.devStatus.postData()
            }
        })
        mDatabind.seekbarIntensity.setListener(object : CommonSeekBar.SeekbarListener {
            override fun onProgressChange(progress: Int, isFitter: Boolean, isEnd: Boolean) {
                mViewModel.devStatus.value?.apply { intensity = progress }
                if (!isFitter) mViewModel.devStatus.postData()
            }

            override fun showProgress(progress: Int): String {
                // Progress counts tenths of a percent, so 456 shows as 45.6%.
                return "${String.format("%.1f", progress / 10.0)}%"
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Saving when hidden, as well as in onDestroyView, keeps slot -1 current when the fragment
        // is hidden without its view being destroyed.
        if (hidden) mViewModel.setPresetData(tag, -1, mViewModel.devStatus.value)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // slot -1 keeps the current state for the next time the view is shown
        mViewModel.devStatus.value?.run {
            mViewModel.setPresetData(tag, -1, this)
        }
    }

    inner class ViewClick {
        fun cieNorm() {

        }
    }

    override fun lazyLoadData() {
        // Marks each of the six preset slots filled or empty from the stored data. It then
        // restores slot -1, or a fresh DeviceStatus when nothing was saved there.
        for (i in 0 until 6) {
            mDatabind.presetView.setPreset(i, mViewModel.getPresetData(tag, i)!=null)
        }
        mViewModel.devStatus.refreshView(mViewModel.getPresetData(tag, -1) ?: DeviceStatus())
    }


}
