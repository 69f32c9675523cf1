/*
 * Read-only view of a mesh key: its raw bytes, index and name.
 */
package com.teltavo.mesh.switlight.bean.mesh;

public interface MeshKey {
    byte[] getKey();

    int getIndex();

    String getName();
}
