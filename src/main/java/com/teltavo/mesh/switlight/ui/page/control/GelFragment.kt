/*
 * Drives a gel control page where the user picks a gel family, a color temperature, a gel swatch
 * and an intensity, and each choice is written into the view model's devStatus. Choices from the
 * two spinner popups go through gelTypeLiveData and colorTemp, whose observers update the labels
 * and the swatch list. The devStatus observer sends the gel when needSend is set and redraws the
 * page when needRefreshView is set. The status is read from preset storage under the class name
 * with index -1 on start and written back in onDestroyView.
 */
package com.teltavo.mesh.switlight.ui.page.control

import android.os.Bundle
import androidx.lifecycle.Observer
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.DeviceStatus
import com.teltavo.mesh.switlight.bean.GELType
import com.teltavo.mesh.switlight.constant.BaseSwitFragment
import com.teltavo.mesh.switlight.databinding.FragmentGelBinding
import com.teltavo.mesh.switlight.ui.adapter.GelAdapter
import com.teltavo.mesh.switlight.ui.page.popup.ColorTempTypePopup
import com.teltavo.mesh.switlight.ui.page.popup.GelSpinnerPopup
import com.teltavo.mesh.switlight.ui.widget.seekbar.CommonSeekBar
import com.teltavo.mesh.switlight.viewmodel.control.GelViewModel
import unnamed.postData
import unnamed.refreshView

class GelFragment : BaseSwitFragment<GelViewModel, FragmentGelBinding>() {
    private val tag = javaClass.simpleName
    private val mGelSpinner by lazy { GelSpinnerPopup(requireContext()) }
    private val mColorTempSpinner by lazy { ColorTempTypePopup(requireContext()) }
    private val mAdapter = GelAdapter()

    override fun layoutId(): Int =R.layout.fragment_gel

    override fun createObserver() {
        // Records the family in the status and swaps the list to that family's swatches, but does
        // not post devStatus, so nothing is sent here.
        mViewModel.gelTypeLiveData.observeInFragment(this, Observer {
            mViewModel.devStatus.value?.gelType =it
            mAdapter.setNewInstance(mViewModel.getColorPaper(it).toMutableList())
            mDatabind.tvSpinner.text=it.name
            mDatabind.imgSpinner.setImageResource(it.getIcon())
        })
        mViewModel.colorTemp.observeInFragment(this, Observer {
            // Only two labels exist: 0 shows 3200K and any other value shows 5600K.
            mDatabind.tvCCT.text = if (it==0) "3200K" else "5600K"
            mViewModel.devStatus.value?.gelColorTemp =it
            mViewModel.devStatus.postData()
        })
        mViewModel.devStatus.observeInFragment(this, Observer {
            if (it.needSend) mViewModel.sendGEL(it)
            if (it.needRefreshView) {
                with(mDatabind) {
                    seekbarIntensity.setProgress(it.intensity)
                    // Highlights the swatch whose gel index matches the status; if the current
                    // list has none, the previous highlight stays.
                    mAdapter.data.firstOrNull { item ->
                        item.getGelIndex() == it.gelIndex
                    }?.let { gel ->
                        mAdapter.selItem = gel
                        mAdapter.notifyDataSetChanged()
                    }
                    val gelType = it.gelType
                    tvSpinner.text=gelType.name
                    imgSpinner.setImageResource(gelType.getIcon())

                    val temp = it.gelColorTemp
                    tvCCT.text = if (temp == 0) "3200K" else "5600K"
                    val status = mViewModel.devStatus.value?:return@Observer
                    status.gelColorTemp=temp
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ViewClick()
        // postValue is delivered on a later main-thread pass, so the gel-type observer runs after
        // devStatus is assigned below and writes ROSCO into that status.
        mViewModel.gelTypeLiveData.postValue(GELType.ROSCO)
        mViewModel.devStatus.value =mViewModel.getPresetData(tag, -1)?:DeviceStatus()
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.selItem = mAdapter.getItem(position)
            mAdapter.notifyDataSetChanged()
            // The highlight changes at once, while the device change goes out through the posted
            // status.
            mViewModel.devStatus.value?.gelIndex = mAdapter.getItem(position).getGelIndex()
            mViewModel.devStatus.postData()
        }
        mAdapter.addChildClickViewIds(R.id.imgCollect)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item =mAdapter.getItem(position)
            if (view.id == R.id.imgCollect) {
                item.isCollect = !item.isCollect
                mAdapter.notifyItemChanged(position)
                // In the Collect family the row is dropped on unfavoriting, so that list holds
                // only favorites.
                if (item.isCollect) {
                    mViewModel.addCollect(item)
                } else {
                    mViewModel.removeCollect(item)
                    if (mViewModel.gelTypeLiveData.value == GELType.Collect) {
                        mAdapter.remove(item)
                    }
                }
            }
        }
        mDatabind.seekbarIntensity.setListener(object : CommonSeekBar.SeekbarListener{
            override fun onProgressChange(progress: Int, isFitter: Boolean, isEnd: Boolean) {
                mViewModel.devStatus.value?.intensity =progress
                // Intensity is stored on every move but posted only when isFitter is false, so
                // those moves wait for a later post.
                if (!isFitter) mViewModel.devStatus.postData()
            }
            override fun showProgress(progress: Int): String {
                // Progress counts tenths of a percent, so 523 shows as "52.3%".
                return "${String.format("%.1f", progress/10.0)}%"
            }
        })
    }

    override fun lazyLoadData() {
        mDatabind.recyclerView.adapter =mAdapter
        // Reads the stored preset again so the list matches the stored gel family.
        val deviceStatus = mViewModel.getPresetData(tag, -1)?:DeviceStatus()
        mAdapter.setNewInstance(mViewModel.getColorPaper(deviceStatus.gelType).toMutableList())
        mViewModel.devStatus.refreshView(deviceStatus, false)
    }
    inner class ViewClick {
        fun showGelSpinner(){
           XPopup.Builder(requireContext())
                .setPopupCallback(object : SimpleCallback(){
                    override fun onCreated(popupView: BasePopupView?) {
                        super.onCreated(popupView)
                        // The selection callback is attached once the popup is created, and the
                        // chosen value is posted to the LiveData observed in createObserver.
                        mGelSpinner.setData {
                           mViewModel.gelTypeLiveData.postValue(it)
                        }
                    }
                })
                .atView(mDatabind.tvSpinner)
                .asCustom(mGelSpinner).show()
        }
        fun showColorTempSpinner(){
           XPopup.Builder(requireContext())
                .setPopupCallback(object : SimpleCallback(){
                    override fun onCreated(popupView: BasePopupView?) {
                        super.onCreated(popupView)
                        mColorTempSpinner.setData {
                            mViewModel.colorTemp.postValue(it)
                        }
                    }
                })
                .atView(mDatabind.tvCCT)
                .asCustom(mColorTempSpinner).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saves under the same key the page reads on start; nothing is saved when devStatus holds
        // no value.
        val status =mViewModel.devStatus.value?:return
        mViewModel.setPresetData(tag, -1, status)
    }

}
