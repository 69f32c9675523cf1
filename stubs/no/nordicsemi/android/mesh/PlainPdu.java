// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Map;

import no.nordicsemi.android.mesh.models.SigModel;
import no.nordicsemi.android.mesh.models.VendorModel;
import no.nordicsemi.android.mesh.transport.ConfigAppKeyAdd;
import no.nordicsemi.android.mesh.transport.ConfigAppKeyStatus;
import no.nordicsemi.android.mesh.transport.ConfigCompositionDataGet;
import no.nordicsemi.android.mesh.transport.ConfigCompositionDataStatus;
import no.nordicsemi.android.mesh.transport.ConfigModelAppBind;
import no.nordicsemi.android.mesh.transport.ConfigModelAppStatus;
import no.nordicsemi.android.mesh.transport.ConfigModelSubscriptionAdd;
import no.nordicsemi.android.mesh.transport.ConfigModelSubscriptionDelete;
import no.nordicsemi.android.mesh.transport.ConfigModelSubscriptionStatus;
import no.nordicsemi.android.mesh.transport.ConfigNodeReset;
import no.nordicsemi.android.mesh.transport.ConfigNodeResetStatus;
import no.nordicsemi.android.mesh.transport.Element;
import no.nordicsemi.android.mesh.transport.MeshMessage;
import no.nordicsemi.android.mesh.transport.MeshModel;
import no.nordicsemi.android.mesh.transport.VendorModelMessageAcked;

/**
 * The stand-in's plain encoding of the PDUs on the GATT link: opcodes and parameters as the mesh specifications lay
 * them out, with no encryption, no segmentation and no keys on air other than the app key an AppKey Add carries.
 * <pre>
 * Proxy PDU            [type][payload]   type 0x00: network PDU, 0x03: provisioning PDU
 * Provisioning payload [pdu type][parameters]
 *   0x00 Invite        phone -> device   none
 *   0x01 Capabilities  device -> phone   number of elements (1)
 *   0x07 Data          phone -> device   unicast address (2, big-endian)
 *   0x08 Complete      device -> phone   none
 * Network payload      [src (2)][dst (2)][opcode (1 to 3)][parameters]; addresses big-endian, parameters
 *                      little-endian; a model id is 2 bytes (SIG model) or 4 (vendor: company id, model number)
 *   0x00       AppKey Add                  AppKeyIndex (2), AppKey (16)
 *   0x80 0x03  AppKey Status               Status, AppKeyIndex (2)
 *   0x80 0x08  Composition Data Get        Page
 *   0x02       Composition Data Status     Page, CID, PID, VID, CRPL, Features (2 each), then for each element:
 *                                          Loc (2), NumS, NumV, NumS SIG model ids, NumV vendor model ids
 *   0x80 0x3D  Model App Bind              ElementAddress (2), AppKeyIndex (2), model id
 *   0x80 0x3E  Model App Status            Status, ElementAddress (2), AppKeyIndex (2), model id
 *   0x80 0x1B  Model Subscription Add      ElementAddress (2), Address (2), model id
 *   0x80 0x1C  Model Subscription Delete   ElementAddress (2), Address (2), model id
 *   0x80 0x1F  Model Subscription Status   Status, ElementAddress (2), Address (2), model id
 *   0x80 0x49  Node Reset                  none
 *   0x80 0x4A  Node Reset Status           none
 *   0xC0|op, company id (2)  vendor message   its parameters unchanged
 * </pre>
 */
final class PlainPdu {
    static final byte NETWORK = 0x00;
    static final byte PROVISIONING = 0x03;
    static final byte INVITE = 0x00;
    static final byte CAPABILITIES = 0x01;
    static final byte DATA = 0x07;
    static final byte COMPLETE = 0x08;

