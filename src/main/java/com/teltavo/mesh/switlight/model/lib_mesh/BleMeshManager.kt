/*
 * Holds one Bluetooth LE connection whose role is fixed by isProxy before connecting. During
 * connection the library asks the GATT callback whether the role's service is present. That check
 * also caches the service's two characteristics, which initialize and sendPdu rely on. initialize
 * raises the MTU and subscribes to data out, passing each notification to onPdu. Outgoing PDUs are
 * queued as writes to data in.
 */
package com.teltavo.mesh.switlight.model.lib_mesh

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID
import no.nordicsemi.android.ble.BleManager

/**
 * The GATT link to one light, through Nordic's BLE library: the mesh provisioning service while a
 * light is added, the mesh proxy service otherwise. PDUs are written to the service's data in; what
 * the light notifies on its data out goes to onPdu.
 */
class BleMeshManager(context: Context) : BleManager(context) {

    /** Set before connecting: true for a proxy link, false for a provisioning link. */
    var isProxy = false

    /**
     * Receives every notified PDU; the default drops it until a listener is assigned.
     */
    var onPdu: (ByteArray) -> Unit = {}

    private var dataIn: BluetoothGattCharacteristic? = null
    private var dataOut: BluetoothGattCharacteristic? = null

    val appContext: Context get() = context

    /**
     * The library times its delays (service discovery, retries) on a java.util.Timer thread; here they
     * go to the main looper, where its callbacks run, so they keep the app's one clock.
     */
    override fun getGattCallback(): BleManagerGattCallback = object : BleManagerGattCallback() {
        private val handler = Handler(Looper.getMainLooper())

        override fun postDelayed(r: Runnable, delayMillis: Long) {
            handler.postDelayed(r, delayMillis)
        }

        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            // Returning false makes the library treat the device as unsupported and drop the link,
            // so a light without the current role's service is never initialized.
            val service = gatt.getService(if (isProxy) MESH_PROXY_UUID else MESH_PROVISIONING_UUID) ?: return false
            dataIn = service.getCharacteristic(if (isProxy) PROXY_DATA_IN else PROVISIONING_DATA_IN)
            dataOut = service.getCharacteristic(if (isProxy) PROXY_DATA_OUT else PROVISIONING_DATA_OUT)
            return dataIn != null && dataOut != null
        }

        // Cleared so nothing keeps characteristics from a connection that has ended.
        override fun onServicesInvalidated() {
            dataIn = null
            dataOut = null
        }
    }

    override fun initialize() {
        // The requests are queued in order, so the MTU exchange finishes before notifications are
        // enabled.
        requestMtu(MTU).enqueue()
        setNotificationCallback(dataOut).with { _, data -> onPdu(data.value!!) }
        enableNotifications(dataOut).enqueue()
    }

    fun sendPdu(pdu: ByteArray) {
        writeCharacteristic(dataIn, pdu, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE).enqueue()
    }

    companion object {
        /**
         * Each of these is a Bluetooth SIG 16-bit assigned number placed in the Bluetooth base
         * UUID.
         */
        val MESH_PROVISIONING_UUID: UUID = UUID.fromString("00001827-0000-1000-8000-00805f9b34fb")
        val MESH_PROXY_UUID: UUID = UUID.fromString("00001828-0000-1000-8000-00805f9b34fb")
        private val PROVISIONING_DATA_IN = UUID.fromString("00002adb-0000-1000-8000-00805f9b34fb")
        private val PROVISIONING_DATA_OUT = UUID.fromString("00002adc-0000-1000-8000-00805f9b34fb")
        private val PROXY_DATA_IN = UUID.fromString("00002add-0000-1000-8000-00805f9b34fb")
        private val PROXY_DATA_OUT = UUID.fromString("00002ade-0000-1000-8000-00805f9b34fb")

        // A whole plain PDU fits in one write.
        private const val MTU = 517
    }
}
