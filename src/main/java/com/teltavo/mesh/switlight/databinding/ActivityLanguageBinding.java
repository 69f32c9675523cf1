/*
 * Exposes the views of the activity_language layout, including the two LinearLayouts llEn and
 * llZh, as final fields. It also holds a bindable view model and click handler, each with an
 * abstract setter that subclasses supply. The static inflate methods build the tree from the
 * layout resource, with or without a parent, and bind wraps a tree that already exists. Each
 * overload without a component passes DataBindingUtil's default component to a deprecated
 * overload, which calls the ViewDataBinding helper.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.ui.page.setting.LanguageActivity;
import com.teltavo.mesh.switlight.viewmodel.LanguageViewModel;

public abstract class ActivityLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout llEn;

  @NonNull
  public final LinearLayout llZh;

  @NonNull
  public final TextView tvAllTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final View viewBg;

  /**
   * Returned by getViewmodel; it stays null until a subclass setter stores a model.
   */
  @Bindable
  protected LanguageViewModel mViewmodel;

  /**
   * Click handler stored by the subclass setter; getClick returns it unchanged, null when none is
   * set.
   */
  @Bindable
  protected LanguageActivity.ViewClick mClick;

  /**
   * The views are given already resolved and in this order; _localFieldCount goes straight to
   * ViewDataBinding as the number of watched observable fields.
   */
  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, LinearLayout llEn, LinearLayout llZh, TextView tvAllTitle,
      TextView tvBack, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.llEn = llEn;
    this.llZh = llZh;
    this.tvAllTitle = tvAllTitle;
    this.tvBack = tvBack;
    this.viewBg = viewBg;
  }

  public abstract void setViewmodel(@Nullable LanguageViewModel viewmodel);

  @Nullable
  public LanguageViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable LanguageActivity.ViewClick click);

  @Nullable
  public LanguageActivity.ViewClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place the root view, for
    // example as activity content.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
  }

  public static ActivityLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding to create for the given view.
    return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
  }
}
