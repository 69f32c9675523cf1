// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.transport;

/** Tells a node to leave the network and forget its keys. */
public class ConfigNodeReset extends MeshMessage {
}
