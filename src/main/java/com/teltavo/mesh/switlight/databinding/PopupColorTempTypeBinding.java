/*
 * Binds the popup_color_temp_type layout, a ConstraintLayout holding two TextViews, tv32K and
 * tv56K. Both inflate methods finish in bind. bind finds the two views by ID and either returns a
 * populated instance or throws naming the first missing one.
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

public final class PopupColorTempTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv32K;

  @NonNull
  public final TextView tv56K;

  /**
   * Private; reached only from bind after both lookups succeed.
   */
  private PopupColorTempTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv32K,
      @NonNull TextView tv56K) {
    this.rootView = rootView;
    this.tv32K = tv32K;
    this.tv56K = tv56K;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupColorTempTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupColorTempTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always receives this layout's root; any attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.popup_color_temp_type, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupColorTempTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv32K;
      TextView tv32K = ViewBindings.findChildViewById(rootView, id);
      if (tv32K == null) {
        break missingId;
      }

      // Checked only after tv32K was found, so if both are missing, tv32K is the one reported.
      id = R.id.tv56K;
      TextView tv56K = ViewBindings.findChildViewById(rootView, id);
      if (tv56K == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PopupColorTempTypeBinding((ConstraintLayout) rootView, tv32K, tv56K);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
