/*
 * Runs a control screen of eight vertical slider rows, each assigned a mesh group, a provisioned
 * node or nothing, plus a master slider and blackout and key-lock toggles. initView registers the
 * eight row bindings, wires each row's slider and popups, clears pending find-light flags, loads
 * slot data with getData and sends a master level of 100. Row edits go into mProfessionData, whose
 * updates carry an updateIndex that createObserver uses to refresh one row, all rows, or only a
 * row's text before sending its level. The slot data is saved in onDestroy.
 */
package com.teltavo.mesh.switlight.ui.page.control

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.AllDevice
import com.teltavo.mesh.switlight.constant.BaseActivity
import com.teltavo.mesh.switlight.databinding.ActivityProfessionBinding
import com.teltavo.mesh.switlight.databinding.ItemVerSbBinding
import com.teltavo.mesh.switlight.ui.page.popup.PopSelectCtl
import com.teltavo.mesh.switlight.ui.page.popup.VerSbSpinnerPopup
import com.teltavo.mesh.switlight.ui.widget.seekbar.CommonSeekBar
import com.teltavo.mesh.switlight.viewmodel.control.ProfessionCtlViewModel
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.internal.CustomAdapt
import no.nordicsemi.android.mesh.Group
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import unnamed.designWidthInDp_Hor
import unnamed.getTag
import unnamed.showTag

/**
 * 专业参数面板
 */
