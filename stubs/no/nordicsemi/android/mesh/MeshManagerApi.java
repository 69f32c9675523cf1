// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import no.nordicsemi.android.mesh.provisionerstates.UnprovisionedMeshNode;
import no.nordicsemi.android.mesh.transport.ConfigAppKeyStatus;
import no.nordicsemi.android.mesh.transport.ConfigCompositionDataStatus;
import no.nordicsemi.android.mesh.transport.ConfigModelAppStatus;
import no.nordicsemi.android.mesh.transport.ConfigModelSubscriptionAdd;
import no.nordicsemi.android.mesh.transport.ConfigModelSubscriptionDelete;
import no.nordicsemi.android.mesh.transport.ConfigModelSubscriptionStatus;
import no.nordicsemi.android.mesh.transport.ConfigNodeResetStatus;
import no.nordicsemi.android.mesh.transport.ConfigStatusMessage;
import no.nordicsemi.android.mesh.transport.Element;
import no.nordicsemi.android.mesh.transport.MeshMessage;
import no.nordicsemi.android.mesh.transport.MeshModel;
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode;

/**
 * Owns the mesh network: loads it at start and stores its changes. Nodes live in the nodes table of
 * MeshNetworkDb; mesh uuid, provisioner, app keys and groups in mesh_network.json beside it. Messages and
 * provisioning go out and come in as PlainPdu encodes them.
 */
public class MeshManagerApi {
    private static final Gson GSON = new Gson();

    /** The side that holds the GATT link: it sends the PDUs made here and hears what they brought about. */
    public interface MeshPduCallback {
        /** A proxy PDU to write to the connected device. */
        void onMeshPdu(byte[] pdu);

        /** The network changed and is stored. */
        void onNetworkUpdated();

        /** The invited device told its capabilities; startProvisioning goes on. */
        void onProvisioningCapabilitiesReceived(UnprovisionedMeshNode node);

        /** The device took its address and is a node of the network now. */
        void onProvisioningCompleted(ProvisionedMeshNode node);

        /** A status from node src, after it updated the network. */
        void onMeshMessageReceived(int src, MeshMessage meshMessage);
    }

    final MeshNetworkDb db;
    private final File networkFile;
    private final MeshNetwork meshNetwork;
    private MeshPduCallback pduCallback;
    private UnprovisionedMeshNode provisioningNode;
    // The last subscription add or delete sent to each node: its status does not tell which it answers.
    private final Map<Integer, MeshMessage> subscriptionRequests = new HashMap<>();

    /**
     * The nRF library's constructor does not load the network; its loadMeshNetwork() does that and
     * reports through callbacks. This stub loads the network here, on the caller's thread.
     */
    public MeshManagerApi(Context context) {
        db = MeshNetworkDb.getDatabase(context);
        networkFile = new File(context.getDatabasePath(MeshNetworkDb.NAME).getParentFile(), "mesh_network.json");
        if (networkFile.exists()) {
            meshNetwork = readNetwork();
            meshNetwork.api = this;
        } else {
            // First start: a new network with this phone as provisioner and one app key.
            Provisioner provisioner = new Provisioner(UUID.randomUUID().toString(), "Provisioner", 1);
            meshNetwork = new MeshNetwork(UUID.randomUUID().toString(), provisioner);
            meshNetwork.api = this;
            meshNetwork.addAppKey(meshNetwork.createAppKey());
        }
        meshNetwork.nodes = db.nodesDao().loadMeshNodes(meshNetwork.meshUUID);
    }

    public MeshNetwork getMeshNetwork() {
        return meshNetwork;
    }

    public void setMeshPduCallback(MeshPduCallback callback) {
        pduCallback = callback;
    }

    public void createMeshPdu(int dst, MeshMessage meshMessage) {
        if (meshMessage instanceof ConfigModelSubscriptionAdd || meshMessage instanceof ConfigModelSubscriptionDelete) {
            subscriptionRequests.put(dst, meshMessage);
        }
        // The nRF library encrypts and segments each message with the network and application
        // keys; this stub hands PlainPdu's unencrypted form to the callback.
        pduCallback.onMeshPdu(PlainPdu.network(meshNetwork.provisioner.getProvisionerAddress(), dst, meshMessage));
    }

    /** Starts provisioning the connected device: invites it. */
    public void identifyNode(UnprovisionedMeshNode node) {
        provisioningNode = node;
        pduCallback.onMeshPdu(PlainPdu.provisioning(PlainPdu.INVITE));
    }

    /** Gives the invited device the first unicast address after every node's elements. */
    public void startProvisioning(UnprovisionedMeshNode node) {
        int address = meshNetwork.provisioner.getProvisionerAddress() + 1;
        for (ProvisionedMeshNode n : meshNetwork.nodes) {
            address = Math.max(address, n.getUnicastAddress() + n.getElements().size());
        }
        node.setUnicastAddress(address);
        // The nRF provisioning also exchanges public keys and confirmation values before sending
        // data; this stub sends only the address.
        pduCallback.onMeshPdu(PlainPdu.provisioning(PlainPdu.DATA, (byte) (address >> 8), (byte) address));
    }

