// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves here: only the members the app calls.
package me.jessyan.autosize.internal;

/** An activity's own design size: the dp width (or height) its screen is scaled to. */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
