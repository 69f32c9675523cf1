// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.entity;

import java.io.Serializable;

public class Scheduler implements Serializable {
    private static final long serialVersionUID = 1L;
}
