/*
 * Reads the device, MAC address and advertised name live from the stored scan result; name is null
 * when the advert has no record or no name.
 */
package com.teltavo.mesh.switlight.model.lib_mesh.data

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult

/** One light found by a scan, as its latest advert showed it. */
class ExtendedBluetoothDevice(val scanResult: ScanResult) {
    val device: BluetoothDevice get() = scanResult.device
    val address: String get() = device.address
    val name: String? get() = scanResult.scanRecord?.deviceName
}
