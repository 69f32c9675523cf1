// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.foundation.event;

import com.telink.ble.mesh.foundation.Event;

public class MeshEvent extends Event<String> {
    public static final String EVENT_TYPE_MESH_EMPTY = "com.telink.ble.mesh.MESH_EMPTY";
    public static final String EVENT_TYPE_DISCONNECTED = "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED";
    public static final String EVENT_TYPE_AUTO_CONNECT_LOGIN = "com.telink.ble.mesh.EVENT_TYPE_AUTO_CONNECT_LOGIN";

    private final String desc;

    public MeshEvent(Object sender, String type, String desc) {
        super(sender, type);
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
