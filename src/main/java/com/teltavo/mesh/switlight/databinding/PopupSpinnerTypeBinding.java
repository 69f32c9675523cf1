/*
 * Binds the popup_spinner_type layout, a ScrollView holding ten TextView options, one per field.
 * inflate creates the tree and bind fills every field, so all ten are non-null on any binding it
 * returns. Lookups go one by one in a fixed order. The first view not found stops the search and
 * is named in a NullPointerException. Ids with underscores, such as tvCCT_GM, map to fields
 * without them, such as tvCCTGM.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavo.mesh.switlight.R;

public final class PopupSpinnerTypeBinding implements ViewBinding {
  /**
   * The root is a ScrollView, not a ConstraintLayout, and bind casts to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvCCTGM;

  @NonNull
  public final TextView tvCCTI;

  @NonNull
  public final TextView tvCT;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvHSII;

  @NonNull
  public final TextView tvHue;

  /**
   * Despite its name this is a required view like the rest; bind throws if it is absent.
   */
  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvSat;

  private PopupSpinnerTypeBinding(@NonNull ScrollView rootView, @NonNull TextView tvBlue,
      @NonNull TextView tvCCTGM, @NonNull TextView tvCCTI, @NonNull TextView tvCT,
      @NonNull TextView tvGreen, @NonNull TextView tvHSII, @NonNull TextView tvHue,
      @NonNull TextView tvNull, @NonNull TextView tvRed, @NonNull TextView tvSat) {
    this.rootView = rootView;
    this.tvBlue = tvBlue;
    this.tvCCTGM = tvCCTGM;
    this.tvCCTI = tvCCTI;
    this.tvCT = tvCT;
    this.tvGreen = tvGreen;
    this.tvHSII = tvHSII;
    this.tvHue = tvHue;
    this.tvNull = tvNull;
    this.tvRed = tvRed;
    this.tvSat = tvSat;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSpinnerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSpinnerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added by addView, so a parent must be supplied.
    View root = inflater.inflate(R.layout.popup_spinner_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSpinnerTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Ten lookups in field order; with, say, tvGreen and tvRed both missing, the loop stops at
    // tvGreen and only that id is reported.
    missingId: {
      id = R.id.tvBlue;
      TextView tvBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue == null) {
        break missingId;
      }

      // The resource id keeps its underscore while the field tvCCTGM drops it, so search for both
      // spellings when renaming.
      id = R.id.tvCCT_GM;
      TextView tvCCTGM = ViewBindings.findChildViewById(rootView, id);
      if (tvCCTGM == null) {
        break missingId;
      }

      id = R.id.tvCCT_I;
      TextView tvCCTI = ViewBindings.findChildViewById(rootView, id);
      if (tvCCTI == null) {
        break missingId;
      }

      id = R.id.tvCT;
      TextView tvCT = ViewBindings.findChildViewById(rootView, id);
      if (tvCT == null) {
        break missingId;
      }

      id = R.id.tvGreen;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      // Same mapping: id tvHSI_I fills field tvHSII.
      id = R.id.tvHSI_I;
      TextView tvHSII = ViewBindings.findChildViewById(rootView, id);
      if (tvHSII == null) {
        break missingId;
      }

      id = R.id.tvHue;
      TextView tvHue = ViewBindings.findChildViewById(rootView, id);
      if (tvHue == null) {
        break missingId;
      }

      id = R.id.tvNull;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tvSat;
      TextView tvSat = ViewBindings.findChildViewById(rootView, id);
      if (tvSat == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since all ten are TextViews
      // and a swap would still compile.
      return new PopupSpinnerTypeBinding((ScrollView) rootView, tvBlue, tvCCTGM, tvCCTI, tvCT,
          tvGreen, tvHSII, tvHue, tvNull, tvRed, tvSat);
    }
    // The message uses the resource name, so it shows the id spelling with underscores, for
    // example tvCCT_I.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
