// Stand-in for the lights on Bluetooth: devices, not code of the app. It plays SIG-mesh lights behind
// Android's Bluetooth as Robolectric shadows it: each light advertises to running scans (the mesh
// provisioning service 0x1827 until it is added, then the proxy service 0x1828), accepts GATT
// connections, answers provisioning and configuration in the plain encoding documented in
// no.nordicsemi.android.mesh.PlainPdu, and records the vendor command parameters it acted on.
package com.teltavo.mesh.switlight.lights

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.teltavo.mesh.switlight.TestMesh.bytes
import java.nio.ByteBuffer
import java.util.UUID
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

/** The lights in range of the phone; once added they form one mesh. */
class Lights {
    private val all = mutableListOf<Light>()

    init {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    /** A light out of the box: not in any network, advertising from now on. */
    fun add(address: String, name: String) = Light(this, address, name).also { all += it }

    /** A network PDU from the phone: every light of the mesh hears it. */
    internal fun relay(pdu: ByteArray) = all.filter { it.unicastAddress != 0 }.forEach { it.hear(pdu) }

    /** A network PDU to the phone goes through the light it holds a proxy link with. */
    internal fun toPhone(pdu: ByteArray) = all.firstOrNull { it.isProxy }?.notify(pdu)
}

/** One light: what the mesh made of it, and the vendor commands it received. */
class Light internal constructor(private val lights: Lights, address: String, private val name: String) {
    val device: BluetoothDevice = ShadowBluetoothDevice.newInstance(address)

    /** 0 while the light is in no network. */
    var unicastAddress = 0
        private set
    val subscriptions = mutableSetOf<Int>()

    /** The parameters (7 command bytes and checksum) of each vendor message the light acted on, oldest first. */
    val received = mutableListOf<ByteArray>()

    private val uuid = UUID.randomUUID()
    private val appKeys = mutableSetOf<Int>()
    private val boundKeys = mutableSetOf<Int>()
    private val handler = Handler(Looper.getMainLooper())
    private var gatt: BluetoothGatt? = null
    private var dataOut: BluetoothGattCharacteristic? = null
    private var proxyLink = false

    internal val isProxy get() = proxyLink && gatt?.let { shadowOf(it).isConnected } == true

    init {
        shadowOf(device).setGattConnectionInterceptor(::accept)
        handler.post(object : Runnable {
            override fun run() {
                advertise()
                handler.postDelayed(this, ADVERTISING_INTERVAL)
            }
        })
    }

    private fun advertise() {
        val unprovisioned = unicastAddress == 0
        val service = if (unprovisioned) PROVISIONING else PROXY
        var advert = ad(0x01, bytes(0x06)) + ad(0x03, bytes(service, service shr 8)) + ad(0x09, name.toByteArray())
        if (unprovisioned) {
            val uuidBytes = ByteBuffer.allocate(16).putLong(uuid.mostSignificantBits).putLong(uuid.leastSignificantBits)
            advert += ad(0x16, bytes(service, service shr 8) + uuidBytes.array() + bytes(0, 0))
        }
        val result = ScanResult(device, ScanRecord.parseFromBytes(advert), -50, SystemClock.elapsedRealtimeNanos())
        shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).activeScans
            .filter { scan -> scan.scanFilters().isNullOrEmpty() || scan.scanFilters().any { it.matches(result) } }
            .forEach { it.scanCallback()?.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
    }

