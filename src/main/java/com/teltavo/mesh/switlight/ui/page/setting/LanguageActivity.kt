/*
 * Lets the user pick the app language. The view model's languageType starts from the stored
 * choice. A pick stores the new type, updates the view model and applies the locale. It then
 * starts MainActivity in a new task so the whole UI is rebuilt in that language.
 */
package com.teltavo.mesh.switlight.ui.page.setting

import android.content.Intent
import android.os.Bundle
import com.teltavo.mesh.switlight.R
import com.teltavo.mesh.switlight.constant.BaseActivity
import com.teltavo.mesh.switlight.databinding.ActivityLanguageBinding
import com.teltavo.mesh.switlight.ui.page.MainActivity
import com.teltavo.mesh.switlight.util.LanguageUtil
import com.teltavo.mesh.switlight.viewmodel.LanguageViewModel

class LanguageActivity : BaseActivity<LanguageViewModel, ActivityLanguageBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ViewClick()
        mViewModel.languageType.postValue(LanguageUtil.getLanguageType(this))
    }

    override fun createObserver() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_language
    }

    inner class ViewClick {
        fun onBack() {
            finish()
        }


        /**
         * The type is saved before the restart so the relaunched MainActivity reads it. The
         * clear-task flag drops the activities already in the task, this one included, so no
         * screen keeps the old locale.
         */
        fun onLanguage(type: Int) {
            LanguageUtil.saveLanguageType(type)
            mViewModel.languageType.postValue(type)
            //重启
            LanguageUtil.setLocale(this@LanguageActivity,type)
            val intent = Intent(this@LanguageActivity, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }
}
