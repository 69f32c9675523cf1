// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.core.message.config;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.networking.AccessType;
import com.telink.ble.mesh.entity.ModelPublication;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Params: element address (2), publish address (2), app key index with credential flag (2), TTL (1), period (1),
 * retransmit (1), model id (2 for a SIG model, 4 for a vendor one), little-endian.
 */
public class ModelPublicationSetMessage extends MeshMessage {

    public ModelPublicationSetMessage(int destinationAddress, ModelPublication publication) {
        this.destinationAddress = destinationAddress;
        accessType = AccessType.DEVICE;
        opcode = 0x03;
        // The retransmit byte is always 0 here, so there are no retransmissions; the Telink class
        // packs the publication's retransmit count and interval steps into this byte.
        ByteBuffer buffer = ByteBuffer.allocate(publication.sig ? 11 : 13).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) publication.elementAddress).putShort((short) publication.publishAddress)
                .putShort((short) publication.appKeyIndex).put((byte) publication.ttl).put((byte) publication.period)
                .put((byte) 0);
        params = (publication.sig ? buffer.putShort((short) publication.modelId) : buffer.putInt(publication.modelId)).array();
    }
}
