// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.transport;

/** Asks a node for page 0 of its composition data: its elements and their models. */
public class ConfigCompositionDataGet extends MeshMessage {
}
