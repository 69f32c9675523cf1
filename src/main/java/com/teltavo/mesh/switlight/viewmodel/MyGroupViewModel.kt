/*
 * Changes which nodes are subscribed to the selected group, one node at a time. updateGroup or
 * delDevFromGroup builds a list of UpdateNote entries (0 removes, 1 adds), stores it in
 * mGroupUpdate with index 0 and calls doNext. Each step sends the current entry's change and sets
 * a one-second timeout. A matching ConfigModelSubscriptionStatus or the timeout records the state,
 * advances the index and calls doNext again. Once mGroupUpdate has no current note, the mesh
 * message observer is removed.
 */
package com.teltavo.mesh.switlight.viewmodel

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.Observer

import com.teltavo.mesh.switlight.model.lib_mesh.data.UpdateGroupDevLiveData
import com.teltavo.mesh.switlight.model.lib_mesh.data.UpdateGroupDevLiveData.UpdateNote
import com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel

import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

import no.nordicsemi.android.mesh.Group
import no.nordicsemi.android.mesh.transport.ConfigModelSubscriptionStatus
import no.nordicsemi.android.mesh.transport.ConfigStatusMessage
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode

import unnamed.getMacAdr
import unnamed.getVendorModel

open class MyGroupViewModel : ControlViewModel() {

    /**
     * The cast throws if the selected control is not a Group, including when it is null.
     */
    val group:Group get() = selectedControl.value as Group

    /**
     * Group与子设备变化
     * 用于分组统一赋值回调
     * 防止多次回调
     */
    val mGroupUpdate = UpdateGroupDevLiveData()

    private var mHandler:Handler = Handler(Looper.getMainLooper())

    /**
     * Seeded from group when the view model is built, so the selected control must already be a
     * Group then. postValue is asynchronous, which is why the update methods return early while
     * value is still null.
     */
    val mGroup = EventLiveData<Group>().apply {
        postValue(group)
    }

    /**
     * Only a subscription status whose elementAddress equals the current node's unicast address
     * advances the queue. SUCCESS sets state 1 and any other status sets -1; all other messages
     * are only logged.
     */
    private var observer :Observer<MeshMessage> = Observer {
        it?.let {
            Log.e("MyGroupViewModel", "MeshMessage=address=" + it.message+" "+it.javaClass.simpleName)
            if (it is ConfigModelSubscriptionStatus && mGroupUpdate.mUpdateList != null) {
                if (mGroupUpdate.currentNote != null && it.elementAddress == mGroupUpdate.currentNote!!.unicastAddress) {
                    Log.e("MyGroupViewModel", "MeshMessage=elementAddress="+it.elementAddress+"  "+mGroupUpdate.currentNote?.unicastAddress+"  "+it.statusCode+" "+it.statusCodeName)
                    if (it.statusCode== ConfigStatusMessage.StatusCodeNames.SUCCESS.statusCode){
                        mGroupUpdate.state = 1
                    }else{
                        mGroupUpdate.state = -1
                    }
                    mGroupUpdate.mUpdateIndex = mGroupUpdate.mUpdateIndex+1
                    doNext()
                }
            }
        }
    }

    /**
     * 更新Group的设备列表
     */
    fun updateGroup(checkedNodes: List<ProvisionedMeshNode>) {
        val group = mGroup.value ?: return
        // Attached before any change is sent so replies are caught; doNext removes it when the
        // list runs out.
        meshMessage.observeForever(observer)
        //先更新整个Group的list
        val changeList = ArrayList<UpdateNote>()
        val groupAdr = group.address
        // The group takes the first checked node's name, or the literal text "null" when nothing
        // is checked.
        group.name = if (checkedNodes.isEmpty()) "null" else checkedNodes[0].nodeName
        networkLiveData.meshNetwork.updateGroup(group)
        // Compares each node's current vendor-model subscription with the checked list, matched by
        // MAC. Subscribed but unchecked queues a removal (0), unsubscribed but checked queues an
        // addition (1), and unchanged nodes are skipped.
        nodes.value?.forEach { node ->
            val old = node.getVendorModel()?.subscribedAddresses?.contains(groupAdr) == true
            val news = checkedNodes.any { it.getMacAdr() == node.getMacAdr() }
            if (old && !news) {
                changeList.add(UpdateNote(node, 0))
            } else if (!old && news) {
                changeList.add(UpdateNote(node, 1))
            }
        }
        mGroupUpdate.mUpdateList = changeList
        mGroupUpdate.group = group
        mGroupUpdate.mUpdateIndex = 0
        doNext()
    }

    /**
     * 删除Group下指定设备
     */
    fun delDevFromGroup(node: ProvisionedMeshNode){
        val group = mGroup.value ?: return
        meshMessage.observeForever(observer)
        val changeList = ArrayList<UpdateNote>()
        changeList.add(UpdateNote(node,0))
        mGroupUpdate.mUpdateList = changeList
        mGroupUpdate.group = group
        mGroupUpdate.mUpdateIndex = 0
        doNext()
    }

    private fun doNext() {
        // Cancels the pending timeout so a reply and a stale timeout cannot both advance the index
        // for the same node.
        mHandler.removeCallbacksAndMessages(null)
        // Publishes progress at every step, including the final one with no current note.
        mGroupUpdate.postValue(mGroupUpdate)
        //执行下一条,APP/node/key
        val node = mGroupUpdate.currentNote
        if (node == null) {//完成
            meshMessage.removeObserver(observer)
            return
        }
        val type = mGroupUpdate.currentType
        if (type == 0) {//删除设备
            removeGroupDevice(node, mGroupUpdate.group)
        } else {//添加设备
            addGroupDevice(node, mGroupUpdate.group)
        }
        // If no matching status arrives within 1000 ms, the node is marked failed (-1) and the
        // queue moves on.
        mHandler.postDelayed(
            {
                mGroupUpdate.state = -1
                mGroupUpdate.mUpdateIndex = mGroupUpdate.mUpdateIndex+1
                doNext()
            },
            1000
        )
    }

}
