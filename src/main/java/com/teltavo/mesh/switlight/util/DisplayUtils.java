/*
 * Converts a dp value to whole pixels using the display density of the context's resources.
 */
package com.teltavo.mesh.switlight.util;

import android.content.Context;

public class DisplayUtils {
    /**
     * Rounds to the nearest pixel, e.g. 10dp at density 2.75 gives 28px.
     */
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