    /** A PDU the connected device sent. */
    public void handleNotifications(byte[] pdu) {
        if (pdu[0] == PlainPdu.PROVISIONING) {
            if (pdu[1] == PlainPdu.CAPABILITIES) {
                provisioningNode.setNumberOfElements(pdu[2]);
                pduCallback.onProvisioningCapabilitiesReceived(provisioningNode);
            } else if (pdu[1] == PlainPdu.COMPLETE) {
                ProvisionedMeshNode node = provisionedNode(provisioningNode);
                provisioningNode = null;
                meshNetwork.addNode(node);
                pduCallback.onProvisioningCompleted(node);
            }
            return;
        }
        int src = (pdu[1] & 0xFF) << 8 | pdu[2] & 0xFF;
        MeshMessage message = PlainPdu.parse(src, pdu);
        ProvisionedMeshNode node = meshNetwork.getNode(src);
        if (message == null || node == null) return;
        update(node, message);
        pduCallback.onMeshMessageReceived(src, message);
    }

    /** Its elements stay without models until its composition data comes. */
    private ProvisionedMeshNode provisionedNode(UnprovisionedMeshNode device) {
        ProvisionedMeshNode node = new ProvisionedMeshNode();
        node.mTimeStampInMillis = System.currentTimeMillis();
        node.macAddress = device.getMacAddress();
        node.setNodeName(device.getNodeName());
        node.setMeshUuid(meshNetwork.meshUUID);
        node.setUuid(device.getDeviceUuid().toString());
        node.setUnicastAddress(device.getUnicastAddress());
        Map<Integer, Element> elements = new LinkedHashMap<>();
        for (int i = 0; i < device.getNumberOfElements(); i++) {
            int address = device.getUnicastAddress() + i;
            elements.put(address, new Element(address, new LinkedHashMap<>()));
        }
        node.setElements(elements);
        return node;
    }

    /** What a status tells about its node goes into the network; a reset node leaves it. */
    private void update(ProvisionedMeshNode node, MeshMessage message) {
        if (message instanceof ConfigNodeResetStatus) {
            meshNetwork.deleteNode(node);
            return;
        }
        if (message instanceof ConfigCompositionDataStatus) {
            ConfigCompositionDataStatus composition = (ConfigCompositionDataStatus) message;
            node.setCompanyIdentifier(composition.companyIdentifier);
            node.setProductIdentifier(composition.productIdentifier);
            node.setVersionIdentifier(composition.versionIdentifier);
            node.setCrpl(composition.crpl);
            node.setNodeFeatures(composition.features);
            node.setElements(composition.elements);
        } else if (((ConfigStatusMessage) message).getStatusCode() != 0) {
            subscriptionRequests.remove(node.getUnicastAddress());
            return;
        } else if (message instanceof ConfigAppKeyStatus) {
            NodeKey key = new NodeKey(((ConfigAppKeyStatus) message).getAppKeyIndex());
            node.getAddedAppKeys().removeIf(k -> k.getIndex() == key.getIndex());
            node.getAddedAppKeys().add(key);
        } else if (message instanceof ConfigModelAppStatus) {
            ConfigModelAppStatus status = (ConfigModelAppStatus) message;
            List<Integer> keys =
                    model(node, status.getElementAddress(), status.getModelIdentifier()).getBoundAppKeyIndexes();
            if (!keys.contains(status.getAppKeyIndex())) keys.add(status.getAppKeyIndex());
        } else if (message instanceof ConfigModelSubscriptionStatus) {
            ConfigModelSubscriptionStatus status = (ConfigModelSubscriptionStatus) message;
            List<Integer> addresses =
                    model(node, status.getElementAddress(), status.getModelIdentifier()).getSubscribedAddresses();
            addresses.remove(Integer.valueOf(status.getSubscriptionAddress()));
            if (subscriptionRequests.remove(node.getUnicastAddress()) instanceof ConfigModelSubscriptionAdd) {
                addresses.add(status.getSubscriptionAddress());
            }
        }
        db.nodeDao().update(node);
        networkUpdated();
    }

    private static MeshModel model(ProvisionedMeshNode node, int elementAddress, int modelId) {
        return node.getElements().get(elementAddress).getMeshModels().get(modelId);
    }

    void networkUpdated() {
        if (pduCallback != null) pduCallback.onNetworkUpdated();
    }

    private MeshNetwork readNetwork() {
        try (Reader reader = new FileReader(networkFile)) {
            return GSON.fromJson(reader, MeshNetwork.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void saveNetwork() {
        networkFile.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(networkFile)) {
            GSON.toJson(meshNetwork, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        networkUpdated();
    }
}
