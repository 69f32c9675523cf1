/*
 * Extension helpers that connect Nordic mesh nodes and groups, stored mesh data and device-status
 * LiveData. Node names are split on "-" to get a display name, a type and a code. Vendor-model
 * lookups scan elements in map order and take the first VendorModel found, and a node's group
 * membership comes from that model's subscribed addresses. MeshInfo is saved on an IO coroutine
 * and turned into a Telink MeshConfiguration. Number helpers turn colors, levels and coordinates
 * into hue, saturation and two-byte payloads.
 */
package unnamed

import android.graphics.Color
import android.os.Looper
import android.util.SparseArray
import com.teltavo.mesh.switlight.MyApplication
import com.teltavo.mesh.switlight.bean.AllDevice
import com.teltavo.mesh.switlight.bean.DeviceStatus
import com.teltavo.mesh.switlight.bean.GroupInfo
import com.teltavo.mesh.switlight.bean.mesh.MeshAppKey
import com.teltavo.mesh.switlight.bean.mesh.MeshInfo
import com.teltavo.mesh.switlight.bean.mesh.NodeInfo
import com.teltavo.mesh.switlight.util.FileUtil
import com.teltavo.mesh.switlight.meshViewModel
import com.teltavo.mesh.switlight.nrfMeshInstance
import com.telink.ble.mesh.foundation.MeshConfiguration
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import no.nordicsemi.android.mesh.Group
import no.nordicsemi.android.mesh.ISwitControl
import no.nordicsemi.android.mesh.MeshNetwork
import no.nordicsemi.android.mesh.models.VendorModel
import no.nordicsemi.android.mesh.transport.Element
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import no.nordicsemi.android.mesh.utils.MeshAddress
import no.nordicsemi.android.mesh.utils.MeshParserUtils

/**
 * Any ISwitControl that is neither a node nor a group is shown as "NULL".
 */
fun ISwitControl.name() = when (this) {
    is ProvisionedMeshNode -> this.showName()
    is Group -> this.showName()
    else -> "NULL"
}

/**
 * The check is a case-sensitive substring match on "SWIT" anywhere in the name.
 */
fun ISwitControl.isRGB() = when (this) {
    is ProvisionedMeshNode -> this.nodeName.contains("SWIT")
    is Group -> this.name.contains("SWIT")
    else -> false
}

/**
 * Covers the elements the network reports for this group. The inner break ends the model loop, and
 * the null check then ends the element loop, so the first VendorModel found is returned, or null
 * if there is none.
 */
fun Group.getVendorModel(network: MeshNetwork): VendorModel? {
    val elements = network.getElements(this)
    var vendorModel: VendorModel? = null
    for (ele in elements) {
        for (model in ele.meshModels.values) {
            if (model is VendorModel) {
                vendorModel = model
                break
            }
        }
        if (vendorModel != null) {
            break
        }
    }
    return vendorModel
}

/**
 * The receiver is not used: every node in the network is scanned, and the first node that has a
 * vendor model decides the result.
 */
fun AllDevice.getVendorModel(network: MeshNetwork): VendorModel? {
    for (node in network.nodes) {
        val v = node.getVendorModel()
        if (v != null) {
            return v
        }
    }
    return null
}

fun Group.getVendorElement(network: MeshNetwork): Element? {
    val elements = network.getElements(this)
    return elements.firstOrNull { ele ->
        ele.meshModels.values.firstOrNull { it is VendorModel } != null
    }
}

fun ProvisionedMeshNode.getVendorModel(): VendorModel? {
    for (ele in this.elements.values) {
        for (model in ele.meshModels.values) {
            if (model is VendorModel) {
                return model
            }
        }

    }
    return null
}

/**
 * Subscribed addresses are checked in order against the loaded groups, and the first match wins.
 * The result is null when no groups are loaded, the node has no vendor model, or nothing matches.
 */
fun ProvisionedMeshNode.group(): Group? {
    val groups = nrfMeshInstance.groups.value ?: listOf()
    val subs = getVendorModel()?.subscribedAddresses ?: listOf()
    subs.forEach { sub ->
        groups.find { it.address == sub }?.also {
            return it
        }
    }
    return null
}

fun ProvisionedMeshNode.isInGroup(group: Group): Boolean {
    return getVendorModel()?.subscribedAddresses?.contains(group.address) ?: false
}

fun ProvisionedMeshNode.getVendorElement(): Element? {
    return elements.values.firstOrNull { ele ->
        ele.meshModels.values.firstOrNull { it is VendorModel } != null
    }
}

fun ProvisionedMeshNode.getMacAdr(): String {
    return MeshParserUtils.bytesToHex(
        MeshAddress.addressIntToBytes(this.unicastAddress),
        false
    );
}

/**
 * Both prefixes are removed wherever they occur in the name; a null name gives "".
 */
fun ProvisionedMeshNode.showName(): String {
    return (this.nodeName ?: "").replace("SWIT-", "").replace("TEMP-", "")
}

/**
 * Drops the first and last dash-separated parts, e.g. "SWIT-LED-A-01" gives "LED-A". A two-part
 * name gives "", and a name with no dash is returned unchanged.
 */
fun ProvisionedMeshNode.getType(): String {
    val list = nodeName.split("-").toMutableList()
    if (list.size >= 2) {
        list.removeAt(0)
        list.removeAt(list.size - 1)
    }
    return list.joinToString(("-"))
}

