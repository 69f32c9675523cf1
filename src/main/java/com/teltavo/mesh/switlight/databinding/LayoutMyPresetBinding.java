/*
 * Binds the layout_my_preset layout, a ConstraintLayout holding a title TextView and six included
 * item views, each wrapped in its own ItemMyPresetsBinding. Both inflate methods end in bind. bind
 * locates the title, then finds each included view one at a time and binds it at once, so the
 * nested bindings are built in order from P1 to P6. Any missing ID here or inside an included item
 * ends the whole call with an exception and returns no partial result.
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

public final class LayoutMyPresetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds a nested binding built from the view found under the viewP1 ID, not that view itself.
   */
  @NonNull
  public final ItemMyPresetsBinding viewP1;

  @NonNull
  public final ItemMyPresetsBinding viewP2;

  @NonNull
  public final ItemMyPresetsBinding viewP3;

  @NonNull
  public final ItemMyPresetsBinding viewP4;

  @NonNull
  public final ItemMyPresetsBinding viewP5;

  @NonNull
  public final ItemMyPresetsBinding viewP6;

  private LayoutMyPresetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull ItemMyPresetsBinding viewP1, @NonNull ItemMyPresetsBinding viewP2,
      @NonNull ItemMyPresetsBinding viewP3, @NonNull ItemMyPresetsBinding viewP4,
      @NonNull ItemMyPresetsBinding viewP5, @NonNull ItemMyPresetsBinding viewP6) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewP1 = viewP1;
    this.viewP2 = viewP2;
    this.viewP3 = viewP3;
    this.viewP4 = viewP4;
    this.viewP5 = viewP5;
    this.viewP6 = viewP6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's own root, not the parent.
    View root = inflater.inflate(R.layout.layout_my_preset, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyPresetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewP1;
      // Looked up as a plain View because it is only handed to the nested binding below.
      View viewP1 = ViewBindings.findChildViewById(rootView, id);
      if (viewP1 == null) {
        break missingId;
      }
      // The nested bind can throw for a view missing inside this item; if it does, viewP2 to
      // viewP6 are never looked up.
      ItemMyPresetsBinding binding_viewP1 = ItemMyPresetsBinding.bind(viewP1);

      id = R.id.viewP2;
      View viewP2 = ViewBindings.findChildViewById(rootView, id);
      if (viewP2 == null) {
        break missingId;
      }
      ItemMyPresetsBinding binding_viewP2 = ItemMyPresetsBinding.bind(viewP2);

      id = R.id.viewP3;
      View viewP3 = ViewBindings.findChildViewById(rootView, id);
      if (viewP3 == null) {
        break missingId;
      }
      ItemMyPresetsBinding binding_viewP3 = ItemMyPresetsBinding.bind(viewP3);

      id = R.id.viewP4;
      View viewP4 = ViewBindings.findChildViewById(rootView, id);
      if (viewP4 == null) {
        break missingId;
      }
      ItemMyPresetsBinding binding_viewP4 = ItemMyPresetsBinding.bind(viewP4);

      id = R.id.viewP5;
      View viewP5 = ViewBindings.findChildViewById(rootView, id);
      if (viewP5 == null) {
        break missingId;
      }
      ItemMyPresetsBinding binding_viewP5 = ItemMyPresetsBinding.bind(viewP5);

      id = R.id.viewP6;
      View viewP6 = ViewBindings.findChildViewById(rootView, id);
      if (viewP6 == null) {
        break missingId;
      }
      ItemMyPresetsBinding binding_viewP6 = ItemMyPresetsBinding.bind(viewP6);

      // The root must be a ConstraintLayout, and this cast is checked only after all seven lookups
      // succeed.
      return new LayoutMyPresetBinding((ConstraintLayout) rootView, tvTitle, binding_viewP1,
          binding_viewP2, binding_viewP3, binding_viewP4, binding_viewP5, binding_viewP6);
    }
    // id still holds the first ID not found at this level; a failure inside a nested bind throws
    // before reaching this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
