/*
 * Effect scene holder: an index plus two Int ids, compared by value.
 */
package com.teltavo.mesh.switlight.bean

data class EffSceneData(
    var index: Int,
    var nameIds: Int,
    var iconIds: Int,
)
