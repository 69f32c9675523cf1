/*
 * Publishes itself as its value, so observers re-read the network; appKeys reads through to the
 * network on every call.
 */
package com.teltavo.mesh.switlight.model.lib_mesh.data

import androidx.lifecycle.LiveData
import no.nordicsemi.android.mesh.ApplicationKey
import no.nordicsemi.android.mesh.MeshNetwork

/** The mesh network; refresh sets it again after it changed. */
class MeshNetworkLiveData(val meshNetwork: MeshNetwork) : LiveData<MeshNetworkLiveData>() {
    val appKeys: List<ApplicationKey> get() = meshNetwork.appKeys

    fun refresh() {
        value = this
    }
}
