// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.core.ble;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The AD structures of an advertisement: length, type, data. Only 16-bit UUID service data (type 0x16) is kept. */
public class MeshScanRecord {
    private final Map<Integer, byte[]> serviceData = new HashMap<>();

    public static MeshScanRecord parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) return null;
        MeshScanRecord record = new MeshScanRecord();
        int i = 0;
        while (i < scanRecord.length) {
            int length = scanRecord[i] & 0xFF;
            if (length == 0 || i + length >= scanRecord.length) break;
            if (scanRecord[i + 1] == 0x16 && length >= 3) {
                int uuid = (scanRecord[i + 2] & 0xFF) | (scanRecord[i + 3] & 0xFF) << 8;
                record.serviceData.put(uuid, Arrays.copyOfRange(scanRecord, i + 4, i + 1 + length));
            }
            i += length + 1;
        }
        return record;
    }

    public byte[] getServiceData(int uuid16) {
        return serviceData.get(uuid16);
    }
}
