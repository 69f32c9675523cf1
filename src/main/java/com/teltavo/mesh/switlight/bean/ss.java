/*
 * Serializable holder of one public NetworkingState field, which starts as IDLE.
 */
package com.teltavo.mesh.switlight.bean;

import com.teltavo.mesh.switlight.bean.mesh.NetworkingState;

import java.io.Serializable;

public class ss implements Serializable {

    public NetworkingState state = NetworkingState.IDLE;

}
