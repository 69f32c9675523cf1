// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.utils;

public class MeshParserUtils {

    /** Upper-case hex of the bytes, prefixed with "0x" when add0x is set. */
    public static String bytesToHex(byte[] bytes, boolean add0x) {
        StringBuilder sb = new StringBuilder(add0x ? "0x" : "");
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
