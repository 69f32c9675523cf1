/*
 * Binds the popup_select_control layout: one list of devices, one list of groups and a title,
 * under a ConstraintLayout root. inflate produces the view tree and bind checks all three children
 * in order. The binding is built only if every child is found. Otherwise an exception names the
 * first missing id.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavo.mesh.switlight.R;

public final class PopupSelectControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The device and group lists are separate RecyclerViews, each found under its own id.
   */
  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvTitle;

  private PopupSelectControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDevice, @NonNull RecyclerView rvGroup, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvDevice = rvDevice;
    this.rvGroup = rvGroup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and, when attachToParent is true, added to the parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.popup_select_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectControlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order rvDevice, rvGroup, tvTitle decides which id is reported when more than one is
    // missing.
    missingId: {
      id = R.id.rvDevice;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.rvGroup;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only once all three lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new PopupSelectControlBinding((ConstraintLayout) rootView, rvDevice, rvGroup, tvTitle);
    }
    // id here is the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
