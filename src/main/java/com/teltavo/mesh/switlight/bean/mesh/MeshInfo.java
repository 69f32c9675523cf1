/*
 * Holds the settings of one mesh network for storage and serialization, including its name, times,
 * local address, keys, IV and sequence state, groups, nodes, unicast address ranges and OOB
 * values. Nodes are found, inserted and removed by mesh address or device UUID through linear
 * scans of devices, and each lookup stops at the first match. The provision index grows through
 * increaseProvisionIndex, which appends a new unicast range and raises addressTopLimit once the
 * index passes the current limit. getDefaultNetKey and getKey assume meshNetKeyList has at least
 * one key. clone uses Object.clone, so the copy shares the same list instances as the original.
 */
package com.teltavo.mesh.switlight.bean.mesh;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.annotations.SerializedName;
import com.teltavo.mesh.switlight.bean.AddressRange;
import com.teltavo.mesh.switlight.bean.GroupInfo;
import com.teltavo.mesh.switlight.bean.OOBPair;
import com.telink.ble.mesh.util.Arrays;
import com.telink.ble.mesh.util.MeshLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
Settings of Mesh Network
 */

public class MeshInfo implements Serializable, Cloneable {

    /**
     * Fixed version id for Java serialization, so stored copies still read back after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * For storage
     */
    public static final String STORAGE_NAME = "ln_sign_mesh";

    public String name = "Work Space";

    /**
     * Stamped when the object is built and exposed only through getCreateTime, unlike the public
     * editTime.
     */
    private String createTime = TimeUtils.getNowString();

    public String editTime = TimeUtils.getNowString();

    public int localAddress;
    public String provisionerUUID;
    public int serverID = -1;

    public List<MeshAppKey> appKeyList = new ArrayList<>();

    public List<MeshNetKey> meshNetKeyList = new ArrayList<>();

    public int sequenceNumber;

    public int netKeyIndex = 0;
    public int appKeyIndex = 0;

    public byte ivUpdateFlag = 0;
    public int ivIndex = 0;

    /**
     * is current provisioner the owner of network
     */
    public boolean isOwner = true;

    /**
     * current provision index, default = 1
     */
    private int provisionIndex = 1;

    /**
     * current unicast address top limit, default 0x00FF
     */
    public int addressTopLimit = 0x00FF;

    public long topTime = 0;

    /**
     * group list
     */
    public List<GroupInfo> groups = new ArrayList<>();

    /**
     * node(device) information
     */
    @SerializedName("nodes")
    public List<NodeInfo> devices = new ArrayList<>();

    public int pvIndex = 1;

    public List<AddressRange> unicastRange = new ArrayList<>();

    /**
     * OOB value of devices
     */
    public List<OOBPair> oobPairs = new ArrayList<>();

    /**
     * Returns the first node with the given mesh address, or null when devices is null or nothing
     * matches.
     */
    public NodeInfo getDeviceByMeshAddress(int address) {
        if (devices == null) return null;
        for (NodeInfo n : devices) {
            if (n.getMeshAddress() == address) {
                return n;
            }
        }
        return null;
    }

    /**
     * Gives 0 when there are no app keys, and otherwise the index of the first key rather than the
     * one with the lowest index.
     */
    public int getDefaultAppKeyIndex() {
        if (appKeyList.size() == 0) return 0;
        return appKeyList.get(0).index;
    }


    /**
     * Throws IndexOutOfBoundsException when meshNetKeyList is empty.
     */
    public MeshNetKey getDefaultNetKey() {
        return meshNetKeyList.get(0);
    }


    /**
     * Linear scan comparing UUID bytes with the Arrays.equals helper, returning the first match or
     * null.
     */
    public NodeInfo getDeviceByUUID(byte[] uuid) {
        for (NodeInfo n : devices) {
            if (Arrays.equals(uuid, n.getDeviceUUID())) {
                return n;
            }
        }
        return null;
    }

    /**
     * Replaces any node with the same UUID: the old one is removed and the new one is appended at
     * the end, so the node's position in the list changes.
     */
    public void insertDevice(NodeInfo deviceInfo) {
        NodeInfo nodeInfo = getDeviceByUUID(deviceInfo.getDeviceUUID());
        if (nodeInfo != null) {
            removeDeviceByUUID(deviceInfo.getDeviceUUID());
        }
        this.devices.add(deviceInfo);
    }

    /**
     * Assigns the index directly; unlike increaseProvisionIndex it never extends unicastRange or
     * addressTopLimit.
     */
    public void setProvisionIndex(int index) {
        provisionIndex = index;
    }

    /**
     * Example: with addressTopLimit 0x00FF (255), an index of 250 and an increase of 10, the index
     * becomes 260, which is over 255. A range from 256 to 1279 is then added and the limit becomes
     * 1279. Each call adds at most one 1024-address range, however large the increase.
     */
    public void increaseProvisionIndex(int increase) {
        this.provisionIndex += increase;

        // expand device address region
        if (provisionIndex > addressTopLimit) {
            MeshLogger.d("");
            int startAddress = addressTopLimit + 1;
            int endAddress = startAddress + 1023;
            this.unicastRange.add(new AddressRange(startAddress, endAddress));
            this.addressTopLimit = endAddress;
        }
    }

    /**
     * Removes only the first node with this address through the iterator, so the list is not
     * modified while a for-each loop walks it. Returns false for a null or empty list or when
     * nothing matches.
     */
    public boolean removeDeviceByMeshAddress(int address) {
        if (devices == null || devices.size() == 0) return false;
        Iterator<NodeInfo> iterator = this.devices.iterator();
        while (iterator.hasNext()) {
            NodeInfo deviceInfo = iterator.next();
            if (deviceInfo.getMeshAddress() == address) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * Same removal by iterator, matching on UUID bytes; any later duplicates stay in the list.
     */
    public boolean removeDeviceByUUID(byte[] uuid) {
        if (devices == null || devices.size() == 0) return false;
        Iterator<NodeInfo> iterator = this.devices.iterator();
        while (iterator.hasNext()) {
            NodeInfo deviceInfo = iterator.next();
            if (Arrays.equals(uuid, deviceInfo.getDeviceUUID())) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * The same direct assignment as setProvisionIndex, with no range expansion.
     */
    public void resetProvisionIndex(int newProvisionIndex) {
        this.provisionIndex = newProvisionIndex;
    }


    /**
     * Returns the OOB bytes of the first pair whose deviceUUID matches, or null when none does.
     */
    public byte[] getOOBByDeviceUUID(byte[] uuid) {
        for (OOBPair pair : oobPairs) {
            if (Arrays.equals(pair.deviceUUID, uuid)) {
                return pair.oob;
            }
        }
        return null;
    }

    public int getProvisionIndex() {
        return provisionIndex;
    }

    /**
     * Hex text of the first net key; throws when meshNetKeyList is empty.
     */
    public String getKey() {
        return ConvertUtils.bytes2HexString(meshNetKeyList.get(0).getKey());
    }

    public String getCreateTime()
    {
        return createTime;
    }

    /**
     * Shallow copy: the lists, keys and nodes are shared with the original, so changing them
     * through the clone also changes the source.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
}
