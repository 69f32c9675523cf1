/*
 * Holds one state that starts at Connecting. Because the setter calls setValue, it must run on the
 * main thread, and every assignment reaches observers, even one that repeats the same state.
 */
package com.teltavo.mesh.switlight.model.lib_mesh.data

import androidx.lifecycle.LiveData

/** Progress of adding one light; every assignment to state sets this whole object as its value. */
class ProvisioningStatusLiveData : LiveData<ProvisioningStatusLiveData>() {
    var state: State = State.Connecting
        set(value) {
            field = value
            setValue(this)
        }

    /** In the order they happen; Configured means the node's composition is known, ready for its app key. */
    enum class State {
        Connecting,
        /**
         * Changing the order of Invited through DataSent changes which states a disconnect marks
         * as Failed.
         */
        Invited,
        CapabilitiesReceived,
        DataSent,
        Complete,
        Configured,
        Failed
    }
}