/**
 * "SWIT-LED-01" gives "01"; a name with no dash gives "".
 */
fun ProvisionedMeshNode.getCode(): String {
    val list = nodeName.split("-").toMutableList()
    if (list.size >= 2) {
        return list.last()
    }
    return ""
}

/**
 * split always returns at least one part, so this is the last dash-separated part, or the whole
 * name when it has no dash.
 */
fun ProvisionedMeshNode.showTag(): String {
    val list = (this.nodeName ?: "").split("-")

    if (list.isNotEmpty()) {
        return list.last()
    }
    return "0"
}

fun Group.showName() = "Group$index"

fun Group.getTag(): String {
    return "G${index}"
}

val INTERVAL_TIME = 60
/**
 * A node belongs to this group when its subList contains the group address.
 */
fun GroupInfo.deviceList(): List<NodeInfo> {
    return meshViewModel.getDeviceList().filter { node ->
        node.subList.find { it == this.address } != null
    }
}

/**
 * The save runs in GlobalScope on Dispatchers.IO, and the Deferred is not awaited, so this returns
 * before the file is written.
 */
fun MeshInfo.saveOrUpdate() {
    GlobalScope.async(Dispatchers.IO) {
        println("内部测试为主线程${Thread.currentThread() == Looper.getMainLooper().thread}")
        FileUtil.saveFile(MyApplication.instance, this@saveOrUpdate, "SWIT_MESH")
        return@async true
    }

    println("外部测试是否为主线程${Thread.currentThread() == Looper.getMainLooper().thread}")
}

/**
 * Device keys are keyed by mesh address and app keys by index. A null device or app-key list
 * leaves its map empty.
 */
fun MeshInfo.convertToConfiguration(): MeshConfiguration {
    val meshConfiguration = MeshConfiguration()
    meshConfiguration.deviceKeyMap = SparseArray()
    this.devices?.forEach { node: NodeInfo ->
        meshConfiguration.deviceKeyMap.put(node.meshAddress, node.deviceKey)
    }
    val netKey = this.defaultNetKey
    meshConfiguration.netKeyIndex = netKey.index
    meshConfiguration.networkKey = (netKey.key)
    meshConfiguration.appKeyMap = SparseArray()
    this.appKeyList?.forEach { appKey: MeshAppKey ->
        meshConfiguration.appKeyMap.put(appKey.index, appKey.key)
    }
    meshConfiguration.ivIndex = (this.ivIndex)
    meshConfiguration.sequenceNumber = (this.sequenceNumber)
    meshConfiguration.localAddress = (this.localAddress)
    return meshConfiguration
}

/**
 * HSV hue ranges from 0 to 360 and is truncated, not rounded. A hue of 0 is reported as 360, so
 * pure red 0xFFFF0000 gives 360.
 */
fun Int.toHue(): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    return if (hsv[0].toInt() == 0) {
        360
    } else {
        hsv[0].toInt()
    }
}

/**
 * Saturation is given as a percent from 0 to 100, rounded.
 */
fun Int.toSat(): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    return (hsv[1] * 100).roundToInt()
}

/**
 * Only the low 16 bits are kept, high byte first: 0x1234 gives [0x12, 0x34].
 */
inline fun Int.int2BytesBig(): ByteArray {
    return byteArrayOf((this shr 8).toByte(), (this and 0xFF).toByte())
}

/**
 * Low byte first: 0x1234 gives [0x34, 0x12].
 */
inline fun Int.int2BytesLittle(): ByteArray {
    return byteArrayOf((this and 0xFF).toByte(), (this shr 8).toByte())
}

/**
 * Each step adds 50 to a base of 2800 for RGB or 2700 otherwise. For example, level 10 non-RGB
 * gives 3200 = 0x0C80, sent as [0x80, 0x0C].
 */
inline fun Int.colorTempToByte(isRGB: Boolean): ByteArray {
    return (this * 50 + if (isRGB) 2800 else 2700).int2BytesLittle()
}



/**
 * 150 gives 50 and 0 gives -100; the result wraps outside the byte range.
 */
inline fun Int.gnToByte(): Byte {
    return (this - 100).toByte()
}


/**
 * The value is scaled by 1000 and rounded: 0.3127 gives 313 = 0x0139, sent as [0x39, 0x01].
 */
inline fun Double.xyToByte(): ByteArray {
    return (this * 1000).roundToInt().int2BytesLittle()
}

@Suppress("SuspiciousIndentation")
fun Group.deviceCount() {


}

/**
 * 设置当前值的发送和刷新标记后重新发送当前值
 */
fun EventLiveData<DeviceStatus>.postData(needSend: Boolean = true, refreshView: Boolean = false) {
    // The current value is changed in place and the same instance is posted again, so observers
    // see it with the new flags.
    this.apply {
        value?.needSend = needSend
        value?.needRefreshView = refreshView
        postValue(value)
    }

}

/**
 * Always marks the value for a view refresh; sending stays off unless requested.
 */
fun EventLiveData<DeviceStatus>.refreshView(value: DeviceStatus, needSend: Boolean = false) {
    value.needSend = needSend
    value.needRefreshView = true
    this.postValue(value)
}


val designWidthInDp_Ver = 375f
val designWidthInDp_Hor = 667f
