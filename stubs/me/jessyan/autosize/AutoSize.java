// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves here: only the members the app calls.
package me.jessyan.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class AutoSize {

    /**
     * Rescales the activity's display density so that the screen is sizeInDp wide (or high) in
     * dp. The font scale is kept.
     */
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        // Only the activity's DisplayMetrics change here; AutoSize also adapts the application's
        // DisplayMetrics.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float density = (isBaseOnWidth ? dm.widthPixels : dm.heightPixels) / sizeInDp;
        dm.scaledDensity = density * (dm.scaledDensity / dm.density);
        dm.density = density;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
