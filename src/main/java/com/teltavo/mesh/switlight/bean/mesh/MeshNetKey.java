/*
 * Holds a network key with its name and index, returned unchanged by the MeshKey getters. getKey
 * hands back the stored array itself.
 */
package com.teltavo.mesh.switlight.bean.mesh;

import java.io.Serializable;

public class MeshNetKey implements MeshKey, Serializable {

    public String name;
    public int index;
    public byte[] key;

    public MeshNetKey(String name, int index, byte[] key) {
        this.name = name;
        this.index = index;
        this.key = key;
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
