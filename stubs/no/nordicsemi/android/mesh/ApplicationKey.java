// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh;

/** A 128-bit application key of a network, by key index. */
public class ApplicationKey {
    private final int keyIndex;
    private final byte[] key;
    private final String meshUuid;

    public ApplicationKey(int keyIndex, byte[] key, String meshUuid) {
        this.keyIndex = keyIndex;
        this.key = key;
        this.meshUuid = meshUuid;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public byte[] getKey() {
        return key;
    }

    public String getMeshUuid() {
        return meshUuid;
    }
}
