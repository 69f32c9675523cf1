/*
 * Singleton no-argument function that returns a new, empty EventLiveData of provisioned mesh
 * nodes, usable as a factory.
 */
package com.teltavo.mesh.switlight.model.lib_mesh

import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode

/**
 * mBindKeyNote 的懒加载初始化，每次调用创建新的事件数据
 */

internal object NrfMeshRepositoryBindKeyNoteProvider :
    () -> EventLiveData<ProvisionedMeshNode> {
    override fun invoke(): EventLiveData<ProvisionedMeshNode> = EventLiveData()
}
