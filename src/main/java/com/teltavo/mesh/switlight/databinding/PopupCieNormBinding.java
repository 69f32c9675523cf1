/*
 * Binds the popup_cie_norm layout, a ConstraintLayout with four TextViews: tvBT2020, tvBt709,
 * tvDciP3 and tvFull. Inflating routes into bind, which checks the four IDs in that order and
 * returns an instance only once every one is found.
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

public final class PopupCieNormBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBT2020;

  @NonNull
  public final TextView tvBt709;

  @NonNull
  public final TextView tvDciP3;

  @NonNull
  public final TextView tvFull;

  private PopupCieNormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBT2020,
      @NonNull TextView tvBt709, @NonNull TextView tvDciP3, @NonNull TextView tvFull) {
    this.rootView = rootView;
    this.tvBT2020 = tvBT2020;
    this.tvBt709 = tvBt709;
    this.tvDciP3 = tvDciP3;
    this.tvFull = tvFull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCieNormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCieNormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the view returned is the inflated root, which bind then
    // searches.
    View root = inflater.inflate(R.layout.popup_cie_norm, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCieNormBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      // IDs are checked in field order; if tvBt709 and tvFull were both missing, tvBt709 would be
      // reported.
      id = R.id.tvBT2020;
      TextView tvBT2020 = ViewBindings.findChildViewById(rootView, id);
      if (tvBT2020 == null) {
        break missingId;
      }

      id = R.id.tvBt709;
      TextView tvBt709 = ViewBindings.findChildViewById(rootView, id);
      if (tvBt709 == null) {
        break missingId;
      }

      id = R.id.tvDciP3;
      TextView tvDciP3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDciP3 == null) {
        break missingId;
      }

      id = R.id.tvFull;
      TextView tvFull = ViewBindings.findChildViewById(rootView, id);
      if (tvFull == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new PopupCieNormBinding((ConstraintLayout) rootView, tvBT2020, tvBt709, tvDciP3,
          tvFull);
    }
    // id is left at the ID whose lookup failed, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
