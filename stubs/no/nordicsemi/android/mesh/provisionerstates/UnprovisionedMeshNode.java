// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.provisionerstates;

/** A device being provisioned; the app only names the type. */
public class UnprovisionedMeshNode {
}
