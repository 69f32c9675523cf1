// Stand-in for the Telink SIG-mesh SDK (com.telink.ble.mesh), which no registry serves here: only the members
// the app calls.
// It also stands in for the devices: the lights behind the radio are plain state kept here (their device keys,
// the link to one of them, what each was sent), so the app's code runs and a test can read what a light received.
package com.telink.ble.mesh.foundation;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import com.telink.ble.mesh.core.MeshUtils;
import com.telink.ble.mesh.core.message.MeshMessage;
import com.telink.ble.mesh.core.message.MeshSigModel;
import com.telink.ble.mesh.core.message.NotificationMessage;
import com.telink.ble.mesh.core.message.StatusMessage;
import com.telink.ble.mesh.core.message.config.ConfigStatus;
import com.telink.ble.mesh.core.message.config.ModelPublicationSetMessage;
import com.telink.ble.mesh.core.message.config.ModelPublicationStatusMessage;
import com.telink.ble.mesh.core.message.config.ModelSubscriptionSetMessage;
import com.telink.ble.mesh.core.message.config.ModelSubscriptionStatusMessage;
import com.telink.ble.mesh.core.message.config.NodeResetMessage;
import com.telink.ble.mesh.core.message.config.NodeResetStatusMessage;
import com.telink.ble.mesh.core.networking.AccessType;
import com.telink.ble.mesh.core.provisioning.pdu.ProvisioningCapabilityPDU;
import com.telink.ble.mesh.entity.AdvertisingDevice;
import com.telink.ble.mesh.entity.BindingDevice;
import com.telink.ble.mesh.entity.CompositionData;
import com.telink.ble.mesh.entity.ProvisioningDevice;
import com.telink.ble.mesh.foundation.event.BindingEvent;
import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.telink.ble.mesh.foundation.event.ProvisioningEvent;
import com.telink.ble.mesh.foundation.event.ScanEvent;
import com.telink.ble.mesh.foundation.event.StatusNotificationEvent;
import com.telink.ble.mesh.foundation.parameter.AutoConnectParameters;
import com.telink.ble.mesh.foundation.parameter.BindingParameters;
import com.telink.ble.mesh.foundation.parameter.ProvisioningParameters;
import com.telink.ble.mesh.foundation.parameter.ScanParameters;
import com.telink.ble.mesh.util.Arrays;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Events reach the handler given to init later on the main looper, as a radio's answers would. */
public class MeshService {
    private static final String TAG = "MeshService";

