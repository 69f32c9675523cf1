package com.teltavo.mesh.switlight.bean.mesh

import java.io.Serializable

/**
 * A node's publication settings; stored with NodeInfo.
 */
class PublishModel : Serializable
