// Stand-in for the modified nRF mesh library (no.nordicsemi.android.mesh), which no registry serves
// here: only the members the app calls.
package no.nordicsemi.android.mesh.transport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import no.nordicsemi.android.mesh.Features;
import no.nordicsemi.android.mesh.ISwitControl;
import no.nordicsemi.android.mesh.NodeKey;
import no.nordicsemi.android.mesh.utils.NetworkTransmitSettings;
import no.nordicsemi.android.mesh.utils.RelaySettings;

/** A provisioned node, one row of the nodes table (see ProvisionedMeshNodeDao_Impl). */
public class ProvisionedMeshNode implements ISwitControl {
    public long mTimeStampInMillis;
    public String macAddress;
    private String nodeName;
    private Integer ttl;
    private Boolean secureNetworkBeaconSupported;
    private String meshUuid;
    private String uuid;
    private int security;
    private int unicastAddress;
    private boolean configured;
    private byte[] deviceKey;
    private int sequenceNumber;
    private Integer companyIdentifier;
    private Integer productIdentifier;
    private Integer versionIdentifier;
    private Integer crpl;
    private List<NodeKey> addedNetKeys = new ArrayList<>();
    private List<NodeKey> addedAppKeys = new ArrayList<>();
    private Map<Integer, Element> elements = new LinkedHashMap<>();
    private boolean excluded;
    private NetworkTransmitSettings networkTransmitSettings;
    private RelaySettings relaySettings;
    private Features nodeFeatures;
    // Screen state only, not stored: the find-light toggle and the selection in the group popup.
    private boolean isFind;
    private boolean check;

    public ProvisionedMeshNode() {
    }

    @Override
    public int getAddress() {
        return unicastAddress;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public Integer getTtl() {
        return ttl;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    public Boolean isSecureNetworkBeaconSupported() {
        return secureNetworkBeaconSupported;
    }

    public void setSecureNetworkBeaconSupported(Boolean secureNetworkBeaconSupported) {
        this.secureNetworkBeaconSupported = secureNetworkBeaconSupported;
    }

    public String getMeshUuid() {
        return meshUuid;
    }

    public void setMeshUuid(String meshUuid) {
        this.meshUuid = meshUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getSecurity() {
        return security;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public int getUnicastAddress() {
        return unicastAddress;
    }

    public void setUnicastAddress(int unicastAddress) {
        this.unicastAddress = unicastAddress;
    }

    public boolean isConfigured() {
        return configured;
    }

    public void setConfigured(boolean configured) {
        this.configured = configured;
    }

    public byte[] getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(byte[] deviceKey) {
        this.deviceKey = deviceKey;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public Integer getCompanyIdentifier() {
        return companyIdentifier;
    }

    public void setCompanyIdentifier(Integer companyIdentifier) {
        this.companyIdentifier = companyIdentifier;
    }

    public Integer getProductIdentifier() {
        return productIdentifier;
    }

    public void setProductIdentifier(Integer productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    public Integer getVersionIdentifier() {
        return versionIdentifier;
    }

    public void setVersionIdentifier(Integer versionIdentifier) {
        this.versionIdentifier = versionIdentifier;
    }

    public Integer getCrpl() {
        return crpl;
    }

    public void setCrpl(Integer crpl) {
        this.crpl = crpl;
    }

    public List<NodeKey> getAddedNetKeys() {
        return addedNetKeys;
    }

    public void setAddedNetKeys(List<NodeKey> addedNetKeys) {
        this.addedNetKeys = addedNetKeys;
    }

    public List<NodeKey> getAddedAppKeys() {
        return addedAppKeys;
    }

    public void setAddedAppKeys(List<NodeKey> addedAppKeys) {
        this.addedAppKeys = addedAppKeys;
    }

    public Map<Integer, Element> getElements() {
        return elements;
    }

    public void setElements(Map<Integer, Element> elements) {
        this.elements = elements;
    }

    public boolean isExcluded() {
        return excluded;
    }

    public void setExcluded(boolean excluded) {
        this.excluded = excluded;
    }

    public NetworkTransmitSettings getNetworkTransmitSettings() {
        return networkTransmitSettings;
    }

    public void setNetworkTransmitSettings(NetworkTransmitSettings networkTransmitSettings) {
        this.networkTransmitSettings = networkTransmitSettings;
    }

    public RelaySettings getRelaySettings() {
        return relaySettings;
    }

    public void setRelaySettings(RelaySettings relaySettings) {
        this.relaySettings = relaySettings;
    }

    public Features getNodeFeatures() {
        return nodeFeatures;
    }

    public void setNodeFeatures(Features nodeFeatures) {
        this.nodeFeatures = nodeFeatures;
    }

    public boolean isFind() {
        return isFind;
    }

    public void setFind(boolean find) {
        isFind = find;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
