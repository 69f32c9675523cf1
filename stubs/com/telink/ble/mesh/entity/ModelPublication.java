// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.entity;

public class ModelPublication {
    public int elementAddress;
    public int publishAddress;
    public int appKeyIndex;
    public int ttl;
    /** bits 6-7: step resolution (100 ms, 1 s, 10 s, 10 min), bits 0-5: number of steps */
    public int period;
    public int modelId;
    public boolean sig;

    public static ModelPublication createDefault(int elementAddress, int publishAddress, int appKeyIndex, int periodMs,
                                                 int modelId, boolean sig) {
        ModelPublication publication = new ModelPublication();
        publication.elementAddress = elementAddress;
        publication.publishAddress = publishAddress;
        publication.appKeyIndex = appKeyIndex;
        publication.ttl = 0xFF; // the node's default TTL
        int resolution = 0;
        int stepMs = 100;
        while (periodMs / stepMs > 63 && resolution < 3) {
            stepMs *= resolution == 2 ? 60 : 10;
            resolution++;
        }
        publication.period = resolution << 6 | Math.min(periodMs / stepMs, 63);
        publication.modelId = modelId;
        publication.sig = sig;
        return publication;
    }
}