    /** Offers the service of its state on a new connection and connects a moment later. */
    private fun accept(gatt: BluetoothGatt) {
        proxyLink = unicastAddress != 0
        val base = if (proxyLink) 0x2ADD else 0x2ADB
        val service = BluetoothGattService(
            uuid16(if (proxyLink) PROXY else PROVISIONING), BluetoothGattService.SERVICE_TYPE_PRIMARY
        )
        // Robolectric's BluetoothGatt puts the phone's write into the characteristic, then reports it done.
        val dataIn = object : BluetoothGattCharacteristic(
            uuid16(base), PROPERTY_WRITE_NO_RESPONSE, PERMISSION_WRITE
        ) {
            override fun setValue(value: ByteArray?): Boolean {
                handler.post { receive(value!!) }
                return super.setValue(value)
            }
        }
        val dataOut = BluetoothGattCharacteristic(uuid16(base + 1), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        dataOut.addDescriptor(BluetoothGattDescriptor(uuid16(0x2902), BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(dataIn)
        service.addCharacteristic(dataOut)
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).allowCharacteristicNotification(dataOut)
        this.gatt = gatt
        this.dataOut = dataOut
        handler.post { shadowOf(gatt).notifyConnection(device.address) }
    }

    internal fun notify(pdu: ByteArray) {
        val gatt = gatt!!
        if (shadowOf(gatt).isConnected) shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, dataOut!!, pdu)
    }

    private fun receive(pdu: ByteArray) {
        if (pdu[0].toInt() == 0x00) return lights.relay(pdu)
        when (pdu[1].toInt()) {
            0x00 -> notify(bytes(0x03, 0x01, 1))
            0x07 -> {
                unicastAddress = be16(pdu, 2)
                notify(bytes(0x03, 0x08))
            }
        }
    }

    /** A network PDU: acted on when addressed to this light, one of its groups, or all nodes. */
    internal fun hear(pdu: ByteArray) {
        val src = be16(pdu, 1)
        val dst = be16(pdu, 3)
        if (dst != unicastAddress && dst != 0xFFFF && dst !in subscriptions) return
        val message = pdu.copyOfRange(5, pdu.size)
        val opcode = message[0].u
        if (opcode and 0xC0 == 0xC0) {
            if (boundKeys.isNotEmpty()) received += message.copyOfRange(3, message.size)
            return
        }
        if (opcode == 0x00) {
            appKeys += le16(message, 1)
            return reply(src, bytes(0x80, 0x03, 0x00) + message.copyOfRange(1, 3))
        }
        val parameters = message.copyOfRange(2, message.size)
        when (message[1].u) {
            0x08 -> reply(src, COMPOSITION)
            0x3D -> {
                val key = le16(parameters, 2)
                val known = key in appKeys
                if (known) boundKeys += key
                reply(src, bytes(0x80, 0x3E, if (known) 0x00 else 0x03) + parameters)
            }
            0x1B -> {
                subscriptions += le16(parameters, 2)
                reply(src, bytes(0x80, 0x1F, 0x00) + parameters)
            }
            0x1C -> {
                subscriptions -= le16(parameters, 2)
                reply(src, bytes(0x80, 0x1F, 0x00) + parameters)
            }
            0x49 -> {
                reply(src, bytes(0x80, 0x4A))
                leaveNetwork()
            }
        }
    }

    private fun reply(dst: Int, message: ByteArray) {
        lights.toPhone(bytes(0x00, unicastAddress shr 8, unicastAddress, dst shr 8, dst) + message)
    }

    /** Back out of the box; a proxy link drops once the reset status is out. */
    private fun leaveNetwork() {
        unicastAddress = 0
        subscriptions.clear()
        appKeys.clear()
        boundKeys.clear()
        gatt?.takeIf { isProxy }?.let { handler.post { shadowOf(it).notifyDisconnection(device.address) } }
    }

    private companion object {
        const val PROVISIONING = 0x1827
        const val PROXY = 0x1828
        const val ADVERTISING_INTERVAL = 100L

        /** Page 0: CID 0x0211, PID 1, VID 1, CRPL 10, relay and proxy; one element: config server, vendor model 1. */
        val COMPOSITION = bytes(0x02, 0, 0x11, 0x02, 1, 0, 1, 0, 10, 0, 0x03, 0, 0, 0, 1, 1, 0, 0, 0x11, 0x02, 1, 0)

        fun ad(type: Int, data: ByteArray) = bytes(data.size + 1, type) + data
        fun uuid16(value: Int): UUID = UUID.fromString("0000%04x-0000-1000-8000-00805f9b34fb".format(value))
        val Byte.u get() = toInt() and 0xFF
        fun be16(data: ByteArray, i: Int) = data[i].u shl 8 or data[i + 1].u
        fun le16(data: ByteArray, i: Int) = data[i].u or (data[i + 1].u shl 8)
    }
}
