/*
 * Abstract data-binding class for the fragment_rgb layout. It exposes the cardView, presetView and
 * the red, green and blue seekbars as final fields, and holds two bindable variables: an
 * RGBFragment.ViewClick handler and a ControlViewModel. The static inflate and bind methods pass
 * the fragment_rgb layout id to the data binding library, which returns the generated subclass.
 * That subclass supplies the views to the constructor here and implements both setters.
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

import com.google.android.material.card.MaterialCardView;
import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.ui.page.control.RGBFragment;
import com.teltavo.mesh.switlight.ui.widget.MyPresetView;
import com.teltavo.mesh.switlight.ui.widget.seekbar.BlueSeekbar;
import com.teltavo.mesh.switlight.ui.widget.seekbar.GreenSeekbar;
import com.teltavo.mesh.switlight.ui.widget.seekbar.RedSeekbar;
import com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel;

public abstract class FragmentRgbBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MyPresetView presetView;

  @NonNull
  public final BlueSeekbar seekbarBlue;

  @NonNull
  public final GreenSeekbar seekbarGreen;

  @NonNull
  public final RedSeekbar seekbarRed;

  @Bindable
  protected RGBFragment.ViewClick mClick;

  @Bindable
  protected ControlViewModel mViewmodel;

  protected FragmentRgbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, MyPresetView presetView, BlueSeekbar seekbarBlue,
      GreenSeekbar seekbarGreen, RedSeekbar seekbarRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.presetView = presetView;
    this.seekbarBlue = seekbarBlue;
    this.seekbarGreen = seekbarGreen;
    this.seekbarRed = seekbarRed;
  }

  public abstract void setClick(@Nullable RGBFragment.ViewClick Click);

  @Nullable
  public RGBFragment.ViewClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable ControlViewModel Viewmodel);

  @Nullable
  public ControlViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless a default component has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding class to build, so this method never names the
    // subclass itself.
    return ViewDataBinding.<FragmentRgbBinding>inflateInternal(inflater, R.layout.fragment_rgb, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRgbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root has no container layout params until
    // it is added somewhere.
    return ViewDataBinding.<FragmentRgbBinding>inflateInternal(inflater, R.layout.fragment_rgb, null, false, component);
  }

  public static FragmentRgbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRgbBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view whose root came from fragment_rgb; otherwise the cast to
    // FragmentRgbBinding fails.
    return (FragmentRgbBinding)bind(component, view, R.layout.fragment_rgb);
  }
}
