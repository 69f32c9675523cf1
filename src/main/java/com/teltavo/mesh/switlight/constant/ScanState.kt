package com.teltavo.mesh.switlight.constant

//扫描状态
enum class ScanState {

    //空
    None,

    //扫描中
    Scanning,

    //扫描错误
    ScanFailure,

    //扫描超时
    ScanTimeOut;

}
