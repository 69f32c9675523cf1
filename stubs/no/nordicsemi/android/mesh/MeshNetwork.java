// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import no.nordicsemi.android.mesh.transport.Element;
import no.nordicsemi.android.mesh.transport.MeshModel;
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode;

/**
 * The mesh network: its nodes, groups, application keys and provisioner. Every change is stored at
 * once through the MeshManagerApi that owns it: nodes in the nodes table, the rest in its JSON file.
 */
public class MeshNetwork {
    final String meshUUID;
    final Provisioner provisioner;
    final List<ApplicationKey> appKeys = new ArrayList<>();
    final List<Group> groups = new ArrayList<>();
    transient List<ProvisionedMeshNode> nodes = new ArrayList<>();
    transient MeshManagerApi api;

    MeshNetwork(String meshUUID, Provisioner provisioner) {
        this.meshUUID = meshUUID;
        this.provisioner = provisioner;
    }

    public List<ProvisionedMeshNode> getNodes() {
        return nodes;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public List<ApplicationKey> getAppKeys() {
        return appKeys;
    }

    public Provisioner getSelectedProvisioner() {
        return provisioner;
    }

    /** A new random 128-bit key with the index after the highest one in use; not yet added. */
    public ApplicationKey createAppKey() {
        int index = 0;
        for (ApplicationKey key : appKeys) {
            index = Math.max(index, key.getKeyIndex() + 1);
        }
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        return new ApplicationKey(index, key, meshUUID);
    }

    /** False when a key with the same index is already in the network. */
    public boolean addAppKey(ApplicationKey appKey) {
        if (getAppKey(appKey.getKeyIndex()) != null) return false;
        appKeys.add(appKey);
        api.saveNetwork();
        return true;
    }

    public ApplicationKey getAppKey(int keyIndex) {
        for (ApplicationKey key : appKeys) {
            if (key.getKeyIndex() == keyIndex) return key;
        }
        return null;
    }

    /** A group on the lowest free group address from 0xC000; not yet added. */
    public Group createGroup(Provisioner provisioner, String name) {
        // The provisioner argument is ignored here; the nRF library takes the address from that
        // provisioner's allocated group ranges.
        int address = 0xC000;
        while (getGroup(address) != null) address++;
        return new Group(address, name);
    }

    /** False when a group with the same address is already in the network. */
    public boolean addGroup(Group group) {
        if (getGroup(group.getAddress()) != null) return false;
        groups.add(group);
        api.saveNetwork();
        return true;
    }

    /** Replaces the group with the same address. */
    public boolean updateGroup(Group group) {
        Group old = getGroup(group.getAddress());
        if (old == null) return false;
        groups.set(groups.indexOf(old), group);
        api.saveNetwork();
        return true;
    }

    public boolean removeGroup(Group group) {
        if (!groups.removeIf(g -> g.getAddress() == group.getAddress())) return false;
        api.saveNetwork();
        return true;
    }

    private Group getGroup(int address) {
        for (Group group : groups) {
            if (group.getAddress() == address) return group;
        }
        return null;
    }

    /** The elements having a model that subscribes the group's address. */
    public List<Element> getElements(Group group) {
        List<Element> elements = new ArrayList<>();
        for (ProvisionedMeshNode node : nodes) {
            for (Element element : node.getElements().values()) {
                for (MeshModel model : element.getMeshModels().values()) {
                    if (model.getSubscribedAddresses().contains(group.getAddress())) {
                        elements.add(element);
                        break;
                    }
                }
            }
        }
        return elements;
    }

    public boolean updateNodeName(ProvisionedMeshNode node, String name) {
        int i = indexOfNode(node);
        if (i < 0) return false;
        node.setNodeName(name);
        nodes.set(i, node);
        api.db.nodeDao().update(node);
        api.networkUpdated();
        return true;
    }

    public boolean deleteNode(ProvisionedMeshNode node) {
        int i = indexOfNode(node);
        if (i < 0) return false;
        nodes.remove(i);
        api.db.nodeDao().delete(node);
        api.networkUpdated();
        return true;
    }

    /** A node that has just been provisioned. */
    void addNode(ProvisionedMeshNode node) {
        nodes.add(node);
        api.db.nodeDao().insert(node);
        api.networkUpdated();
    }

    ProvisionedMeshNode getNode(int unicastAddress) {
        for (ProvisionedMeshNode node : nodes) {
            if (node.getUnicastAddress() == unicastAddress) return node;
        }
        return null;
    }

    /** Nodes are matched by uuid, the key of the nodes table. */
    private int indexOfNode(ProvisionedMeshNode node) {
        for (int i = 0; i < nodes.size(); i++) {
            if (Objects.equals(nodes.get(i).getUuid(), node.getUuid())) return i;
        }
        return -1;
    }
}
