/*
 * Holds an application key with its name, its index and a bound network key index. Only the first
 * three are returned through the MeshKey getters.
 */
package com.teltavo.mesh.switlight.bean.mesh;

import java.io.Serializable;

public class MeshAppKey implements MeshKey, Serializable {

    public String name;
    public int index;
    public byte[] key;
    public int boundNetKeyIndex;

    public MeshAppKey(String name, int index, byte[] key, int boundNetKeyIndex) {
        this.name = name;
        this.index = index;
        // The array is stored as given, not copied, so getKey returns this same array.
        this.key = key;
        this.boundNetKeyIndex = boundNetKeyIndex;
    }

    @Override
    public byte[] getKey() {
        return key;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String getName() {
        return name;
    }
}
