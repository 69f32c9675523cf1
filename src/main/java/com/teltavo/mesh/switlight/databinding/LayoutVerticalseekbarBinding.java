/*
 * Binds the layout_verticalseekbar layout, whose root is a FrameLayout, and exposes its bar, thumb
 * and min and max placeholder views as typed fields. Both inflate methods end in bind. bind looks
 * up ten child IDs in a fixed order and reuses the root itself as container, so a result exists
 * only if every lookup succeeded. The exception thrown on failure names the first ID found
 * missing.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavo.mesh.switlight.R;

public final class LayoutVerticalseekbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View barBackground;

  @NonNull
  public final CardView barCardView;

  @NonNull
  public final View barProgress;

  /**
   * Same object as the root returned by getRoot; it is never looked up by ID.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView maxPlaceholder;

  @NonNull
  public final FrameLayout maxPlaceholderLayout;

  @NonNull
  public final ImageView minPlaceholder;

  @NonNull
  public final FrameLayout minPlaceholderLayout;

  @NonNull
  public final FrameLayout thumb;

  @NonNull
  public final CardView thumbCardView;

  @NonNull
  public final ImageView thumbPlaceholder;

  private LayoutVerticalseekbarBinding(@NonNull FrameLayout rootView, @NonNull View barBackground,
      @NonNull CardView barCardView, @NonNull View barProgress, @NonNull FrameLayout container,
      @NonNull ImageView maxPlaceholder, @NonNull FrameLayout maxPlaceholderLayout,
      @NonNull ImageView minPlaceholder, @NonNull FrameLayout minPlaceholderLayout,
      @NonNull FrameLayout thumb, @NonNull CardView thumbCardView,
      @NonNull ImageView thumbPlaceholder) {
    this.rootView = rootView;
    this.barBackground = barBackground;
    this.barCardView = barCardView;
    this.barProgress = barProgress;
    this.container = container;
    this.maxPlaceholder = maxPlaceholder;
    this.maxPlaceholderLayout = maxPlaceholderLayout;
    this.minPlaceholder = minPlaceholder;
    this.minPlaceholderLayout = minPlaceholderLayout;
    this.thumb = thumb;
    this.thumbCardView = thumbCardView;
    this.thumbPlaceholder = thumbPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerticalseekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerticalseekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind is given this layout's own root; any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_verticalseekbar, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerticalseekbarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.barBackground;
      // Typed as plain View, so any view class carrying this ID satisfies the lookup.
      View barBackground = ViewBindings.findChildViewById(rootView, id);
      if (barBackground == null) {
        break missingId;
      }

      id = R.id.barCardView;
      CardView barCardView = ViewBindings.findChildViewById(rootView, id);
      if (barCardView == null) {
        break missingId;
      }

      id = R.id.barProgress;
      View barProgress = ViewBindings.findChildViewById(rootView, id);
      if (barProgress == null) {
        break missingId;
      }

      // The root itself serves as container, so no null check is needed. If the root is not a
      // FrameLayout, this cast throws ClassCastException, and it runs only after the first three
      // lookups have succeeded.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.maxPlaceholder;
      ImageView maxPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (maxPlaceholder == null) {
        break missingId;
      }

      id = R.id.maxPlaceholderLayout;
      FrameLayout maxPlaceholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxPlaceholderLayout == null) {
        break missingId;
      }

      id = R.id.minPlaceholder;
      ImageView minPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (minPlaceholder == null) {
        break missingId;
      }

      id = R.id.minPlaceholderLayout;
      FrameLayout minPlaceholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (minPlaceholderLayout == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported: if both thumb and thumbPlaceholder are missing,
      // the message names thumb, because the block exits at the first failure.
      id = R.id.thumb;
      FrameLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbCardView;
      CardView thumbCardView = ViewBindings.findChildViewById(rootView, id);
      if (thumbCardView == null) {
        break missingId;
      }

      id = R.id.thumbPlaceholder;
      ImageView thumbPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (thumbPlaceholder == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new LayoutVerticalseekbarBinding((FrameLayout) rootView, barBackground, barCardView,
          barProgress, container, maxPlaceholder, maxPlaceholderLayout, minPlaceholder,
          minPlaceholderLayout, thumb, thumbCardView, thumbPlaceholder);
    }
    // id holds the first missing ID; getResourceName turns it into a package:type/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
