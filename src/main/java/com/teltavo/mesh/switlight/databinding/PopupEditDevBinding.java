/*
 * Binds the popup_edit_dev layout to six typed fields: two buttons, an image, an editable name
 * field, a type label and a title. inflate creates the view tree and hands it to bind. bind looks
 * each child up by id in a fixed order and returns a binding only when every one is found, so each
 * public field is non-null. A missing child ends the lookup and raises an exception that names its
 * id.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavo.mesh.switlight.R;

public final class PopupEditDevBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView imgEdit;

  /**
   * This is the only editable field here; whatever view carries this id must be an EditText, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText tvDevName;

  @NonNull
  public final TextView tvDevType;

  @NonNull
  public final TextView tvTitle;

  private PopupEditDevBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnApply,
      @NonNull TextView btnCancel, @NonNull ImageView imgEdit, @NonNull EditText tvDevName,
      @NonNull TextView tvDevType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.imgEdit = imgEdit;
    this.tvDevName = tvDevName;
    this.tvDevType = tvDevType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditDevBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent, equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView attaches the root afterwards when
    // asked; attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.popup_edit_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditDevBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The checks run btnApply, btnCancel, imgEdit, tvDevName, tvDevType, tvTitle, so if two views
    // are missing the error names the earlier one.
    missingId: {
      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tvDevName;
      EditText tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tvDevType;
      TextView tvDevType = ViewBindings.findChildViewById(rootView, id);
      if (tvDevType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the cast requires the layout's
      // root to be a ConstraintLayout.
      return new PopupEditDevBinding((ConstraintLayout) rootView, btnApply, btnCancel, imgEdit,
          tvDevName, tvDevType, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry, which
    // replaces this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
