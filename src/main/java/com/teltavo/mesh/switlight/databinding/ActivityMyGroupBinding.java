/*
 * Exposes the views of activity_my_group as final fields, and the view model and click handler as
 * bindable properties. Every inflate and bind overload passes R.layout.activity_my_group to
 * ViewDataBinding, using DataBindingUtil's default component unless one is given.
 * ActivityMyGroupBindingImpl then fills the fields and implements the two abstract setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.ui.page.MyGroupActivity;
import com.teltavo.mesh.switlight.ui.widget.BottomGroupView;
import com.teltavo.mesh.switlight.viewmodel.MyGroupViewModel;

/**
 * Typed handles to the views of activity_my_group: the selected group's header, its device list
 * and the group bar. imgBle is a TextView showing the group tag. Also holds the bindable view
 * model and click handler.
 */
public abstract class ActivityMyGroupBinding extends ViewDataBinding {
  /**
   * The layout root, which ActivityMyGroupBindingImpl takes from mapped slot 0.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final BottomGroupView groupLayout;

  @NonNull
  public final TextView imgBle;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAllTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvControl;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewBg;

  /**
   * Set only through setViewmodel, or setVariable with id 2, in the subclass. getViewmodel returns
   * it unchanged, and it is null before the first set.
   */
  @Bindable
  protected MyGroupViewModel mViewmodel;

  /**
   * Stored by setClick. getClick returns the same instance, and it is null until one is set.
   */
  @Bindable
  protected MyGroupActivity.ViewClick mClick;

  /**
   * Each view is stored as passed, in alphabetical order of the ids. Six of them are TextViews,
   * so a swap among those still compiles.
   */
  protected ActivityMyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, BottomGroupView groupLayout, TextView imgBle, ImageView imgLight,
      LinearLayout layoutTitle, RecyclerView recyclerView, TextView tvAllTitle, TextView tvBack,
      TextView tvControl, TextView tvCount, TextView tvName, View viewBg) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track. The subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.groupLayout = groupLayout;
    this.imgBle = imgBle;
    this.imgLight = imgLight;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvAllTitle = tvAllTitle;
    this.tvBack = tvBack;
    this.tvControl = tvControl;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.viewBg = viewBg;
  }

  public abstract void setViewmodel(@Nullable MyGroupViewModel viewmodel);

  @Nullable
  public MyGroupViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable MyGroupActivity.ViewClick click);

  @Nullable
  public MyGroupActivity.ViewClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. If attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, inflateInternal adds the inflated tree to root. Either way, the
    // binding's root is the layout's own root view.
    return ViewDataBinding.<ActivityMyGroupBinding>inflateInternal(inflater, R.layout.activity_my_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result is detached and its root gets no layout params
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Makes the same inflateInternal call as the four-argument form, with root null and
    // attachToRoot false.
    return ViewDataBinding.<ActivityMyGroupBinding>inflateInternal(inflater, R.layout.activity_my_group, null, false, component);
  }

  /**
   * The view must come from activity_my_group, because that layout id is checked when binding.
   */
  public static ActivityMyGroupBinding bind(@NonNull View view) {
    // getDefaultComponent is null unless DataBindingUtil.setDefaultComponent was called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding class from R.layout.activity_my_group, and the cast narrows its
    // ViewDataBinding result to this type.
    return (ActivityMyGroupBinding)bind(component, view, R.layout.activity_my_group);
  }
}
