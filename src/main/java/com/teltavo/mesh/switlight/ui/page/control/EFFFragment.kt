/*
 * Runs lighting effects on a device. A list of effects, intensity and speed seekbars and three
 * timing buttons all edit one shared devStatus value in EffViewModel. Each edit is written into
 * that value and posted. The observer set in createObserver sends it with sendEFF when needSend is
 * set, and when needRefreshView is set it pushes the value back into the seekbars and the list
 * selection. lazyLoadData fills the list and restores the status that onDestroyView saved under
 * this class's tag, or else starts from a default DeviceStatus.
 */
package com.teltavo.mesh.switlight.ui.page.control

import android.os.Bundle
import androidx.lifecycle.Observer
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.DeviceStatus
import com.teltavo.mesh.switlight.constant.BaseSwitFragment
import com.teltavo.mesh.switlight.databinding.FragmentEffBinding
import com.teltavo.mesh.switlight.ui.adapter.EffAdapter
import com.teltavo.mesh.switlight.ui.widget.seekbar.CommonSeekBar
import com.teltavo.mesh.switlight.viewmodel.control.EffViewModel
import unnamed.isRGB
import unnamed.postData
import unnamed.refreshView

/**
 * 运行特效
 */
class EFFFragment : BaseSwitFragment<EffViewModel, FragmentEffBinding>() {
    private val tag = javaClass.simpleName
    private val mAdapter = EffAdapter()

    override fun createObserver() {
        mViewModel.devStatus.observeInFragment(this, Observer {
            if (it.needSend) {
                mViewModel.sendEFF(it)
            }
            // Sending happens before this check, so an update can be sent without redrawing the
            // controls.
            if (!it.needRefreshView) return@Observer
            mDatabind.seekbarIntensity.setProgress(it.intensity)
            // Seekbar progress starts at 0 while speed starts at 1, so speed 1 shows as progress
            // 0.
            mDatabind.seekbarSpeed.setProgress(it.speed - 1)

            // If no effect has a matching index, the previous selection stays.
            mAdapter.data.find { eff -> eff.index == it.effIndex }?.let { selItem ->
                mAdapter.selItem = selItem
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun layoutId(): Int {
        return R.layout.fragment_eff
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ViewClick()
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.selItem = mAdapter.getItem(position)
            mAdapter.notifyDataSetChanged()
            // The selection shows at once, and the posted status then goes through the observer,
            // which sends it if needSend is set.
            mViewModel.devStatus.value?.effIndex = mAdapter.getItem(position).index
            mViewModel.devStatus.postData()
        }
        // RGB controls count in tenths of a percent, so their range is 0–1000 instead of 0–100.
        mDatabind.seekbarIntensity.setMaxProgress(if (mViewModel.selectedControl?.value?.isRGB() == true) 1000 else 100)
        mDatabind.seekbarIntensity.setListener(object : CommonSeekBar.SeekbarListener {
            override fun onProgressChange(progress: Int, isFitter: Boolean, isEnd: Boolean) {
                mViewModel.devStatus.value?.intensity = progress
                // When isFitter is true the value is stored but not posted, so nothing is sent
                // until a later post.
                if (!isFitter) mViewModel.devStatus.postData()
            }

            override fun showProgress(progress: Int): String {
                return if (mViewModel.selectedControl?.value?.isRGB() == true)
                    // For example, progress 555 shows as "55.5%".
                    String.format("%.1f", progress / 10.0) + "%"
                else progress.toString() + "%"
            }
        })
        mDatabind.seekbarSpeed.setListener(object : CommonSeekBar.SeekbarListener {
            override fun onProgressChange(progress: Int, isFitter: Boolean, isEnd: Boolean) {
                mViewModel.devStatus.value?.speed = progress + 1
                if (!isFitter) mViewModel.devStatus.postData()
            }

            override fun showProgress(progress: Int): String {
                return (progress + 1).toString()
            }
        })
    }

    override fun lazyLoadData() {
        mDatabind.recyclerView.adapter = mAdapter
        mAdapter.setNewInstance(mViewModel.scenes.toMutableList())

        val preset = mViewModel.getPresetData(tag, -1) ?: DeviceStatus()
        mViewModel.devStatus.refreshView(preset, false)
        changeTime(preset.times)
    }

    private fun changeTime(type: Int) {
        // Only the button matching type gets a width-4 outline: 255 marks start, 0 stop and 1
        // one-time, and any other value clears all three.
        mDatabind.btnStart.strokeWidth = if (255 == type) 4 else 0
        mDatabind.btnStop.strokeWidth = if (0 == type) 4 else 0
        mDatabind.btnOneTime.strokeWidth = if (1 == type) 4 else 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This uses the same tag and -1 key that lazyLoadData reads back, and nothing is saved if
        // the status is null.
        mViewModel.setPresetData(tag, -1, mViewModel.devStatus.value ?: return)
    }

    inner class ViewClick {
        fun onTimes(type: Int) {
            changeTime(type)
            mViewModel.devStatus.value?.times = type
            mViewModel.devStatus.postData()
        }
    }
}
