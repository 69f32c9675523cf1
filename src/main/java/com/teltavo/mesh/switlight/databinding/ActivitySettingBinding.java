/*
 * Binds the settings screen's layout to typed view references and to two bindable variables: a
 * SettingViewModel and the screen's click handler. A screen gets a binding from one of the inflate
 * overloads, or attaches one to an already inflated view with bind. The overloads without a
 * component argument pass DataBindingUtil's default component, and every path reaches
 * inflateInternal or the static ViewDataBinding bind with the activity_setting layout id. The view
 * references are final once the constructor has run. The two variables change only through the
 * abstract setters and are read back through the getters.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.ui.page.setting.SettingActivity;
import com.teltavo.mesh.switlight.viewmodel.SettingViewModel;

/**
 * Typed handles to the views of activity_setting: the four dimming-curve boxes, the setting rows,
 * the keep-awake switch and the labels. Also holds the bindable view model and click handler.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cbIndex;

  @NonNull
  public final ImageView cbLinear;

  @NonNull
  public final ImageView cbLogarithm;

  @NonNull
  public final ImageView cbSCurve;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout llDimmer;

  @NonNull
  public final LinearLayout llFirmware;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llSleep;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final SwitchMaterial switchSleep;

  @NonNull
  public final TextView tvAllTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDimmerTitle;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final View viewBg;

  @Bindable
  protected SettingViewModel mViewmodel;

  /**
   * Like mViewmodel, this field is never assigned in this class, so getClick returns null until
   * setClick has been implemented and called.
   */
  @Bindable
  protected SettingActivity.ViewClick mClick;

  /**
   * Each view is stored as passed, in alphabetical order of the ids. The four boxes, five rows and
   * six labels share their types, so a swap within a group still compiles.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbIndex, ImageView cbLinear, ImageView cbLogarithm, ImageView cbSCurve,
      ConstraintLayout content, LinearLayout llDimmer, LinearLayout llFirmware,
      LinearLayout llLanguage, LinearLayout llSleep, LinearLayout llUpdate,
      SwitchMaterial switchSleep, TextView tvAllTitle, TextView tvBack, TextView tvDimmerTitle,
      TextView tvFirmware, TextView tvLanguage, TextView tvSleep, View viewBg) {
    // ViewDataBinding sizes its table of observed fields from _localFieldCount, so this call must
    // run before any field is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbIndex = cbIndex;
    this.cbLinear = cbLinear;
    this.cbLogarithm = cbLogarithm;
    this.cbSCurve = cbSCurve;
    this.content = content;
    this.llDimmer = llDimmer;
    this.llFirmware = llFirmware;
    this.llLanguage = llLanguage;
    this.llSleep = llSleep;
    this.llUpdate = llUpdate;
    this.switchSleep = switchSleep;
    this.tvAllTitle = tvAllTitle;
    this.tvBack = tvBack;
    this.tvDimmerTitle = tvDimmerTitle;
    this.tvFirmware = tvFirmware;
    this.tvLanguage = tvLanguage;
    this.tvSleep = tvSleep;
    this.viewBg = viewBg;
  }

  /**
   * The setter is abstract, so the subclass that inflateInternal returns decides how the value is
   * stored and applied; getViewmodel only reads mViewmodel back.
   */
  public abstract void setViewmodel(@Nullable SettingViewModel viewmodel);

  @Nullable
  public SettingViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable SettingActivity.ViewClick click);

  @Nullable
  public SettingActivity.ViewClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. If attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only casts the result, while the layout id decides what is inflated; the
    // id must stay activity_setting for the cast to hold.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root view comes back unattached and gets no
    // layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * The view must come from activity_setting, because that layout id is checked when binding.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind returns a plain ViewDataBinding for the given layout id, hence the cast.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
