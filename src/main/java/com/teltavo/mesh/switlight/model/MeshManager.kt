package com.teltavo.mesh.switlight.model

import kotlin.LazyThreadSafetyMode
import kotlin.lazy

//MeshManager
val MeshManagerInstance: MeshManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // SYNCHRONIZED makes concurrent first accesses share one instance created once.
    MeshManager()
}
