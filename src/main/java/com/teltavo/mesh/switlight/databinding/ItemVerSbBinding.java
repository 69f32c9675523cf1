/*
 * Wraps the item_ver_sb layout, whose root is a LinearLayout, in one object with a typed field for
 * each of six child views, including a MyVerSeekBar and a MaterialButton. Both inflate methods end
 * in bind, and bind can also be called on a root inflated elsewhere. It looks up every child by ID
 * and fails naming the first one not found, so a returned instance never has a null field.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.ui.widget.seekbar.MyVerSeekBar;

public final class ItemVerSbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLian;

  @NonNull
  public final MyVerSeekBar seekbar;

  @NonNull
  public final MaterialButton tvControl;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ImageView viewBg;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ItemVerSbBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLian,
      @NonNull MyVerSeekBar seekbar, @NonNull MaterialButton tvControl,
      @NonNull TextView tvProgress, @NonNull TextView tvType, @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.imgLian = imgLian;
    this.seekbar = seekbar;
    this.tvControl = tvControl;
    this.tvProgress = tvProgress;
    this.tvType = tvType;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerSbBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerSbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's own root rather than the
    // parent, which is the view bind must search; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_ver_sb, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerSbBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.imgLian;
      ImageView imgLian = ViewBindings.findChildViewById(rootView, id);
      if (imgLian == null) {
        break missingId;
      }

      id = R.id.seekbar;
      MyVerSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvControl;
      MaterialButton tvControl = ViewBindings.findChildViewById(rootView, id);
      if (tvControl == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewBg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and this cast is reached only after all six lookups
      // succeed.
      return new ItemVerSbBinding((LinearLayout) rootView, imgLian, seekbar, tvControl, tvProgress,
          tvType, viewBg);
    }
    // Reached only through a break, so id holds the first ID not found; with both seekbar and
    // viewBg missing, seekbar is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
