// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.core.provisioning.pdu;

public class ProvisioningCapabilityPDU {
    /** number of elements */
    public byte eleNum;
}
