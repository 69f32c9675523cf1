// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
package com.telink.ble.mesh.core.message.config;

import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.networking.AccessType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Params: element address (2), group address (2), model id (2 for a SIG model, 4 for a vendor one), little-endian. */
public class ModelSubscriptionSetMessage extends MeshMessage {
    public static final int MODE_ADD = 0;
    public static final int MODE_DELETE = 1;

    public static ModelSubscriptionSetMessage getSimple(int destinationAddress, int mode, int elementAddress,
                                                        int address, int modelId, boolean isSig) {
        ModelSubscriptionSetMessage message = new ModelSubscriptionSetMessage();
        message.destinationAddress = destinationAddress;
        message.accessType = AccessType.DEVICE;
        message.opcode = mode == MODE_ADD ? 0x801B : 0x801C;
        ByteBuffer buffer = ByteBuffer.allocate(isSig ? 6 : 8).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) elementAddress).putShort((short) address);
        message.params = (isSig ? buffer.putShort((short) modelId) : buffer.putInt(modelId)).array();
        return message;
    }
}
