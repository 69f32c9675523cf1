/*
 * Gives typed access to the item_group_bottom layout's image view and two text views, under a
 * ConstraintLayout root. The inflate overloads create the tree from that layout and hand its top
 * view to bind. bind checks imgDel, tvGroupName and tvTag in that order, and builds the binding
 * only if all three exist.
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

public final class ItemGroupBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvTag;

  private ItemGroupBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDel,
      @NonNull TextView tvGroupName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.tvGroupName = tvGroupName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind casts; addView then attaches
    // it when asked.
    View root = inflater.inflate(R.layout.item_group_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.imgDel;
      // The found view is cast to ImageView here, so a view of another class with this ID throws
      // ClassCastException.
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The top view must be a ConstraintLayout, or the cast throws.
      return new ItemGroupBottomBinding((ConstraintLayout) rootView, imgDel, tvGroupName, tvTag);
    }
    // getResourceName turns the numeric ID into its package:id/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
