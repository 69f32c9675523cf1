// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves here: only the members the app calls.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks the activity for the permissions not yet granted, through its activity result registry,
 * and reports once. When all are granted already it reports at once without asking.
 */
public final class XXPermissions implements ActivityResultCallback<Map<String, Boolean>> {
    private final ComponentActivity activity;
    private List<String> permissions;
    private final List<String> granted = new ArrayList<>();
    private final List<String> denied = new ArrayList<>();
    private OnPermissionCallback callback;
    private ActivityResultLauncher<String[]> launcher;

    private XXPermissions(Context context) {
        activity = (ComponentActivity) context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        this.callback = callback;
        for (String p : permissions) {
            boolean ok = ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(p);
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        launcher = activity.getActivityResultRegistry().register("XXPermissions#" + hashCode(),
                new ActivityResultContracts.RequestMultiplePermissions(), this);
        launcher.launch(denied.toArray(new String[0]));
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        launcher.unregister();
        for (Map.Entry<String, Boolean> e : result.entrySet()) {
            if (e.getValue()) {
                granted.add(e.getKey());
                denied.remove(e.getKey());
            }
        }
        callback.onGranted(granted, denied.isEmpty());
        // never is always false here, whereas XXPermissions passes whether the user chose not to
        // be asked again.
        if (!denied.isEmpty()) callback.onDenied(denied, false);
    }
}
