/*
 * View binding for item_device_group_add. bind looks up imgLight, radio, tvMac and tvName under
 * the root in that order and wraps them with the root LinearLayout. inflate builds the layout,
 * optionally adds it to a parent, then calls bind. A missing view makes bind throw instead of
 * returning a partial holder.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavo.mesh.switlight.R;

public final class ItemDeviceGroupAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  private ItemDeviceGroupAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLight,
      @NonNull RadioButton radio, @NonNull TextView tvMac, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgLight = imgLight;
    this.radio = radio;
    this.tvMac = tvMac;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceGroupAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceGroupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only provides layout params; addView
    // attaches only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_group_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceGroupAddBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id. A null result breaks out with id still naming that
    // view, so the first absent view in lookup order is the one reported.
    missingId: {
      id = R.id.imgLight;
      ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.radio;
      // The found view is assigned as a RadioButton, so a view with this id of another type fails
      // with ClassCastException.
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tvMac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is a
      // different type.
      return new ItemDeviceGroupAddBinding((LinearLayout) rootView, imgLight, radio, tvMac, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name from getResourceName rather than the raw int, naming the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
