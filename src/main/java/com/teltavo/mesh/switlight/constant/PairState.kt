/*
 * Steps and outcomes reported while a device is paired into the mesh.
 */
package com.teltavo.mesh.switlight.constant

//配网状态
enum class PairState {
    Start,
    PariTimeOut,

    BindFail,

    BindSuccess,

    ProvisionSuccess,

    ProvisionFail,

    PublishSuccess,

    PublishFail;

}
