/*
 * Saves and reads the dimming index in shared preferences under the "dimming" key, returning 0
 * when nothing has been stored.
 */
package com.teltavo.mesh.switlight.viewmodel

import com.blankj.utilcode.util.SPUtils
import com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel

class SettingViewModel : ControlViewModel() {

    fun saveDimming(index:Int){
        SPUtils.getInstance().put("dimming",index)
    }

    fun getDimming():Int{
        return SPUtils.getInstance().getInt("dimming",0)
    }

}
