// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves here: only the members the app calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Always called once, with the granted permissions; all is true when every one was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** Called after onGranted with the permissions still denied, if any. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
