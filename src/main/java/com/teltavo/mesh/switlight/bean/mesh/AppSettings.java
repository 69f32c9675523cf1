/*
 * App-wide constants: feature flags and product ids for provisioning device types. Only
 * ONLINE_STATUS_ENABLE is non-final, so it can change at run time.
 */
package com.teltavo.mesh.switlight.bean.mesh;

public abstract class AppSettings {

    public static final boolean DRAFT_FEATURES_ENABLE = false;


    public static boolean ONLINE_STATUS_ENABLE = false;


    /* device type for provisioning*/
    public static final int PID_LPN = 0x0201;
    public static final int PID_CT = 1;
    public static final int PID_HSL = 2;
    public static final int PID_REMOTE = 0x0301;
    public static final int PID_PANEL = 7;
}
