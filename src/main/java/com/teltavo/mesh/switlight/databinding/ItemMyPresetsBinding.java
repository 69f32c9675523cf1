/*
 * Gives typed access to the item_my_presets layout's image view and two text views, under a
 * ConstraintLayout root. The inflate overloads create the tree and pass its top view to bind. bind
 * looks up the three views by ID and builds the binding only when none is missing.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavo.mesh.switlight.R;

public final class ItemMyPresetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvName;

  private ItemMyPresetsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDel,
      @NonNull TextView tvAdd, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPresetsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPresetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root rather than the parent, so bind receives the view
    // it expects; attaching with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_my_presets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPresetsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    // The order is imgDel, tvAdd, tvName; if tvAdd and tvName are both absent, the error names
    // tvAdd.
    missingId: {
      id = R.id.imgDel;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The top view has to be a ConstraintLayout for this cast.
      return new ItemMyPresetsBinding((ConstraintLayout) rootView, imgDel, tvAdd, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
