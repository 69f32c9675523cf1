// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.foundation.parameter;

import com.telink.ble.mesh.entity.ProvisioningDevice;

public class ProvisioningParameters {
    private final ProvisioningDevice provisioningDevice;

    public ProvisioningParameters(ProvisioningDevice provisioningDevice) {
        this.provisioningDevice = provisioningDevice;
    }

    public ProvisioningDevice getProvisioningDevice() {
        return provisioningDevice;
    }
}
