// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh;

/** Index of a network or application key added to a node. */
public class NodeKey {
    private final int index;

    /**
     * Only the index is kept here; the library's NodeKey also carries an updated flag, with a
     * second constructor that sets it, which this stub has neither of.
     */
    public NodeKey(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
