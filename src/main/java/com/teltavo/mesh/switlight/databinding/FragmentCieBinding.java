/*
 * Declares the abstract binding for the fragment_cie layout. It exposes seven views as final
 * fields: a background view, a CIE picker, the preset view, an intensity seekbar and three text
 * views. It also declares bindable CieViewModel and CIEFragment.ViewClick variables. Every static
 * inflate and bind overload resolves to R.layout.fragment_cie, and a subclass implements the two
 * setters.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.ui.page.control.CIEFragment;
import com.teltavo.mesh.switlight.ui.widget.CIEPickerColorView;
import com.teltavo.mesh.switlight.ui.widget.MyPresetView;
import com.teltavo.mesh.switlight.ui.widget.seekbar.IntensitySeekbar;
import com.teltavo.mesh.switlight.viewmodel.control.CieViewModel;

public abstract class FragmentCieBinding extends ViewDataBinding {
  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bgXYZ;

  @NonNull
  public final CIEPickerColorView ciePickerColor;

  @NonNull
  public final MyPresetView presetView;

  @NonNull
  public final IntensitySeekbar seekbarIntensity;

  @NonNull
  public final TextView tvCieNorm;

  @NonNull
  public final TextView tvX;

  @NonNull
  public final TextView tvY;

  /**
   * Uses CieViewModel rather than the ControlViewModel held by the CCT bindings.
   */
  @Bindable
  protected CieViewModel mViewmodel;

  @Bindable
  protected CIEFragment.ViewClick mClick;

  /**
   * The seven views arrive already cast by a subclass, in this parameter order.
   */
  protected FragmentCieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgXYZ, CIEPickerColorView ciePickerColor, MyPresetView presetView,
      IntensitySeekbar seekbarIntensity, TextView tvCieNorm, TextView tvX, TextView tvY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgXYZ = bgXYZ;
    this.ciePickerColor = ciePickerColor;
    this.presetView = presetView;
    this.seekbarIntensity = seekbarIntensity;
    this.tvCieNorm = tvCieNorm;
    this.tvX = tvX;
    this.tvY = tvY;
  }

  public abstract void setViewmodel(@Nullable CieViewModel viewmodel);

  @Nullable
  public CieViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable CIEFragment.ViewClick click);

  @Nullable
  public CIEFragment.ViewClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentCieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentCieBinding>inflateInternal(inflater, R.layout.fragment_cie, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving the caller to add the root view.
    return ViewDataBinding.<FragmentCieBinding>inflateInternal(inflater, R.layout.fragment_cie, null, false, component);
  }

  public static FragmentCieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCieBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree built from fragment_cie instead of inflating one.
    return (FragmentCieBinding)bind(component, view, R.layout.fragment_cie);
  }
}
