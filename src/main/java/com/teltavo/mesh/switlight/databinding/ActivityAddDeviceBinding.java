/*
 * Exposes the views of the activity_add_device layout as final fields. It also holds two bindable
 * variables, a view model and a click handler, whose setters subclasses must supply. Instances
 * come only from the static methods: inflate builds the view tree from the layout resource, and
 * bind wraps a tree that already exists. Each overload without a component argument passes
 * DataBindingUtil's default component to a deprecated overload, which calls the ViewDataBinding
 * helper.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.ui.page.AddDeviceActivity;
import com.teltavo.mesh.switlight.viewmodel.AddDeviceViewModel;

public abstract class ActivityAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton tvAddDev;

  @NonNull
  public final TextView tvAllTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final View viewBg;

  /**
   * Stored by the subclass setter and returned unchanged by getViewmodel, so it stays null until a
   * view model is assigned.
   */
  @Bindable
  protected AddDeviceViewModel mViewmodel;

  /**
   * Handler that the click callbacks call when a view is tapped; while it is null, taps do
   * nothing.
   */
  @Bindable
  protected AddDeviceActivity.ViewClick mClick;

  /**
   * The view arguments arrive already found and cast, in this fixed order, which the subclass must
   * follow when it reads its bindings array; _localFieldCount goes straight to ViewDataBinding as
   * the number of observable fields watched.
   */
  protected ActivityAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, RecyclerView recyclerView, MaterialButton tvAddDev,
      TextView tvAllTitle, TextView tvBack, TextView tvBottom, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.recyclerView = recyclerView;
    this.tvAddDev = tvAddDev;
    this.tvAllTitle = tvAllTitle;
    this.tvBack = tvBack;
    this.tvBottom = tvBottom;
    this.viewBg = viewBg;
  }

  public abstract void setViewmodel(@Nullable AddDeviceViewModel viewmodel);

  @Nullable
  public AddDeviceViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable AddDeviceActivity.ViewClick click);

  @Nullable
  public AddDeviceActivity.ViewClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached (root null, attachToRoot false), so the
    // caller must place the root view, for example as activity content.
    return ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, null, false, component);
  }

  public static ActivityAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding to build for the given view.
    return (ActivityAddDeviceBinding)bind(component, view, R.layout.activity_add_device);
  }
}
