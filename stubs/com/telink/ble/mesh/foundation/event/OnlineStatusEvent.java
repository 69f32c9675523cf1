// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.foundation.event;

import com.telink.ble.mesh.entity.OnlineStatusInfo;
import com.telink.ble.mesh.foundation.Event;

import java.util.List;

public class OnlineStatusEvent extends Event<String> {
    private final List<OnlineStatusInfo> onlineStatusInfoList;

    public OnlineStatusEvent(Object sender, String type, List<OnlineStatusInfo> onlineStatusInfoList) {
        super(sender, type);
        this.onlineStatusInfoList = onlineStatusInfoList;
    }

    public List<OnlineStatusInfo> getOnlineStatusInfoList() {
        return onlineStatusInfoList;
    }
}
