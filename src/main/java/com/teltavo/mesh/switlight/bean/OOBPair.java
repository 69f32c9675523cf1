/*
 * Both arrays are public fields and stay null until assigned.
 */
package com.teltavo.mesh.switlight.bean;

import java.io.Serializable;

/**
 * Static OOB value stored for one device UUID.
 */
public class OOBPair implements Serializable {

    public byte[] deviceUUID;

    public byte[] oob;
}
