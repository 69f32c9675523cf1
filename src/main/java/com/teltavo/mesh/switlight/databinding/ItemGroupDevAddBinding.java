/*
 * Gives typed access to the single text view of the item_group_dev_add layout. inflate builds the
 * tree and calls bind, which needs no break-out block because only one view, tvAdd, has to be
 * found.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavo.mesh.switlight.R;

public final class ItemGroupDevAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAdd;

  private ItemGroupDevAddBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDevAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDevAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root for bind; an attachToParent of true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_group_dev_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDevAddBinding bind(@NonNull View rootView) {
    int id = R.id.tvAdd;
    TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
    // A missing tvAdd ends binding with a NullPointerException naming its resource, such as
    // package:id/tvAdd.
    if (tvAdd == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException unless the root is a ConstraintLayout.
    return new ItemGroupDevAddBinding((ConstraintLayout) rootView, tvAdd);
  }
}
