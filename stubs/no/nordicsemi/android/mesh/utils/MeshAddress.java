// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.utils;

public class MeshAddress {

    /** A 16-bit mesh address as two bytes, high byte first. */
    public static byte[] addressIntToBytes(int address) {
        return new byte[]{(byte) (address >> 8), (byte) address};
    }
}
