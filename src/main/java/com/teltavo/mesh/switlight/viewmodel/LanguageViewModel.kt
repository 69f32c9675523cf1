/*
 * Holds the selected language type as an observable integer for the language screen.
 */
package com.teltavo.mesh.switlight.viewmodel

import androidx.lifecycle.MutableLiveData

import com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel

class LanguageViewModel : ControlViewModel() {

    //语言类型
    val languageType = MutableLiveData<Int>()

}
