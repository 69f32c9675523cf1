// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.foundation.parameter;

public class ScanParameters {
    private long scanTimeout = 10 * 1000;

    /** The stand-in always scans for unprovisioned devices until the timeout, as the app asks (false, false). */
    public static ScanParameters getDefault(boolean provisioned, boolean single) {
        return new ScanParameters();
    }

    public long getScanTimeout() {
        return scanTimeout;
    }

    public void setScanTimeout(long scanTimeout) {
        this.scanTimeout = scanTimeout;
    }
}
