/*
 * Binds the view_cie_picker_color layout, a RelativeLayout holding a color picker, two custom
 * drawing widgets, an image, a nested layout and two plain views. inflate builds the tree and
 * hands it to bind. bind looks up all seven children in order and builds the binding only when
 * each is found. The first missing one ends the search with a NullPointerException naming its id.
 * getRoot returns the RelativeLayout.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.ui.widget.CircleView;
import com.teltavo.mesh.switlight.ui.widget.TriangleView;
import com.skydoves.colorpickerview.ColorPickerView;

public final class ViewCiePickerColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under this id passes bind without a cast error.
   */
  @NonNull
  public final View bgShuidi;

  /**
   * ColorPickerView comes from the skydoves colorpickerview library; the view under this id must
   * be that class or a subclass.
   */
  @NonNull
  public final ColorPickerView colorPickerView;

  /**
   * Also a plain View, accepted whatever its concrete class.
   */
  @NonNull
  public final View imgFocus;

  @NonNull
  public final ImageView imgKuang;

  /**
   * A nested RelativeLayout found by id under the root.
   */
  @NonNull
  public final RelativeLayout layoutPoint;

  /**
   * TriangleView and CircleView are custom widgets in the ui.widget package; the layout must
   * declare those exact classes or subclasses under these ids.
   */
  @NonNull
  public final TriangleView triangleView;

  @NonNull
  public final CircleView viewSelColor;

  private ViewCiePickerColorBinding(@NonNull RelativeLayout rootView, @NonNull View bgShuidi,
      @NonNull ColorPickerView colorPickerView, @NonNull View imgFocus, @NonNull ImageView imgKuang,
      @NonNull RelativeLayout layoutPoint, @NonNull TriangleView triangleView,
      @NonNull CircleView viewSelColor) {
    this.rootView = rootView;
    this.bgShuidi = bgShuidi;
    this.colorPickerView = colorPickerView;
    this.imgFocus = imgFocus;
    this.imgKuang = imgKuang;
    this.layoutPoint = layoutPoint;
    this.triangleView = triangleView;
    this.viewSelColor = viewSelColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCiePickerColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCiePickerColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; when attachToParent is true, addView attaches the root to the parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.view_cie_picker_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCiePickerColorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order is bgShuidi, colorPickerView, imgFocus, imgKuang, layoutPoint, triangleView,
    // viewSelColor, so the earliest missing one in that list is reported.
    missingId: {
      id = R.id.bgShuidi;
      View bgShuidi = ViewBindings.findChildViewById(rootView, id);
      if (bgShuidi == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.imgFocus;
      View imgFocus = ViewBindings.findChildViewById(rootView, id);
      if (imgFocus == null) {
        break missingId;
      }

      id = R.id.imgKuang;
      ImageView imgKuang = ViewBindings.findChildViewById(rootView, id);
      if (imgKuang == null) {
        break missingId;
      }

      id = R.id.layoutPoint;
      RelativeLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.triangleView;
      TriangleView triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      id = R.id.viewSelColor;
      CircleView viewSelColor = ViewBindings.findChildViewById(rootView, id);
      if (viewSelColor == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; arguments follow the constructor order.
      return new ViewCiePickerColorBinding((RelativeLayout) rootView, bgShuidi, colorPickerView,
          imgFocus, imgKuang, layoutPoint, triangleView, viewSelColor);
    }
    // Reached only by a break, so id names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