    static byte[] provisioning(byte type, byte... parameters) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(PROVISIONING);
        out.write(type);
        out.write(parameters, 0, parameters.length);
        return out.toByteArray();
    }

    static byte[] network(int src, int dst, MeshMessage message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(NETWORK);
        out.write(src >> 8);
        out.write(src);
        out.write(dst >> 8);
        out.write(dst);
        if (message instanceof ConfigAppKeyAdd) {
            ApplicationKey appKey = ((ConfigAppKeyAdd) message).appKey;
            out.write(0x00);
            le16(out, appKey.getKeyIndex());
            out.write(appKey.getKey(), 0, appKey.getKey().length);
        } else if (message instanceof ConfigCompositionDataGet) {
            opcode(out, 0x8008);
            out.write(0);
        } else if (message instanceof ConfigModelAppBind) {
            ConfigModelAppBind bind = (ConfigModelAppBind) message;
            opcode(out, 0x803D);
            le16(out, bind.elementAddress);
            le16(out, bind.appKeyIndex);
            modelId(out, bind.modelIdentifier);
        } else if (message instanceof ConfigModelSubscriptionAdd) {
            ConfigModelSubscriptionAdd add = (ConfigModelSubscriptionAdd) message;
            opcode(out, 0x801B);
            subscription(out, add.elementAddress, add.subscriptionAddress, add.modelIdentifier);
        } else if (message instanceof ConfigModelSubscriptionDelete) {
            ConfigModelSubscriptionDelete delete = (ConfigModelSubscriptionDelete) message;
            opcode(out, 0x801C);
            subscription(out, delete.elementAddress, delete.subscriptionAddress, delete.modelIdentifier);
        } else if (message instanceof ConfigNodeReset) {
            opcode(out, 0x8049);
        } else if (message instanceof VendorModelMessageAcked) {
            VendorModelMessageAcked vendor = (VendorModelMessageAcked) message;
            out.write(vendor.opCode | 0xC0);
            le16(out, vendor.companyIdentifier);
            out.write(vendor.parameters, 0, vendor.parameters.length);
        } else {
            throw new IllegalArgumentException("No plain encoding for " + message.getClass().getSimpleName());
        }
        return out.toByteArray();
    }

    /** The status in a network PDU from src; null for an opcode the phone does not handle. */
    static MeshMessage parse(int src, byte[] pdu) {
        ByteBuffer in = ByteBuffer.wrap(pdu, 5, pdu.length - 5).order(ByteOrder.LITTLE_ENDIAN);
        int opcode = u8(in);
        if ((opcode & 0xC0) == 0x80) opcode = opcode << 8 | u8(in);
        switch (opcode) {
            case 0x8003:
                return new ConfigAppKeyStatus(u8(in), u16(in));
            case 0x02:
                return composition(src, in);
            case 0x803E:
                return new ConfigModelAppStatus(u8(in), u16(in), u16(in), modelId(in));
            case 0x801F:
                return new ConfigModelSubscriptionStatus(u8(in), u16(in), u16(in), modelId(in));
            case 0x804A:
                return new ConfigNodeResetStatus();
            default:
                return null;
        }
    }

    private static ConfigCompositionDataStatus composition(int src, ByteBuffer in) {
        u8(in);
        int cid = u16(in), pid = u16(in), vid = u16(in), crpl = u16(in), features = u16(in);
        Map<Integer, Element> elements = new LinkedHashMap<>();
        for (int address = src; in.hasRemaining(); address++) {
            u16(in);
            int numS = u8(in), numV = u8(in);
            Map<Integer, MeshModel> models = new LinkedHashMap<>();
            for (int i = 0; i < numS; i++) {
                MeshModel model = new SigModel(u16(in));
                models.put(model.getModelId(), model);
            }
            for (int i = 0; i < numV; i++) {
                MeshModel model = new VendorModel(u16(in) << 16 | u16(in));
                models.put(model.getModelId(), model);
            }
            elements.put(address, new Element(address, models));
        }
        return new ConfigCompositionDataStatus(cid, pid, vid, crpl,
                new Features(features >> 2 & 1, features >> 3 & 1, features >> 1 & 1, features & 1), elements);
    }

    private static void subscription(ByteArrayOutputStream out, int elementAddress, int address, int modelId) {
        le16(out, elementAddress);
        le16(out, address);
        modelId(out, modelId);
    }

    /** A vendor model id (above 0xFFFF) goes as company id, then model number. */
    private static void modelId(ByteArrayOutputStream out, int modelId) {
        if (modelId > 0xFFFF) le16(out, modelId >>> 16);
        le16(out, modelId);
    }

    private static int modelId(ByteBuffer in) {
        return in.remaining() == 4 ? u16(in) << 16 | u16(in) : u16(in);
    }

    private static void opcode(ByteArrayOutputStream out, int opcode) {
        out.write(opcode >> 8);
        out.write(opcode);
    }

    private static void le16(ByteArrayOutputStream out, int value) {
        out.write(value);
        out.write(value >> 8);
    }

    private static int u8(ByteBuffer in) {
        return in.get() & 0xFF;
    }

    private static int u16(ByteBuffer in) {
        return in.getShort() & 0xFFFF;
    }
}
