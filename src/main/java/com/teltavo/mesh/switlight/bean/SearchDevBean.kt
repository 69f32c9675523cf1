/*
 * Holds one scan result per device. Every field has a default except bluetoothDevice, which throws
 * if it is read before it is set.
 */
package com.teltavo.mesh.switlight.bean

import android.bluetooth.BluetoothDevice
import com.teltavo.mesh.switlight.bean.mesh.NetworkingState
import com.teltavo.mesh.switlight.bean.mesh.NodeInfo

/**
 * A scanned, unprovisioned device with its provisional NodeInfo and its pairing step.
 */
class SearchDevBean {
    var nodeInfo = NodeInfo()
    var rssi = 0
    lateinit var bluetoothDevice: BluetoothDevice
    var oobInfo = 0
    var state = NetworkingState.IDLE
    var pid = ""
}
