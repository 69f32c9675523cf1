// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh;

import java.util.UUID;

/** A group address with its name and the app's group number (index). */
public class Group implements ISwitControl {
    private final int address;
    private UUID addressLabel;
    private String name;
    private int index;
    // Screen state only, not stored: find-light toggle, delete mark, member count.
    private transient boolean isFind;
    private transient boolean delState;
    private transient int deviceCount;

    public Group(int address, String name) {
        this.address = address;
        this.name = name;
    }

    @Override
    public int getAddress() {
        return address;
    }

    /** The label UUID of a virtual-address group, null for a plain group address. */
    public UUID getAddressLabel() {
        return addressLabel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isFind() {
        return isFind;
    }

    public void setFind(boolean find) {
        isFind = find;
    }

    public boolean getDelState() {
        return delState;
    }

    public void setDelState(boolean delState) {
        this.delState = delState;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }
}
