/*
 * Binds the pop_log layout, a LinearLayout with two buttons and a RecyclerView, so callers get all
 * three as typed fields. Both inflate methods end in bind, which finds each child by ID and
 * throws, naming the first missing ID, if any is absent.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavo.mesh.switlight.R;

public final class PopLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final RecyclerView rvLog;

  /**
   * Private, so every instance comes from bind with all three views already confirmed non-null.
   */
  private PopLogBinding(@NonNull LinearLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnRefresh, @NonNull RecyclerView rvLog) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnRefresh = btnRefresh;
    this.rvLog = rvLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind sees the layout's own root; a non-null parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.pop_log, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.rvLog;
      RecyclerView rvLog = ViewBindings.findChildViewById(rootView, id);
      if (rvLog == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other type throws ClassCastException here.
      return new PopLogBinding((LinearLayout) rootView, btnClear, btnRefresh, rvLog);
    }
    // If btnClear and rvLog were both absent, only btnClear would be named, since the block exits
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
