/*
 * Holds a CIENorm event stream on top of the shared control state.
 */
package com.teltavo.mesh.switlight.viewmodel.control

import com.teltavo.mesh.switlight.bean.CIENorm
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class CieViewModel : ControlViewModel() {
    var cieNorm = EventLiveData<CIENorm>()
}
