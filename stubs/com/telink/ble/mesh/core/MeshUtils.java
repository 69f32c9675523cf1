// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.core;

import com.telink.ble.mesh.core.ble.MeshScanRecord;

import java.security.SecureRandom;

public class MeshUtils {
    public static final int PROVISIONING_SERVICE_UUID = 0x1827;
    public static final int PROXY_SERVICE_UUID = 0x1828;

    /** The service data of the mesh provisioning (or proxy) service in an advertisement, or null. */
    public static byte[] getMeshServiceData(byte[] scanRecord, boolean unprovisioned) {
        MeshScanRecord record = MeshScanRecord.parseFromBytes(scanRecord);
        return record == null ? null : record.getServiceData(unprovisioned ? PROVISIONING_SERVICE_UUID : PROXY_SERVICE_UUID);
    }

    public static byte[] generateRandom(int length) {
        byte[] bytes = new byte[length];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
}
