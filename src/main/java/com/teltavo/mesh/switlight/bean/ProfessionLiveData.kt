/*
 * Holds eight light-control channels and posts itself as LiveData after each change. Every update
 * method changes one channel and records the changed index in mUpdateIndex (-2 for all). It sets
 * the progress-only and fitter flags, then posts this same instance, so observers read those flags
 * to decide what to refresh. Ranges come from getMaxProgress, and getProgressTxt and sendValue
 * turn the raw progress into display text or an outgoing value.
 */
package com.teltavo.mesh.switlight.bean

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import no.nordicsemi.android.mesh.ISwitControl
import unnamed.isRGB
import kotlin.math.roundToInt

class ProfessionLiveData : UnPeekLiveData<ProfessionLiveData>() {
    private var mIsFitter = false
    private var mOnlyProgress = false

    private val mList: ArrayList<ProfessionData> = ArrayList<ProfessionData>()

    /**
     * 更新的通道(-2代表多有通道都更新)
     */
    private var mUpdateIndex = -1

    init {
        for (i in 0 until 8) {
            // Channel indexes are fixed at 0 to 7, and every index parameter below must stay in
            // that range.
            mList.add(ProfessionData(i))
        }
    }

    fun updateControl(index: Int, control: ISwitControl) {
        mOnlyProgress = false
        mList[index].control = control
        mUpdateIndex = index
        postValue(this)
    }

    fun updateCtlType(index: Int, ctlType: CtlType) {
        mOnlyProgress = false
        // The ratio is taken with the old type's maximum before the type changes, so the slider
        // keeps its relative position: Red at 128 of 255 becomes Hue round(360 × 0.502) = 181.
        val percent = mList[index].progress.toDouble() / getMaxProgress(index)
        mList[index].ctlType = ctlType
        mList[index].progress = (getMaxProgress(index) * percent).roundToInt()
        mUpdateIndex = index
        postValue(this)
    }

    fun updateProgress(index: Int, progress: Int, isFitter: Boolean) {
        mOnlyProgress = true
        mList[index].progress = progress
        mUpdateIndex = index
        mIsFitter = isFitter
        // Other linked channels follow only when the moved channel is itself linked; for example,
        // Hue at 180 of 360 sets a linked Red channel to round(255 × 0.5) = 128.
        if (mList[index].link) {
            val percent = progress.toDouble() / getMaxProgress(index)
            // 联动的通道按各自的最大值同比例更新
            mList.forEachIndexed { i, professionData ->
                if (professionData.link) {
                    professionData.progress = (getMaxProgress(i) * percent).roundToInt()
                }
            }
        }
        postValue(this)
    }

    fun updateAll() {
        mOnlyProgress = false
        // -2 tells observers to refresh every channel, and the fitter flag is cleared.
        mUpdateIndex = -2
        mIsFitter = false
        postValue(this)
    }

    val isFitter: Boolean
        get() = mIsFitter

    fun getProfessionData(index: Int): ProfessionData {
        return mList[index]
    }

    val updateIndex: Int
        get() = mUpdateIndex

    val list: List<ProfessionData>
        get() = mList

    val isOnlyProgress: Boolean
        get() = mOnlyProgress

    fun getProgressTxt(index: Int): String {
        val data = mList[index]
        return when (data.ctlType) {
            CtlType.Hue -> "${data.progress}°"
            // HSI_I runs from 0 to 1000 and is shown in tenths, so 456 reads "45.6%".
            CtlType.HSI_I -> String.format("%.1f", data.progress / 10.0) + "%"
            CtlType.CCT_I -> {
                if (data.control?.isRGB() == true) {
                    String.format("%.1f", data.progress / 10.0) + "%"
                } else {
                    "${data.progress}%"
                }
            }
            CtlType.Blue, CtlType.Red, CtlType.Green -> data.progress.toString()
            CtlType.CCT_GM -> {
                // Progress runs from 0 to 200 and is centred on 100, so 150 shows "0.50" and 0
                // shows "-1.00".
                String.format("%.2f", (data.progress - 100) / 100.0)
            }
            CtlType.CT -> {
                // Each step is 50 K: RGB controls span 2800 K to 10000 K at the 144 maximum, and
                // others span 2700 K to 6500 K at 76.
                val kelvin =
                    if (data.control?.isRGB() == true) 2800 + (data.progress) * 50 else 2700 + ((data.progress) * 50)
                "${kelvin}K"
            }
            else -> {
                "${data.progress}%"
            }
        }
    }

    fun getMaxProgress(index: Int): Int {
        val data = mList[index]
        return when (data.ctlType) {
            CtlType.Hue -> 360
            CtlType.HSI_I -> 1000
            CtlType.CCT_I -> {
                if (data.control?.isRGB() == true) 1000 else 100
            }
            CtlType.CT -> {
                if (data.control?.isRGB() == true) 144 else 76
            }
            CtlType.Blue, CtlType.Red, CtlType.Green -> 255
            CtlType.CCT_GM -> 200
            else -> {
                100
            }
        }
    }

    data class ProfessionData(var index: Int) {
        var control: ISwitControl? = null
        var link = false
        var progress = 0
        var ctlType = CtlType.Blue

        //发送数值 CCT_GM、CT要实际数值 其他为进度
        val sendValue: Int
            get() = when (ctlType) {
                CtlType.CCT_GM -> {
                    progress - 100
                }
                CtlType.CT -> {
                    if (control?.isRGB() == true) 2800 + (progress) * 50 else 2700 + ((progress) * 50)
                }
                else -> progress
            }


    }
}
