/*
 * Drop-down popup that offers control types (CtlType) for one control and reports the chosen one.
 * setData stores the control and the callback. onCreate binds the layout, wires each option to
 * close the popup and pass its CtlType, then runs initView to show or hide the colour options for
 * that control. Because setData reruns initView only once the binding exists, it may be called
 * before or after the popup is built.
 */
package com.teltavo.mesh.switlight.ui.page.popup

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.bean.CtlType
import com.teltavo.mesh.switlight.databinding.PopupSpinnerTypeBinding
import no.nordicsemi.android.mesh.ISwitControl
import unnamed.isRGB

class VerSbSpinnerPopup(context: Context) : AttachPopupView(context) {

    private lateinit var mBinding: PopupSpinnerTypeBinding
    /**
     * Must be set through setData before any option is tapped, since every click handler invokes
     * it.
     */
    private lateinit var mCallback: (CtlType) -> Unit
    private var mControl: ISwitControl? = null

    override fun getImplLayoutId() = R.layout.popup_spinner_type

    override fun onCreate() {
        super.onCreate()
        // Binds to the first child of the popup's content frame, not to the frame itself, so the
        // binding's views come from that child.
        mBinding = PopupSpinnerTypeBinding.bind((popupContentView as FrameLayout).getChildAt(0)).let {
            it.apply {
                // Each option closes the popup first and then passes its CtlType to the callback,
                // so the callback runs after dismiss has been called.
                findViewById<TextView>(R.id.tvNull).setOnClickListener {
                    dismiss()
                    mCallback.invoke(CtlType.NULL)
                }

                findViewById<TextView>(R.id.tvCCT_GM).setOnClickListener {
                    dismiss()
                    mCallback.invoke(CtlType.CCT_GM)
                }

                findViewById<TextView>(R.id.tvCCT_I).setOnClickListener {
                    dismiss()
                    mCallback.invoke(CtlType.CCT_I)
                }

                findViewById<TextView>(R.id.tvCT).setOnClickListener {
                    dismiss()
                    mCallback.invoke(CtlType.CT)
                }

                findViewById<TextView>(R.id.tvHSI_I).setOnClickListener {
                    dismiss()
                    mCallback.invoke(CtlType.HSI_I)
                }

                findViewById<TextView>(R.id.tvHue).setOnClickListener {
                    dismiss()
                    mCallback.invoke(CtlType.Hue)
                }

                findViewById<TextView>(R.id.tvSat).setOnClickListener {
                    dismiss()
                    mCallback.invoke(CtlType.Sat)
                }

                findViewById<TextView>(R.id.tvRed).setOnClickListener {
                    dismiss()
                    mCallback.invoke(CtlType.Red)
                }

                findViewById<TextView>(R.id.tvGreen).setOnClickListener {
                    dismiss()
                    mCallback.invoke(CtlType.Green)
                }

                findViewById<TextView>(R.id.tvBlue).setOnClickListener {
                    dismiss()
                    mCallback.invoke(CtlType.Blue)
                }
            }
        }
        initView()
    }

    private fun initView() {
        // Without a control every option stays visible
        val isRgb = mControl?.isRGB() ?: true

        // A non-RGB control hides seven options (red, green, blue, HSI_I, hue, saturation,
        // CCT_GM), leaving only NULL, CCT_I and CT. The else branch restores them all, so a popup
        // reused for an RGB control after a non-RGB one shows every option again.
        if (!isRgb) {
            mBinding.tvBlue.visibility = View.GONE
            mBinding.tvRed.visibility = View.GONE
            mBinding.tvGreen.visibility = View.GONE
            mBinding.tvHSII.visibility = View.GONE
            mBinding.tvHue.visibility = View.GONE
            mBinding.tvSat.visibility = View.GONE
            mBinding.tvCCTGM.visibility = View.GONE
        } else {
            mBinding.tvBlue.visibility = View.VISIBLE
            mBinding.tvRed.visibility = View.VISIBLE
            mBinding.tvGreen.visibility = View.VISIBLE
            mBinding.tvHSII.visibility = View.VISIBLE
            mBinding.tvHue.visibility = View.VISIBLE
            mBinding.tvSat.visibility = View.VISIBLE
            mBinding.tvCCTGM.visibility = View.VISIBLE
        }
    }

    fun setData(control: ISwitControl?, callback: (CtlType) -> Unit) {
        mCallback = callback
        mControl = control
        // Before onCreate mBinding is not set, so the view update waits for onCreate, which calls
        // initView itself.
        if (this::mBinding.isInitialized) {
            initView()
        }
    }
}
