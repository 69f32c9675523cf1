/*
 * A center dialog for renaming a device. setData stores a type prefix, the current name and a
 * callback, and onCreate binds the views, limits the name field and wires the buttons. initData
 * copies the stored values into the views and runs from both onCreate and setData, so either call
 * order ends with the fields filled. Before binding, the null-safe calls make initData do nothing.
 * Apply passes the edited name text to the callback.
 */
package com.teltavo.mesh.switlight.ui.page.popup

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import com.lxj.xpopup.core.CenterPopupView
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.databinding.PopupEditDevBinding
import kotlin.text.Regex

class EditDevPopup(context: Context) : CenterPopupView(context) {

    private var mBinding: PopupEditDevBinding? = null
    private var type: String? = null
    private var name: String? = null
    private var mCallback: ((String/*name*/) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.popup_edit_dev

    override fun onCreate() {
        super.onCreate()

        mBinding = PopupEditDevBinding.bind(contentView)

        mBinding?.tvDevName?.inputType = InputType.TYPE_CLASS_TEXT
        // The length filter caps the name at 5 characters. The second filter drops a whole
        // insertion if any character in it is not an ASCII letter or digit, so pasting "ab-c" adds
        // nothing; returning null keeps the input as typed.
        mBinding?.tvDevName?.filters = arrayOf(
           InputFilter.LengthFilter(5),
            InputFilter { source, start, end, dest, dstart, dend ->
                val alphanumericPattern = Regex("^[a-zA-Z0-9]+$")
                for (i in start until end) {
                    if (!alphanumericPattern.matches(source[i].toString())) {
                        return@InputFilter ""
                    }
                }
                null
            }

        )

        mBinding?.btnCancel?.setOnClickListener {
            dismiss()
        }
        mBinding?.btnApply?.setOnClickListener {
            mCallback?.invoke(mBinding?.tvDevName?.text?.toString() ?: "")
            dismiss()
        }
        initData()
    }

    private fun initData() {
        mBinding?.tvDevType?.setText("$type-")
        mBinding?.tvDevName?.setText(name ?: "")
        mBinding?.tvDevName?.setSelection(mBinding?.tvDevName?.text?.length?:0)
    }



    fun setData(type: String, name: String, callback: (String) -> Unit) {
        this.type = type
        this.name = name
        this.mCallback = callback
        initData()
    }
    class AlphanumericInputFilter : InputFilter {
        override fun filter(
            source: CharSequence, start: Int, end: Int,
            dest: Spanned, dstart: Int, dend: Int
        ): CharSequence? {
            for (i in start until end) {
                if (!Character.isLetterOrDigit(source[i])) {
                    return ""  // 只允许字母和数字，非法字符被替换为空字符串
                }else if(i>=5){
                    return ""
                }
            }
            return null  // 合法输入，保持不变
        }
    }

}
