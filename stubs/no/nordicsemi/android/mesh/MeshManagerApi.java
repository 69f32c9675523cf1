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
import java.util.UUID;

import no.nordicsemi.android.mesh.transport.MeshMessage;

/**
 * Owns the mesh network: loads it at start and stores its changes. Nodes live in the nodes table of
 * MeshNetworkDb; mesh uuid, provisioner, app keys and groups in mesh_network.json beside it.
 */
public class MeshManagerApi {
    private static final Gson GSON = new Gson();

    /** Receives every message handed to createMeshPdu, to encode it and send it to dst. */
    public interface MeshPduCallback {
        void onMeshPdu(int dst, MeshMessage meshMessage);
    }

    final MeshNetworkDb db;
    private final File networkFile;
    private final MeshNetwork meshNetwork;
    private MeshPduCallback pduCallback;

    public MeshManagerApi(Context context) {
        db = MeshNetworkDb.getDatabase(context);
        networkFile = new File(context.getDatabasePath(MeshNetworkDb.NAME).getParentFile(), "mesh_network.json");
        if (networkFile.exists()) {
            meshNetwork = readNetwork();
            meshNetwork.api = this;
        } else {
            // First start: a new network with this phone as provisioner and one app key.
            meshNetwork = new MeshNetwork(UUID.randomUUID().toString(), new Provisioner(UUID.randomUUID().toString(), "Provisioner"));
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
        pduCallback.onMeshPdu(dst, meshMessage);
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
    }
}
