// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.transport;

/** A node's reply to a reset: it has left the network. */
public class ConfigNodeResetStatus extends MeshMessage {
}