    /** A light's composition data: one element, holding the SWIT model in its vendor model list. */
    private static final byte[] LIGHT_COMPOSITION = ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN)
            .put(13, (byte) 1).putInt(14, MeshSigModel.SWIT_MODEL_ID.modelId).array();

    private static MeshService instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private EventHandler eventHandler;
    private MeshConfiguration configuration;
    private boolean delState;
    /** the light the link runs through, 0 when offline */
    private int directAddress;
    private BluetoothLeScanner scanner;
    /** UUIDs (hex) of the unprovisioned lights the scan has seen */
    private final Set<String> advertising = new HashSet<>();
    /** MAC of each light provisioned here, by unicast address */
    private final SparseArray<String> macs = new SparseArray<>();
    private final Map<Integer, List<byte[]>> received = new HashMap<>();

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            byte[] scanRecord = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
            byte[] serviceData = MeshUtils.getMeshServiceData(scanRecord, true);
            if (serviceData == null || serviceData.length < 16) return;
            advertising.add(Arrays.bytesToHexString(java.util.Arrays.copyOf(serviceData, 16)));
            post(new ScanEvent(MeshService.this, ScanEvent.EVENT_TYPE_DEVICE_FOUND,
                    new AdvertisingDevice(result.getDevice(), result.getRssi(), scanRecord)));
        }

        @Override
        public void onScanFailed(int errorCode) {
            stopScan();
            post(new ScanEvent(MeshService.this, ScanEvent.EVENT_TYPE_SCAN_FAIL, null));
        }
    };

    private final Runnable scanTimeout = () -> {
        stopScan();
        post(new ScanEvent(this, ScanEvent.EVENT_TYPE_SCAN_TIMEOUT, null));
    };

    public static MeshService getInstance() {
        if (instance == null) instance = new MeshService();
        return instance;
    }

    /**
     * The context is ignored here, although the SDK needs it for its Bluetooth scanning and GATT
     * work; this stub sets up none of that.
     */
    public void init(Context context, EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setupMeshNetwork(MeshConfiguration configuration) {
        this.configuration = configuration;
    }

    /** With Bluetooth off the link is gone. */
    public void checkBluetoothState() {
        if (!isBluetoothOn()) idle(true);
    }

    public void resetDELState(boolean delState) {
        this.delState = delState;
    }

    /** Stops what is running; with disconnect, also drops the link. */
    public void idle(boolean disconnect) {
        stopScan();
        if (disconnect && directAddress != 0) {
            directAddress = 0;
            post(new MeshEvent(this, MeshEvent.EVENT_TYPE_DISCONNECTED, "idle"));
        }
    }

    /** Logs in through the first light of the network; needs Bluetooth on. */
    public void autoConnect(AutoConnectParameters parameters) {
        if (configuration == null || configuration.deviceKeyMap.size() == 0) {
            post(new MeshEvent(this, MeshEvent.EVENT_TYPE_MESH_EMPTY, "no device in the network"));
        } else if (isBluetoothOn()) {
            directAddress = configuration.deviceKeyMap.keyAt(0);
            post(new MeshEvent(this, MeshEvent.EVENT_TYPE_AUTO_CONNECT_LOGIN, "login"));
        }
    }

    public int getDirectConnectedNodeAddress() {
        return directAddress;
    }

    public boolean getOnlineStatus() {
        return directAddress != 0;
    }

    /** null when offline or when the light was not provisioned here */
    public String getCurDeviceMac() {
        return macs.get(directAddress);
    }

    /** Forgets the light; if the link ran through it, it moves to another light, or drops when none is left. */
    public void removeDevice(int meshAddress) {
        configuration.deviceKeyMap.remove(meshAddress);
        macs.remove(meshAddress);
        if (directAddress == meshAddress) {
            directAddress = configuration.deviceKeyMap.size() == 0 ? 0 : configuration.deviceKeyMap.keyAt(0);
            if (directAddress == 0) post(new MeshEvent(this, MeshEvent.EVENT_TYPE_DISCONNECTED, "device removed"));
        }
    }

    /** Reports unprovisioned lights (provisioning service data) until the timeout; false when Bluetooth is off. */
    public boolean startScan(ScanParameters parameters) {
        if (!isBluetoothOn()) return false;
        stopScan();
        scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        scanner.startScan(scanCallback);
        handler.postDelayed(scanTimeout, parameters.getScanTimeout());
        return true;
    }

    public void stopScan() {
        handler.removeCallbacks(scanTimeout);
        if (scanner != null) scanner.stopScan(scanCallback);
        scanner = null;
    }

    /** Succeeds for a light the scan has seen, once a network is set up. */
    public boolean startProvisioning(ProvisioningParameters parameters) {
        ProvisioningDevice device = parameters.getProvisioningDevice();
        boolean found = configuration != null && advertising.remove(Arrays.bytesToHexString(device.getDeviceUUID()));
        if (found) {
            // No provisioning exchange takes place: the capability is fixed at one element, and
            // the device key is random bytes rather than a key derived from the exchange with the
            // device, as real provisioning does.
            ProvisioningCapabilityPDU capability = new ProvisioningCapabilityPDU();
            capability.eleNum = 1;
            device.setDeviceCapability(capability);
            device.setDeviceKey(MeshUtils.generateRandom(16));
            configuration.deviceKeyMap.put(device.getUnicastAddress(), device.getDeviceKey());
            macs.put(device.getUnicastAddress(), device.getBluetoothDevice().getAddress());
        }
        post(new ProvisioningEvent(this, found ? ProvisioningEvent.EVENT_TYPE_PROVISION_SUCCESS
                : ProvisioningEvent.EVENT_TYPE_PROVISION_FAIL, device));
        return found;
    }

    /** Succeeds for a provisioned light and an app key of the network. */
    public void startBinding(BindingParameters parameters) {
        BindingDevice device = parameters.getBindingDevice();
        boolean bound = configuration != null && configuration.deviceKeyMap.get(device.getMeshAddress()) != null
                && configuration.appKeyMap.get(device.getAppKeyIndex()) != null;
        // Nothing is exchanged with the node here: the bearer and defaultBound are never read, and
        // every bound light gets the same fixed one-element composition instead of one the node
        // reports.
        if (bound) device.setCompositionData(CompositionData.from(LIGHT_COMPOSITION));
        post(new BindingEvent(this, bound ? BindingEvent.EVENT_TYPE_BIND_SUCCESS : BindingEvent.EVENT_TYPE_BIND_FAIL,
                device, bound ? "bound" : "unknown device or app key"));
    }

    /** Accepted once a network is set up, for a light of it or a group address. */
    public boolean sendMeshMessage(MeshMessage message) {
        int dst = message.destinationAddress;
        // Nothing is transmitted, and the link state is not checked, so a message is accepted even
        // while offline if its destination is a known light or a group address from 0xC000 to
        // 0xFFFF.
        if (configuration == null || configuration.deviceKeyMap.get(dst) == null && (dst < 0xC000 || dst > 0xFFFF)) {
            return false;
        }
        Log.d(TAG, String.format("dst=%04X opcode=%X params=%s", dst, message.opcode, Arrays.bytesToHexString(message.params)));
        if (message.accessType == AccessType.APPLICATION) {
            received.computeIfAbsent(dst, k -> new ArrayList<>()).add(message.params);
        }
        // Status answers come from answer below, not from a node, and only for reset, publication
        // and subscription messages.
        StatusMessage status = answer(message);
        if (status != null) {
            post(new StatusNotificationEvent(this, status.getClass().getName(), new NotificationMessage(dst, status)));
        }
        return true;
    }

    /** What was sent to this destination (a light or a group) in application messages: their params, in order. */
    public List<byte[]> getReceivedParams(int address) {
        return received.getOrDefault(address, Collections.emptyList());
    }

    /** A light's answer to a config message, or null: its one element is at its own address, with the SWIT model. */
    private static StatusMessage answer(MeshMessage message) {
        if (message instanceof NodeResetMessage) return new NodeResetStatusMessage();
        boolean publication = message instanceof ModelPublicationSetMessage;
        if (!publication && !(message instanceof ModelSubscriptionSetMessage)) return null;
        byte[] params = message.params;
        int status = littleEndian(params, 0, 2) != message.destinationAddress ? ConfigStatus.INVALID_ADDRESS.code
                : littleEndian(params, publication ? 9 : 4, params.length) != MeshSigModel.SWIT_MODEL_ID.modelId
                ? ConfigStatus.INVALID_MODEL.code : ConfigStatus.SUCCESS.code;
        return publication ? new ModelPublicationStatusMessage(status) : new ModelSubscriptionStatusMessage(status);
    }

    private static int littleEndian(byte[] bytes, int from, int to) {
        int value = 0;
        for (int i = to - 1; i >= from; i--) value = value << 8 | (bytes[i] & 0xFF);
        return value;
    }

    private static boolean isBluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    private void post(Event<String> event) {
        handler.post(() -> eventHandler.onEventHandle(event));
    }
}
