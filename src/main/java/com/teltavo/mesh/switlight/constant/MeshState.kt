package com.teltavo.mesh.switlight.constant

/**
 * Ordinals follow declaration order, so inserting entries shifts later values.
 */
enum class MeshState {
    //未连接
    UnConnect,

    //连接中
    Connecting,

    //网络ping
    Ping,
    Success,

    //连接已断开
    Disconnect,

    //连接失败
    Fail,

    //连接超时
    ConnectTimeOut;

}
