// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.foundation;

import android.util.SparseArray;

/** The network handed to MeshService.setupMeshNetwork. */
public class MeshConfiguration {
    public int netKeyIndex;
    public byte[] networkKey;
    /** app key index -> app key */
    public SparseArray<byte[]> appKeyMap;
    /** node unicast address -> device key */
    public SparseArray<byte[]> deviceKeyMap;
    public int ivIndex;
    public int sequenceNumber;
    public int localAddress;
}