class ProfessionActivity : BaseActivity<ProfessionCtlViewModel, ActivityProfessionBinding>(),
    CustomAdapt {
    /**
     * One lazily built popup, reused by every row's type selector.
     */
    private val mVerSbSpinner: VerSbSpinnerPopup by lazy { VerSbSpinnerPopup(this) }
    /**
     * A row's position in this list is its slot index in mProfessionData. updateView and the
     * observers index it directly, so it holds eight entries only after initView fills it.
     */
    val mItemViews: MutableList<ItemVerSbBinding> = arrayListOf()
    override fun layoutId(): Int = R.layout.activity_profession

    override fun createObserver() {
        mViewModel.mProfessionData.observeInActivity(this) { status ->
            Log.e("ProfessionActivity", "mProfessionData update ${status.updateIndex}")
            // -1 is ignored, -2 redraws all eight rows, and any other value names one slot.
            when (val index = status.updateIndex) {
                -1 -> return@observeInActivity
                -2 -> {
                    for (i in 0 until 8) updateView(i)
                }
                else -> {
                    // Only the text is refreshed here, not the slider, because the slider callback
                    // already moved it. For example, with updateIndex 3 and isOnlyProgress true,
                    // only row 3's label changes and its level is sent.
                    if (status.isOnlyProgress) {
                        mItemViews[index].tvProgress.text = status.getProgressTxt(index)
                        // Sending happens only when isFitter is false.
                        if (!status.isFitter) {
                            mViewModel.sendProfessional(status.getProfessionData(index))
                            // A linked slot also sends every other linked slot. For example, if
                            // slots 0, 2 and 5 are linked and 2 moves, slot 2 is sent, then 0 and
                            // 5.
                            if (status.getProfessionData(index).link) {
                                status.list.filter { it.link && it.index!=index }.forEach {
                                    mViewModel.sendProfessional(it)
                                }
                            }
                        }
                    } else {
                        // A full row refresh covers control and type changes.
                        updateView(index)
                    }
                }
            }
        }

        // Blackout state is sent to each slot that has a control; slots with a null control are
        // skipped by return@forEach. While blackout is on, every row slider is disabled.
        mViewModel.blackOut.observeInActivity(this) {
            mDatabind.tvBlack.isSelected = it
            mViewModel.mProfessionData.list.forEach { data ->
                mViewModel.sendBlackOut(it, data.control ?: return@forEach)
            }
            mItemViews.forEach { itemView -> itemView.seekbar.isEnabled = !it }
            mDatabind.seekbarMaster.isEnabled = !it
        }
        // Key lock disables the master slider, the blackout button and all four controls of every
        // row.
        mViewModel.keyLock.observeInActivity(this) {
            mDatabind.tvLock.isSelected = it
            mDatabind.seekbarMaster.isEnabled = !it
            mDatabind.tvBlack.isEnabled = !it
            mItemViews.forEach {itemView->
                itemView.seekbar.isEnabled=!it
                itemView.tvControl.isEnabled=!it
                itemView.tvType.isEnabled=!it
                itemView.imgLian.isEnabled=!it
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ViewClick()
        // The window draws under the status bar, so viewStatus is sized to the status bar height
        // below.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mDatabind.seekbarMaster.setListener(object : CommonSeekBar.SeekbarListener {
            override fun onProgressChange(progress: Int, isFitter: Boolean, isEnd: Boolean) {
                // The master level goes to AllDevice, unless the change is filtered.
                if (!isFitter) mViewModel.sendMaster(progress, AllDevice())
            }

            override fun showProgress(progress: Int) = "$progress%"
        })
        mDatabind.viewStatus.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself, so the resize runs once, on the first pre-draw.
                mDatabind.viewStatus.viewTreeObserver.removeOnPreDrawListener(this)
                mDatabind.viewStatus.layoutParams = mDatabind.viewStatus.layoutParams.also {
                    it.height = BarUtils.getStatusBarHeight()
                }
                return true
            }
        })
        mDatabind.layoutSB.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                mDatabind.layoutSB.viewTreeObserver.removeOnPreDrawListener(this)
                // The horizontal padding on both sides equals the status bar height; the vertical
                // padding is kept.
                mDatabind.layoutSB.setPadding(
                    BarUtils.getStatusBarHeight(),
                    mDatabind.layoutSB.paddingTop,
                    BarUtils.getStatusBarHeight(),
                    mDatabind.layoutSB.paddingBottom
                )
                return true
            }
        })
        // This order maps seekbar1 to seekbar8 onto slot indices 0 to 7.
        mItemViews.add(mDatabind.seekbar1)
        mItemViews.add(mDatabind.seekbar2)
        mItemViews.add(mDatabind.seekbar3)
        mItemViews.add(mDatabind.seekbar4)
        mItemViews.add(mDatabind.seekbar5)
        mItemViews.add(mDatabind.seekbar6)
        mItemViews.add(mDatabind.seekbar7)
        mItemViews.add(mDatabind.seekbar8)

        mItemViews.forEachIndexed { index, v ->
            initSeekbarView(v, index)
        }
        // Any group or node still flagged isFind has the flag cleared and gets a find-light
        // command.
        mViewModel.groups.value?.forEach {
            if (it.isFind) {
                it.isFind = false
                mViewModel.sendFindLight(it)
            }
        }
        mViewModel.nodes?.value?.forEach {
            if (it.isFind) {
                it.isFind = false
                mViewModel.sendFindLight(it)
            }
        }
        // After the data loads, the master slider is reset to 100 and that level is sent.
        mViewModel.getData()
        mDatabind.seekbarMaster.setProgress(100)
        mViewModel.sendMaster(100, AllDevice())
    }

    private fun initSeekbarView(sbBinding: ItemVerSbBinding, index: Int) {
        // After updateProgress, the slider and text of every other linked row are copied from
        // their stored progress. This keeps linked rows visually in step.
        sbBinding.seekbar.setCallback { progress, isFitter ->
            Log.e("initSeekbarView", "progress=$progress")
            sbBinding.tvProgress.text = mViewModel.mProfessionData.getProgressTxt(index)
            mViewModel.mProfessionData.updateProgress(index, progress, isFitter)
            if (mViewModel.mProfessionData.getProfessionData(index).link){
                mViewModel.mProfessionData.list.forEach {
                    if (it.link && it.index!=index){
                        mItemViews[it.index].seekbar.progress=it.progress
                        mItemViews[it.index].tvProgress.text=mViewModel.mProfessionData.getProgressTxt(it.index)
                    }
                }
            }
        }
        sbBinding.tvType.setOnClickListener {
            // Density is switched to the landscape design width before the popup is built, so the
            // popup is sized by the same scale as this screen.
            AutoSize.autoConvertDensity(this, designWidthInDp_Hor, true);
            XPopup.Builder(this)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onCreated(popupView: BasePopupView?) {
                        super.onCreated(popupView)
                    }
                }).atView(sbBinding.tvType)
                .asCustom(mVerSbSpinner).show()
            // The data and selection callback are attached after show(). The callback receives the
            // chosen control type for this slot.
            mVerSbSpinner.setData(mViewModel.mProfessionData.getProfessionData(index).control) {
                mViewModel.mProfessionData.updateCtlType(index, it)
                //更新后，重新读取进度条
                sbBinding.seekbar.progress =
                    mViewModel.mProfessionData.list.get(index).progress
                mItemViews[index].tvProgress.text=mViewModel.mProfessionData.getProgressTxt(index)
            }
        }

        sbBinding.tvControl.setOnClickListener {
            AutoSize.autoConvertDensity(this, designWidthInDp_Hor, true);
            showSelCtl(index)
        }

        sbBinding.imgLian.setOnClickListener {
            // Toggling the link only flips the stored flag and the icon state; nothing is sent
            // until a linked slider moves.
            val link = !sbBinding.imgLian.isSelected
            mViewModel.mProfessionData.getProfessionData(index).link = link
            sbBinding.imgLian.isSelected = link
        }
    }

    private fun updateView(updateIndex: Int) {
        val data = mViewModel.mProfessionData.getProfessionData(updateIndex)
        val itemView = mItemViews[updateIndex]
        // Groups and nodes get different label texts and background colors. An empty slot shows
        // "NULL", and only slots 4 to 7 (index > 3) get a background set in that case.
        when (val ctl = data.control) {
            is Group -> {
                itemView.tvControl.text = ctl.getTag()
                itemView.tvControl.setBackgroundColor(Color.parseColor("#CB262F"))
            }
            is ProvisionedMeshNode -> {
                itemView.tvControl.text = ctl.showTag()
                itemView.tvControl.setBackgroundColor(Color.parseColor("#F39801"))
            }
            else -> {
                itemView.tvControl.text = "NULL"
                if (updateIndex > 3) {
                    itemView.tvControl.setBackgroundColor(Color.parseColor("#F39801"))
                }
            }
        }
        itemView.tvType.text = data.ctlType.name
        // The max is set before the progress, so the stored progress is applied against this
        // slot's range.
        itemView.seekbar.maxValue = mViewModel.mProfessionData.getMaxProgress(updateIndex)
        itemView.seekbar.progress = data.progress
        mItemViews[updateIndex].tvProgress.text =
            mViewModel.mProfessionData.getProgressTxt(updateIndex)
        itemView.imgLian.isSelected = data.link
    }

    private fun showSelCtl(index: Int) {
        // A fresh popup is built each time; its callbacks and data are set after show().
        val mPopSelCtrl = PopSelectCtl(this)
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated(popupView: BasePopupView?) {
                    super.onCreated(popupView)
                }
            }).asCustom(mPopSelCtrl).show()
        mPopSelCtrl.setCallback {
            // The updated control comes back through the mProfessionData observer, which redraws
            // the row.
            mViewModel.mProfessionData.updateControl(index, it)
        }
        mPopSelCtrl.setFindLight {
            mViewModel.sendFindLight(it)
        }
        mPopSelCtrl.setData(mViewModel.nodes.value, mViewModel.groups.value)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The slot configuration is persisted when the screen is destroyed.
        mViewModel.saveData()
    }

    inner class ViewClick {
        fun onBack() {
            finish()
        }

        fun keyLock() {
            // A null value counts as false, so the first press turns the lock on. postValue
            // delivers the change through the observer in createObserver.
            mViewModel.keyLock.postValue(mViewModel.keyLock.value != true)
        }

        fun blackOut() {
            mViewModel.blackOut.postValue(mViewModel.blackOut.value != true)
        }
    }

    /**
     * AutoSize scales this screen by width, using designWidthInDp_Hor as the design width.
     */
    override fun isBaseOnWidth(): Boolean = true

    override fun getSizeInDp(): Float = designWidthInDp_Hor
}
