/*
 * Saves and restores the eight profession control slots held in mProfessionData. saveData flattens
 * each slot into a string-keyed map and stores the JSON list under Profession_data. getData parses
 * that list back, matches saved devices against the current nodes and groups, then calls
 * updateAll. Device lookup finds only devices already present in nodes and groups when getData
 * runs.
 */
package com.teltavo.mesh.switlight.viewmodel.control

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.teltavo.mesh.switlight.bean.CtlType
import com.teltavo.mesh.switlight.bean.ProfessionLiveData
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import no.nordicsemi.android.mesh.Group
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import unnamed.getMacAdr

class ProfessionCtlViewModel : ControlViewModel() {

    var mProfessionData = ProfessionLiveData()
    var blackOut = EventLiveData<Boolean>()
    var keyLock = EventLiveData<Boolean>()

    fun saveData() {

        val list = mutableListOf<Map<String, Any?>>()
        // Slots 0 to 7 are always written, so the stored list holds eight maps.
        for (i in 0 until 8) {
            val data = mProfessionData.getProfessionData(i)
            // devType is "0" for no control, "1" for a node keyed by getMacAdr(), and "2" for a
            // group keyed by its address. Index, progress, devType and the group address are
            // stored as strings so the String casts in getData hold, since Gson reads untyped
            // numbers back as Double.
            list.add(mapOf(
                "index" to data.index.toString(),
                "ctlType" to data.ctlType,
                "progress" to data.progress.toString(),
                "link" to data.link,
                "devType" to if (data.control == null) "0" else if (data.control is Group) "2" else "1",
                "devKey" to if (data.control is Group) (data.control as Group).address.toString() else if (data.control is ProvisionedMeshNode) (data.control as ProvisionedMeshNode).getMacAdr() else 0
            ))
        }
        val json = GsonUtils.toJson(list)
        SPUtils.getInstance().put("Profession_data", json)
    }

    fun getData() {
        val json = SPUtils.getInstance().getString("Profession_data")
        // When nothing has been saved, every slot gets CtlType.NULL.
        if (TextUtils.isEmpty(json)) {
            //获取默认数据
            repeat(8) {
                if (it < 4) {
                    mProfessionData.updateCtlType(it, CtlType.NULL)
                } else {
                    mProfessionData.updateCtlType(it, CtlType.NULL)
                }
            }
            mProfessionData.updateAll()
            return
        }
        val list = GsonUtils.fromJson<List<Map<String, Any>>>(json, GsonUtils.getListType(GsonUtils.getMapType(String::class.java,Any::class.java)))
        list.forEach {
            val data = mProfessionData.getProfessionData((it["index"] as String).toInt())
            data.ctlType = CtlType.valueOf(it["ctlType"] as String)
            data.progress = (it["progress"] as String).toInt()
            data.link = it["link"] as Boolean
            // For "1" or "2", a device that is no longer present sets control to null. A "0"
            // leaves control as it was.
            when (it["devType"]) {
                "1" -> {
                    data.control = nodes.value?.firstOrNull { node ->
                        node.getMacAdr() == it["devKey"]
                    }
                }

                "2" -> {
                    val address = (it["devKey"] as String).toInt()
                    data.control = groups.value?.firstOrNull { group ->
                        group.address == address
                    }
                }
            }
        }

        mProfessionData.updateAll()
    }
}
