/*
 * Binds the view_bottom_group layout, a LinearLayout holding one required RecyclerView. inflate
 * builds the tree and bind finds the list, then wraps both in a binding.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavo.mesh.switlight.R;

public final class ViewBottomGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewBottomGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is made without a parent, so it has no parent layout params until it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the root when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If no recyclerView child is found, the break skips construction and goes to the throw.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ViewBottomGroupBinding((LinearLayout) rootView, recyclerView);
    }
    // id still holds R.id.recyclerView here, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
