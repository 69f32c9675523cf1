/*
 * Abstract data-binding class for the fragment_hsi layout. It keeps final references to the
 * hsiPickerView, presetView, seekbarIntensity, tvHue and tvSat views, plus two bindable variables:
 * an HSIFragment.ViewClick handler and a ControlViewModel. Callers get an instance through inflate
 * or bind, which hand the layout id to the data binding library to build the concrete subclass.
 * That subclass finds the views, passes them to the constructor here and implements the two
 * variable setters.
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
import com.teltavo.mesh.switlight.ui.page.control.HSIFragment;
import com.teltavo.mesh.switlight.ui.widget.HSVPickerColorView;
import com.teltavo.mesh.switlight.ui.widget.MyPresetView;
import com.teltavo.mesh.switlight.ui.widget.seekbar.IntensitySeekbar;
import com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel;

public abstract class FragmentHsiBinding extends ViewDataBinding {
  @NonNull
  public final HSVPickerColorView hsiPickerView;

  @NonNull
  public final MyPresetView presetView;

  @NonNull
  public final IntensitySeekbar seekbarIntensity;

  @NonNull
  public final TextView tvHue;

  @NonNull
  public final TextView tvSat;

  @Bindable
  protected HSIFragment.ViewClick mClick;

  @Bindable
  protected ControlViewModel mViewmodel;

  protected FragmentHsiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSVPickerColorView hsiPickerView, MyPresetView presetView, IntensitySeekbar seekbarIntensity,
      TextView tvHue, TextView tvSat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsiPickerView = hsiPickerView;
    this.presetView = presetView;
    this.seekbarIntensity = seekbarIntensity;
    this.tvHue = tvHue;
    this.tvSat = tvSat;
  }

  public abstract void setClick(@Nullable HSIFragment.ViewClick Click);

  @Nullable
  public HSIFragment.ViewClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable ControlViewModel Viewmodel);

  @Nullable
  public ControlViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentHsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which DataBindingUtil returns as null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_hsi and returns the binding the library creates for that
    // layout id, so the subclass is picked by the layout and not by this class.
    return ViewDataBinding.<FragmentHsiBinding>inflateInternal(inflater, R.layout.fragment_hsi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHsiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container; use the three-argument form when a parent is known.
    return ViewDataBinding.<FragmentHsiBinding>inflateInternal(inflater, R.layout.fragment_hsi, null, false, component);
  }

  public static FragmentHsiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHsiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from fragment_hsi, because the library
    // chooses the binding class by layout id.
    return (FragmentHsiBinding)bind(component, view, R.layout.fragment_hsi);
  }
}
