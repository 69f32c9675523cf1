/*
 * Switches app resources between Chinese and English and stores the choice in SPUtils under the
 * key "language", where 1 means Chinese and anything else English. Saving the type does not change
 * the locale; only setLocale applies it. getLanguageType falls back to the current configuration
 * when nothing is stored.
 */
package com.teltavo.mesh.switlight.util

import android.content.Context
import android.content.res.Configuration

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils

import java.util.Locale

object LanguageUtil {

    /**
     * 根据不同类型设置语言
     */
    fun setLocale(context: Context, type: Int) {
        // Only type 1 selects zh; 0, -1 or any other value selects en.
        val locale = Locale(if (type == 1) "zh" else "en")
        LogUtils.e("setLocale","setLocale  = $locale")
        // Changes the process-wide default locale as well as this context's resources.
        Locale.setDefault(locale)

        // 创建新的配置对象并设置语言
        val config = Configuration()
        config.locale = locale

        // 更新资源配置
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    /**
     * 判断当前语言是否是中文
     */
    fun isZh(context: Context): Boolean {
        val locale = context.resources.configuration.locale
        val language = locale.language
        // Checks only the language code, so region variants of Chinese also return true.
        return language.endsWith("zh")
    }

    /**
     * 存储当前选择语言方式 1  中文  其他英文
     */
    fun saveLanguageType(type: Int) {
        SPUtils.getInstance().put("language", type)
    }

    /**
     * 获取当前存储语言方式
     */
    fun getLanguageType(context: Context): Int {
        var type = SPUtils.getInstance().getInt("language", -1)
        // -1 marks that no choice has been saved, so the current resource language decides.
        if (type == -1) {
            type = if (isZh(context)) 1 else 0
        }
        return type
    }

    /**
     * 获取当前语言对应文本描述
     */
    fun getLanguageTxt(context: Context): String {
        // The default is computed before the lookup but used only when nothing is stored, so the
        // type always matches getLanguageType.
        val type = SPUtils.getInstance().getInt("language", getLanguageType(context))
        return when (type) {
            1 -> "简体中文"
            else -> "English"
        }
    }
}
