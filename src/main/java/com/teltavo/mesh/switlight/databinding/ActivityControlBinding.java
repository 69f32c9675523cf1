/*
 * Exposes the views of the activity_control layout, among them a TabLayout, a ViewPager2 and a
 * BottomGroupView, as final fields. It also holds a bindable view model and click handler whose
 * setters subclasses supply. Instances come from the static methods: inflate builds the tree from
 * the layout resource, optionally under a parent, and bind wraps a tree that already exists. Each
 * overload without a component passes DataBindingUtil's default component to a deprecated
 * overload, which calls the ViewDataBinding helper.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.ui.page.control.ControlActivity;
import com.teltavo.mesh.switlight.ui.widget.BottomGroupView;
import com.teltavo.mesh.switlight.viewmodel.control.ControlViewModel;

public abstract class ActivityControlBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final BottomGroupView groupLayout;

  @NonNull
  public final ImageView imgProfessional;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final MaterialButton tvCurDevice;

  @NonNull
  public final TextView tvProfessional;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Last view model passed to the subclass setter; getViewmodel returns it as is, null until one
   * is set.
   */
  @Bindable
  protected ControlViewModel mViewmodel;

  /**
   * Target of the screen's click callbacks; while it is null, taps have no effect.
   */
  @Bindable
  protected ControlActivity.ViewClick mClick;

  /**
   * The views arrive resolved and cast, in this parameter order, which the subclass must match
   * when it indexes its bindings array; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, BottomGroupView groupLayout, ImageView imgProfessional,
      TabLayout tabLayout, TextView tvBack, MaterialButton tvCurDevice, TextView tvProfessional,
      View viewBg, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.groupLayout = groupLayout;
    this.imgProfessional = imgProfessional;
    this.tabLayout = tabLayout;
    this.tvBack = tvBack;
    this.tvCurDevice = tvCurDevice;
    this.tvProfessional = tvProfessional;
    this.viewBg = viewBg;
    this.viewPager = viewPager;
  }

  public abstract void setViewmodel(@Nullable ControlViewModel viewmodel);

  @Nullable
  public ControlViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable ControlActivity.ViewClick click);

  @Nullable
  public ControlActivity.ViewClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityControlBinding>inflateInternal(inflater, R.layout.activity_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-taking form, but with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the tree is inflated detached and the caller must place its root view,
    // for example as activity content.
    return ViewDataBinding.<ActivityControlBinding>inflateInternal(inflater, R.layout.activity_control, null, false, component);
  }

  public static ActivityControlBinding bind(@NonNull View view) {
    // Wraps an existing tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding to build for the given view.
    return (ActivityControlBinding)bind(component, view, R.layout.activity_control);
  }
}
