/*
 * Declares the abstract binding for the fragment_cct layout. It exposes the preset view,
 * colour-temperature, GN and intensity seekbars as final fields, plus two bindable variables: a
 * ControlViewModel and a CIEFragment.ViewClick handler. Static inflate and bind factories all end
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_cct. A concrete subclass
 * supplies the setters and decides what, if anything, reacts to them.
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

import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.ui.page.control.CIEFragment;
import com.teltavo.mesh.switlight.ui.widget.MyPresetView;
import com.teltavo.mesh.switlight.ui.widget.seekbar.ColorTempSeekbar;
import com.teltavo.mesh.switlight.ui.widget.seekbar.GNSeekbar;
import com.teltavo.mesh.switlight.ui.widget.seekbar.IntensitySeekbar;
import com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel;

public abstract class FragmentCctBinding extends ViewDataBinding {
  @NonNull
  public final MyPresetView presetView;

  @NonNull
  public final ColorTempSeekbar seekbarCCT;

  @NonNull
  public final GNSeekbar seekbarGN;

  @NonNull
  public final IntensitySeekbar seekbarIntensity;

  /**
   * Backing field for the view model; the getter returns it as is, with no copy or null check.
   */
  @Bindable
  protected ControlViewModel mViewmodel;

  /**
   * Handler typed as CIEFragment.ViewClick, so callers must pass that type to setClick.
   */
  @Bindable
  protected CIEFragment.ViewClick mClick;

  /**
   * Receives the already-located views from a subclass, which casts them out of its bindings
   * array.
   */
  protected FragmentCctBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyPresetView presetView, ColorTempSeekbar seekbarCCT, GNSeekbar seekbarGN,
      IntensitySeekbar seekbarIntensity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.presetView = presetView;
    this.seekbarCCT = seekbarCCT;
    this.seekbarGN = seekbarGN;
    this.seekbarIntensity = seekbarIntensity;
  }

  public abstract void setViewmodel(@Nullable ControlViewModel viewmodel);

  @Nullable
  public ControlViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable CIEFragment.ViewClick click);

  @Nullable
  public CIEFragment.ViewClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentCctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so this overload behaves like the four-argument
    // one with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; root may be null only if
    // attachToRoot is false.
    return ViewDataBinding.<FragmentCctBinding>inflateInternal(inflater, R.layout.fragment_cct, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout parameters from a parent are not
    // applied.
    return ViewDataBinding.<FragmentCctBinding>inflateInternal(inflater, R.layout.fragment_cct, null, false, component);
  }

  public static FragmentCctBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCctBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds this layout instead of inflating a new one.
    return (FragmentCctBinding)bind(component, view, R.layout.fragment_cct);
  }
}
