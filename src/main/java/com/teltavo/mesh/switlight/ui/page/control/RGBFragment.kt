/*
 * Sets a light's red, green and blue levels with three seek bars and previews the mix on a card,
 * using the devStatus LiveData in ControlViewModel. Each seek bar listener repaints the preview
 * and writes its channel into the current DeviceStatus. It then calls postData unless its flag is
 * set. The observer calls sendRGB, moves the bars, or both, according to the status's needSend and
 * needRefreshView flags. Six numbered preset slots and slot -1 are stored under this class's
 * simple name.
 */
package com.teltavo.mesh.switlight.ui.page.control

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.DeviceStatus
import com.teltavo.mesh.switlight.constant.BaseSwitFragment
import com.teltavo.mesh.switlight.databinding.FragmentRgbBinding
import com.teltavo.mesh.switlight.ui.widget.MyPresetView
import com.teltavo.mesh.switlight.ui.widget.seekbar.CommonSeekBar
import com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel
import unnamed.postData
import unnamed.refreshView

class RGBFragment : BaseSwitFragment<ControlViewModel, FragmentRgbBinding>() {

    override fun layoutId(): Int = R.layout.fragment_rgb

    private val tag = javaClass.simpleName

    override fun createObserver() {
        // devStatus is seeded from slot -1, or from a fresh DeviceStatus, before observing, so the
        // listeners' in-place channel writes find an object to change.
        mViewModel.devStatus.value = mViewModel.getPresetData(tag, -1) ?: DeviceStatus()
        // The two flags are checked separately, so a status with only needRefreshView set moves
        // the bars without sending anything.
        mViewModel.devStatus.observeInFragment(this, Observer {
            if (it.needSend) mViewModel.sendRGB(it)
            if (it.needRefreshView) {
                mDatabind.seekbarRed.setProgress(it.r)
                mDatabind.seekbarGreen.setProgress(it.g)
                mDatabind.seekbarBlue.setProgress(it.b)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.presetView.setListener(object : MyPresetView.PresetViewListener {
            override fun onClick(position: Int) {
                // Tapping an empty slot stores the current status and marks the slot filled, while
                // tapping a filled slot loads its status through refreshView.
                val ds = mViewModel.getPresetData(tag, position)
                if (ds == null) {
                    mDatabind.presetView.setPreset(position, true)
                    mViewModel.setPresetData(tag, position, mViewModel.devStatus.value)
                } else {
                    mViewModel.devStatus.refreshView(ds, true)
                }
            }

            override fun onDel(position: Int) {
                // Storing null empties the slot, so the next tap on it saves the current status
                // again instead of loading one.
                mDatabind.presetView.setPreset(position, false)
                mViewModel.setPresetData(tag, position, null)
            }
        })
        mDatabind.seekbarRed.setListener(object : CommonSeekBar.SeekbarListener {
            override fun onProgressChange(progress: Int, isFitter: Boolean, isEnd: Boolean) {
                // The preview is built from the three bars' positions rather than from devStatus,
                // so it does not wait for the channel write on the next line.
                toColor()
                mViewModel.devStatus.value?.apply { r = progress }
                if (!isFitter) mViewModel.devStatus.postData()
            }

            override fun showProgress(progress: Int): String {
                return "$progress"
            }
        })
        mDatabind.seekbarGreen.setListener(object : CommonSeekBar.SeekbarListener {
            override fun onProgressChange(progress: Int, isFitter: Boolean, isEnd: Boolean) {
                toColor()
                mViewModel.devStatus.value?.apply { g = progress }
                if (!isFitter) mViewModel.devStatus.postData()
            }

            override fun showProgress(progress: Int): String {
                return "$progress"
            }
        })
        mDatabind.seekbarBlue.setListener(object : CommonSeekBar.SeekbarListener {
            override fun onProgressChange(progress: Int, isFitter: Boolean, isEnd: Boolean) {
                toColor()
                mViewModel.devStatus.value?.apply { b = progress }
                if (!isFitter) mViewModel.devStatus.postData()
            }

            override fun showProgress(progress: Int): String {
                return "$progress"
            }
        })

    }

    /**
     * Packs the bar positions into an opaque color, each expected in 0–255. For example, 255, 128
     * and 0 give 0xFFFF8000, an orange.
     */
    fun toColor() {
        val color = Color.rgb(
            mDatabind.seekbarRed.getProgress(),
            mDatabind.seekbarGreen.getProgress(),
            mDatabind.seekbarBlue.getProgress()
        )
        mDatabind.cardView.setCardBackgroundColor(color)
    }

    inner class ViewClick {
        fun cieNorm() {

        }
    }

    override fun lazyLoadData() {
        // Shows which of the six preset slots hold data, then restores slot -1 or a fresh
        // DeviceStatus when nothing was saved there.
        for (i in 0 until 6) {
            mDatabind.presetView.setPreset(i, mViewModel.getPresetData(tag, i)!=null)
        }
        mViewModel.devStatus.refreshView(mViewModel.getPresetData(tag, -1) ?: DeviceStatus())
    }


    /**
     * On this page slot -1 is written only here, and only when devStatus holds a value.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // slot -1 keeps the current state for the next time the view is shown
        mViewModel.devStatus.value?.run {
            mViewModel.setPresetData(tag, -1, this)
        }

    }
}
