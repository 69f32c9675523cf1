// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.transport;

import com.google.gson.Gson;

/** A mesh message; its fields are the message content. */
public abstract class MeshMessage {

    /** The message content as JSON, for logs. */
    public String getMessage() {
        return new Gson().toJson(this);
    }
}
