/*
 * Declares the typed view fields and bindable variables for activity_main, plus the static ways to
 * get a binding for it. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_main, using the default component
 * when none is given. ActivityMainBindingImpl supplies the views and implements the variable
 * setters.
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
import com.teltavo.mesh.switlight.ui.page.MainActivity;
import com.teltavo.mesh.switlight.ui.widget.BottomGroupView;
import com.teltavo.mesh.switlight.viewmodel.MainViewModel;

/**
 * Typed handles to the views of activity_main: the connection state, the all-fixtures header, the
 * light list, the group bar and the add and professional buttons. Also holds the bindable view
 * model and click handler.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The layout root, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final BottomGroupView groupLayout;

  @NonNull
  public final ImageView imgSet;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddDev;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvProfessional;

  @NonNull
  public final View viewBg;

  /**
   * Written by setViewmodel in the subclass and returned as-is by getViewmodel. It is null until
   * set.
   */
  @Bindable
  protected MainViewModel mViewmodel;

  /**
   * Set through setClick, or through setVariable with id 1. getClick returns it as stored.
   */
  @Bindable
  protected MainActivity.ViewClick mClick;

  /**
   * Each view is stored as passed, in alphabetical order of the ids.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, BottomGroupView groupLayout, ImageView imgSet,
      LinearLayout layoutTitle, RecyclerView recyclerView, TextView tvAddDev, TextView tvCount,
      TextView tvLabel, TextView tvProfessional, View viewBg) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    // ActivityMainBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.groupLayout = groupLayout;
    this.imgSet = imgSet;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvAddDev = tvAddDev;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
    this.tvProfessional = tvProfessional;
    this.viewBg = viewBg;
  }

  public abstract void setViewmodel(@Nullable MainViewModel viewmodel);

  @Nullable
  public MainViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable MainActivity.ViewClick click);

  @Nullable
  public MainActivity.ViewClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last set, or null
    // if it was never called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the inflated tree to root when attachToRoot is true and builds the
    // binding through DataBindingUtil. Either way, the binding's root is the layout's own root
    // view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from one, so whoever adds it to
    // a parent must supply them.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.activity_main selects which binding class is built, and the view's tags must come
    // from that layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
