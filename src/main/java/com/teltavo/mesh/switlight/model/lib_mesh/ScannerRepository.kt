/*
 * Runs one low-latency BLE scan filtered by a service UUID and publishes two LiveData objects: the
 * lights found and whether a scan is running. Each result goes to
 * ScannerLiveData.deviceDiscovered. A failed scan only flips the state, and a timed scan is ended
 * by a handler post. Both LiveData classes publish themselves as their own value, so observers
 * read devices or isScanning from the object they receive.
 */
package com.teltavo.mesh.switlight.model.lib_mesh

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import androidx.lifecycle.LiveData
import com.teltavo.mesh.switlight.model.lib_mesh.data.ExtendedBluetoothDevice
import java.util.UUID

/** The one scanner, shared by adding lights and by looking for a proxy. */
val scannerInstance = ScannerRepository()

/** BLE scan for lights advertising one service; each light is listed once, with its latest advert. */
class ScannerRepository {

    val scannerResults = ScannerLiveData()
    val scannerState = ScannerStateLiveData()

    private val handler = Handler(Looper.getMainLooper())

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            scannerResults.deviceDiscovered(ExtendedBluetoothDevice(result))
        }

        override fun onScanFailed(errorCode: Int) {
            scannerState.scanningStopped()
        }
    }

    /** With timeout the scan stops by itself after SCAN_TIMEOUT, else it runs until stopScan. */
    fun startScan(filterUuid: UUID, timeout: Boolean) {
        // One scan at a time: a new one replaces the running scan and its timeout.
        stopScan()
        scannerState.startScanning()
        val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid(filterUuid)).build()
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner.startScan(listOf(filter), settings, scanCallback)
        // ::stopScan creates a new Runnable on each call, so it can only be cancelled by clearing
        // the handler as a whole, as stopScan does.
        if (timeout) handler.postDelayed(::stopScan, SCAN_TIMEOUT)
    }

    fun stopScan() {
        // Removes every pending post of this handler, including an earlier scan's timeout.
        handler.removeCallbacksAndMessages(null)
        BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner.stopScan(scanCallback)
        scannerState.scanningStopped()
    }

    /** Sets itself as its value whenever devices changed. */
    class ScannerLiveData : LiveData<ScannerLiveData>() {
        var devices: List<ExtendedBluetoothDevice> = emptyList()
            private set

        fun clear() {
            devices = emptyList()
            // LiveData notifies observers even when the value is the same object, so setting this
            // again is how a change is signalled.
            value = this
        }

        /** A light already listed keeps its place and takes the new advert. */
        fun deviceDiscovered(device: ExtendedBluetoothDevice) {
            // For example, with [A, B], a new advert from A gives [A', B] and one from C gives [A,
            // B, C]. A fresh list is built, so a list an observer already holds never changes
            // under it.
            val list = devices.toMutableList()
            val index = list.indexOfFirst { it.address == device.address }
            if (index < 0) list.add(device) else list[index] = device
            devices = list
            value = this
        }
    }

    class ScannerStateLiveData : LiveData<ScannerStateLiveData>() {
        var isScanning = false
            private set

        fun startScanning() {
            isScanning = true
            value = this
        }

        fun scanningStopped() {
            isScanning = false
            value = this
        }
    }

    companion object {
        private const val SCAN_TIMEOUT = 10_000L
    }
}
