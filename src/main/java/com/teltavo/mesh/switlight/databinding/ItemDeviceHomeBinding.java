/*
 * Gives typed access to the views of the item_device_home layout, so callers need no ID lookups of
 * their own. Either inflate overload builds the view tree from that layout and hands its top view
 * to bind. bind also works on its own, on a tree inflated elsewhere. It finds eight child views by
 * ID and stops at the first one that is absent; otherwise it passes them all, with the root, to
 * the private constructor. A built binding holds only these final view references.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavo.mesh.switlight.R;

public final class ItemDeviceHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCurrent;

  @NonNull
  public final ImageView imgBle;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final LinearLayout layoutDel;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final TextView tvGroupTag;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  private ItemDeviceHomeBinding(@NonNull LinearLayout rootView, @NonNull CardView cardCurrent,
      @NonNull ImageView imgBle, @NonNull ImageView imgLight, @NonNull LinearLayout layoutDel,
      @NonNull LinearLayout layoutEdit, @NonNull TextView tvGroupTag, @NonNull TextView tvMac,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardCurrent = cardCurrent;
    this.imgBle = imgBle;
    this.imgLight = imgLight;
    this.layoutDel = layoutDel;
    this.layoutEdit = layoutEdit;
    this.tvGroupTag = tvGroupTag;
    this.tvMac = tvMac;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true the inflater would return the parent
    // instead of the layout's root that bind needs; the parent still supplies layout parameters.
    // An attachToParent of true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_device_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.cardCurrent;
      // The result is cast to the local's type, so a view with this ID but of another class throws
      // ClassCastException instead of being skipped.
      CardView cardCurrent = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrent == null) {
        break missingId;
      }

      id = R.id.imgBle;
      ImageView imgBle = ViewBindings.findChildViewById(rootView, id);
      if (imgBle == null) {
        break missingId;
      }

      id = R.id.imgLight;
      ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.layoutDel;
      LinearLayout layoutDel = ViewBindings.findChildViewById(rootView, id);
      if (layoutDel == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.tvGroupTag;
      TextView tvGroupTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTag == null) {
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

      // The layout's top view must be a LinearLayout, or this cast throws.
      return new ItemDeviceHomeBinding((LinearLayout) rootView, cardCurrent, imgBle, imgLight,
          layoutDel, layoutEdit, tvGroupTag, tvMac, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
