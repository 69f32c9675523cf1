/*
 * SearchDevBean.state starts at IDLE. Each stage has its own failure value, so a failure shows
 * where pairing stopped.
 */
package com.teltavo.mesh.switlight.bean.mesh

/**
 * Pairing step of a scanned device: provision, bind, then time publication.
 */
enum class NetworkingState {
    IDLE,
    PROVISIONING,
    PROVISION_FAIL,
    BINDING,
    BIND_SUCCESS,
    BIND_FAIL,
    TIME_PUB_SETTING,
    TIME_PUB_SET_SUCCESS,
    TIME_PUB_SET_FAIL
}
