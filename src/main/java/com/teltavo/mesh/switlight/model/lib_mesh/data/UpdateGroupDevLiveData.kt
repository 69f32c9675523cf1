package com.teltavo.mesh.switlight.model.lib_mesh.data

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import no.nordicsemi.android.mesh.Group
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode

class UpdateGroupDevLiveData : UnPeekLiveData<UpdateGroupDevLiveData>() {
    lateinit var group: Group
    /**
     * Index into mUpdateList of the node being handled. If the list is null or the index is out of
     * range, setting state does nothing and the getters return null or 0.
     */
    var mUpdateIndex = 0

    var mUpdateList: MutableList<UpdateNote>? = null

    var state: Int
        get() = mUpdateList?.getOrNull(mUpdateIndex)?.state ?: 0
        set(state) {
            if ((mUpdateList?.size ?: 0) > mUpdateIndex) {
                mUpdateList?.get(mUpdateIndex)?.state = state
            }
        }

    val currentNote: ProvisionedMeshNode?
        get() {
            if ((mUpdateList?.size ?: 0) > mUpdateIndex) {
                return mUpdateList?.get(mUpdateIndex)?.note
            }
            return null
        }

    val currentType: Int
        get() {
            if ((mUpdateList?.size ?: 0) > mUpdateIndex) {
                return mUpdateList?.get(mUpdateIndex)?.type ?: 0
            }
            return 0
        }


    class UpdateNote(var note: ProvisionedMeshNode, var type: Int) {
        var state = 0
    }
}
