// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.entity;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/** Composition data page 0; NodeInfo keeps it, so it is serialized with the node. */
public class CompositionData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Only the PID and the model lists are kept; CID, VID, CRPL, features and element locations
     * are read past and dropped, while the SDK's class has fields for them.
     */
    public int pid;
    public List<Element> elements = new ArrayList<>();

    /**
     * Parses the page from its first field, little-endian: CID, PID, VID, CRPL, features (2 bytes each), then per
     * element its location (2), SIG model count (1), vendor model count (1), SIG model ids (2 each) and vendor
     * model ids (4 each: company id, then model id).
     */
    public static CompositionData from(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        CompositionData compositionData = new CompositionData();
        compositionData.pid = buffer.getShort(2) & 0xFFFF;
        buffer.position(10);
        while (buffer.remaining() >= 4) {
            Element element = new Element();
            buffer.getShort(); // location
            int sigCount = buffer.get() & 0xFF;
            int vendorCount = buffer.get() & 0xFF;
            for (int i = 0; i < sigCount; i++) element.sigModels.add(buffer.getShort() & 0xFFFF);
            for (int i = 0; i < vendorCount; i++) element.vendorModels.add(buffer.getInt());
            compositionData.elements.add(element);
        }
        return compositionData;
    }

    public static class Element implements Serializable {
        private static final long serialVersionUID = 1L;

        public List<Integer> sigModels = new ArrayList<>();
        public List<Integer> vendorModels = new ArrayList<>();
    }
}
