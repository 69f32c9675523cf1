// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.utils;

public class NetworkTransmitSettings {
    private final int transmitCount;
    private final int intervalSteps;

    public NetworkTransmitSettings(int transmitCount, int intervalSteps) {
        this.transmitCount = transmitCount;
        this.intervalSteps = intervalSteps;
    }

    public int getNetworkTransmitCount() {
        return transmitCount;
    }

    public int getNetworkIntervalSteps() {
        return intervalSteps;
    }
}
