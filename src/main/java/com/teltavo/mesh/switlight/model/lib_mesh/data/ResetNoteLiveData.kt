/*
 * Holds the node being reset and its reset state, posting itself to observers on each state
 * assignment and counting resends for retry decisions.
 */
package com.teltavo.mesh.switlight.model.lib_mesh.data

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode

class ResetNoteLiveData : UnPeekLiveData<ResetNoteLiveData>() {
    var mResetNote: ProvisionedMeshNode? = null

    private var resendCount = 0

    var state: State = State.Start
        set(value) {
            field = value
            postValue(this)
        }

    enum class State {
        Start,
        Success,
        ReSend,
        Failure,
        TimeOut
    }

    fun addResetCount() {
        resendCount++
    }

    fun needResend(): Boolean {
        // Counts 0 to 2 allow a resend, 3 stops; a null node never does.
        return resendCount < 3 && mResetNote != null
    }

    fun reset() {
        resendCount = 0
    }
}
