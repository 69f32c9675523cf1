// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.entity;

import android.bluetooth.BluetoothDevice;

import com.telink.ble.mesh.core.provisioning.pdu.ProvisioningCapabilityPDU;
import com.telink.ble.mesh.util.Arrays;

public class ProvisioningDevice {
    private final BluetoothDevice bluetoothDevice;
    private final byte[] deviceUUID;
    private final int unicastAddress;
    /**
     * The stub's provisioning never reads oobInfo, authValue or autoUseNoOOB, which only show up
     * in toString; the SDK uses them to choose how the device is authenticated.
     */
    private int oobInfo;
    private byte[] authValue;
    private boolean autoUseNoOOB;
    /** set by provisioning */
    private ProvisioningCapabilityPDU deviceCapability;
    private byte[] deviceKey;

    public ProvisioningDevice(BluetoothDevice bluetoothDevice, byte[] deviceUUID, int unicastAddress) {
        this.bluetoothDevice = bluetoothDevice;
        this.deviceUUID = deviceUUID;
        this.unicastAddress = unicastAddress;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public byte[] getDeviceUUID() {
        return deviceUUID;
    }

    public int getUnicastAddress() {
        return unicastAddress;
    }

    public void setOobInfo(int oobInfo) {
        this.oobInfo = oobInfo;
    }

    public void setAuthValue(byte[] authValue) {
        this.authValue = authValue;
    }

    public void setAutoUseNoOOB(boolean autoUseNoOOB) {
        this.autoUseNoOOB = autoUseNoOOB;
    }

    public ProvisioningCapabilityPDU getDeviceCapability() {
        return deviceCapability;
    }

    public void setDeviceCapability(ProvisioningCapabilityPDU deviceCapability) {
        this.deviceCapability = deviceCapability;
    }

    public byte[] getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(byte[] deviceKey) {
        this.deviceKey = deviceKey;
    }

    @Override
    public String toString() {
        return "ProvisioningDevice{mac=" + bluetoothDevice.getAddress() + ", uuid=" + Arrays.bytesToHexString(deviceUUID)
                + ", unicastAddress=" + unicastAddress + ", oobInfo=" + oobInfo + ", authValue="
                + (authValue == null ? null : Arrays.bytesToHexString(authValue)) + ", autoUseNoOOB=" + autoUseNoOOB + "}";
    }
}
