/*
 * Gives typed access to the three text options of the popup_gel_spinner layout. Inflating always
 * goes through bind, which checks that every option exists before the binding is built. The root
 * comes back from getRoot as a ConstraintLayout.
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

/**
 * Instances exist only through bind, since the constructor is private, so no field is ever left
 * null.
 */
public final class PopupGelSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvLee;

  @NonNull
  public final TextView tvRosco;

  private PopupGelSpinnerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCollect,
      @NonNull TextView tvLee, @NonNull TextView tvRosco) {
    this.rootView = rootView;
    this.tvCollect = tvCollect;
    this.tvLee = tvLee;
    this.tvRosco = tvRosco;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGelSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGelSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand when attachToParent is true; the parent is
    // needed in that case.
    View root = inflater.inflate(R.layout.popup_gel_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGelSpinnerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run tvCollect, tvLee, tvRosco; the first one that returns null stops the block and
    // leaves its id in id.
    missingId: {
      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvLee;
      TextView tvLee = ViewBindings.findChildViewById(rootView, id);
      if (tvLee == null) {
        break missingId;
      }

      id = R.id.tvRosco;
      TextView tvRosco = ViewBindings.findChildViewById(rootView, id);
      if (tvRosco == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast even when all three children are
      // found.
      return new PopupGelSpinnerBinding((ConstraintLayout) rootView, tvCollect, tvLee, tvRosco);
    }
    // This line is reached only through a break, so id always names a missing view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
