// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.utils;

public class RelaySettings {
    private final int transmitCount;
    private final int intervalSteps;

    public RelaySettings(int transmitCount, int intervalSteps) {
        this.transmitCount = transmitCount;
        this.intervalSteps = intervalSteps;
    }

    public int getRelayTransmitCount() {
        return transmitCount;
    }

    public int getRelayIntervalSteps() {
        return intervalSteps;
    }
}
