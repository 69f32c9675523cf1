/*
 * Integer ids for binding variables; DataBinderMapperImpl's InnerBrLookup maps these same ids back
 * to their names.
 */
package com.teltavo.mesh.switlight;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int viewmodel = 2;
}
