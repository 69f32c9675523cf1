// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh

/** What the control screens can address: a node, a group, or all devices. */
interface ISwitControl {
    val address: Int
}
