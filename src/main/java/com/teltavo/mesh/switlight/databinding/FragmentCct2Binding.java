/*
 * Holds typed references to the fragment_cct_2 layout's fifteen MaterialButtons, a MyPresetView, a
 * ColorTempSeekbar and an IntensitySeekbar. It also declares bindable ControlViewModel and
 * CCT2Fragment.ViewClick variables for the layout's expressions. A concrete subclass passes the
 * views in through the protected constructor and implements the abstract setters. The static
 * inflate and bind methods create or attach that subclass against R.layout.fragment_cct_2, using
 * either the default binding component or a given one.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.ui.page.control.CCT2Fragment;
import com.teltavo.mesh.switlight.ui.widget.MyPresetView;
import com.teltavo.mesh.switlight.ui.widget.seekbar.ColorTempSeekbar;
import com.teltavo.mesh.switlight.ui.widget.seekbar.IntensitySeekbar;
import com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel;

public abstract class FragmentCct2Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton ct27;

  @NonNull
  public final MaterialButton ct32;

  @NonNull
  public final MaterialButton ct45;

  @NonNull
  public final MaterialButton ct56;

  @NonNull
  public final MaterialButton ct65;

  /**
   * The light buttons are declared in string order, so light100 comes between light10 and light20.
   */
  @NonNull
  public final MaterialButton light10;

  @NonNull
  public final MaterialButton light100;

  @NonNull
  public final MaterialButton light20;

  @NonNull
  public final MaterialButton light30;

  @NonNull
  public final MaterialButton light40;

  @NonNull
  public final MaterialButton light50;

  @NonNull
  public final MaterialButton light60;

  @NonNull
  public final MaterialButton light70;

  @NonNull
  public final MaterialButton light80;

  @NonNull
  public final MaterialButton light90;

  @NonNull
  public final MyPresetView presetView;

  @NonNull
  public final ColorTempSeekbar seekbarCCT;

  @NonNull
  public final IntensitySeekbar seekbarIntensity;

  @Bindable
  protected ControlViewModel mViewmodel;

  @Bindable
  protected CCT2Fragment.ViewClick mClick;

  /**
   * Arguments follow the field order, not numeric order. After the five ct buttons come light10,
   * light100 and then light20 to light90, so a light100 view passed in the light20 slot would be
   * stored in the wrong field.
   */
  protected FragmentCct2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton ct27, MaterialButton ct32, MaterialButton ct45, MaterialButton ct56,
      MaterialButton ct65, MaterialButton light10, MaterialButton light100, MaterialButton light20,
      MaterialButton light30, MaterialButton light40, MaterialButton light50,
      MaterialButton light60, MaterialButton light70, MaterialButton light80,
      MaterialButton light90, MyPresetView presetView, ColorTempSeekbar seekbarCCT,
      IntensitySeekbar seekbarIntensity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ct27 = ct27;
    this.ct32 = ct32;
    this.ct45 = ct45;
    this.ct56 = ct56;
    this.ct65 = ct65;
    this.light10 = light10;
    this.light100 = light100;
    this.light20 = light20;
    this.light30 = light30;
    this.light40 = light40;
    this.light50 = light50;
    this.light60 = light60;
    this.light70 = light70;
    this.light80 = light80;
    this.light90 = light90;
    this.presetView = presetView;
    this.seekbarCCT = seekbarCCT;
    this.seekbarIntensity = seekbarIntensity;
  }

  /**
   * The subclass decides whether a new view model marks the binding dirty.
   */
  public abstract void setViewmodel(@Nullable ControlViewModel Viewmodel);

  @Nullable
  public ControlViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The getter below returns whatever the subclass stored, possibly null.
   */
  public abstract void setClick(@Nullable CCT2Fragment.ViewClick Click);

  @Nullable
  public CCT2Fragment.ViewClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static FragmentCct2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but passes the given component through to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentCct2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCct2Binding>inflateInternal(inflater, R.layout.fragment_cct_2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static FragmentCct2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCct2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCct2Binding>inflateInternal(inflater, R.layout.fragment_cct_2, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_cct_2 layout, because that layout id decides
   * which binding is built.
   */
  public static FragmentCct2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the library's bind call, so passing a view from another layout does not
   * yield a FragmentCct2Binding.
   */
  @Deprecated
  public static FragmentCct2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCct2Binding)bind(component, view, R.layout.fragment_cct_2);
  }
}
