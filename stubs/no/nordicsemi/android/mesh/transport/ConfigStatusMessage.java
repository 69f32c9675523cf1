// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.transport;

/** A configuration status reply carrying a status code. */
public abstract class ConfigStatusMessage extends MeshMessage {
    protected final int mStatusCode;

    protected ConfigStatusMessage(int statusCode) {
        mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    /** The name of the status code; codes beyond the defined ones are reserved (RFU). */
    public String getStatusCodeName() {
        StatusCodeNames[] names = StatusCodeNames.values();
        return mStatusCode < names.length ? names[mStatusCode].name() : "RFU";
    }

    /** The configuration status codes of the mesh profile, in code order from 0x00. */
    public enum StatusCodeNames {
        SUCCESS, INVALID_ADDRESS, INVALID_MODEL, INVALID_APPKEY_INDEX, INVALID_NETKEY_INDEX,
        INSUFFICIENT_RESOURCES, KEY_INDEX_ALREADY_STORED, INVALID_PUBLISH_PARAMETERS,
        NOT_A_SUBSCRIBE_MODEL, STORAGE_FAILURE, FEATURE_NOT_SUPPORTED, CANNOT_UPDATE, CANNOT_REMOVE,
        CANNOT_BIND, TEMPORARILY_UNABLE_TO_CHANGE_STATE, CANNOT_SET, UNSPECIFIED_ERROR, INVALID_BINDING;

        public int getStatusCode() {
            return ordinal();
        }
    }
}
