/*
 * Holds typed references to the views of the activity_profession layout and the two bindable
 * variables it reads: a ProfessionCtlViewModel and a ProfessionActivity.ViewClick handler. Each
 * static inflate and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_profession. Those calls return a concrete subclass, which maps the view
 * tree and fills these final fields through the protected constructor. The setters are abstract so
 * the subclass can record dirty state and request a rebind. The getters only read the protected
 * fields that those setters write.
 */
package com.teltavo.mesh.switlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavo.mesh.switlight.R;
import com.teltavo.mesh.switlight.ui.page.control.ProfessionActivity;
import com.teltavo.mesh.switlight.ui.widget.seekbar.MasterSeekbar;
import com.teltavo.mesh.switlight.viewmodel.control.ProfessionCtlViewModel;

public abstract class ActivityProfessionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutSB;

  /**
   * seekbar1 to seekbar8 are nested ItemVerSbBinding objects rather than views, so the child
   * widgets are reached through each binding's own fields.
   */
  @NonNull
  public final ItemVerSbBinding seekbar1;

  @NonNull
  public final ItemVerSbBinding seekbar2;

  @NonNull
  public final ItemVerSbBinding seekbar3;

  @NonNull
  public final ItemVerSbBinding seekbar4;

  @NonNull
  public final ItemVerSbBinding seekbar5;

  @NonNull
  public final ItemVerSbBinding seekbar6;

  @NonNull
  public final ItemVerSbBinding seekbar7;

  @NonNull
  public final ItemVerSbBinding seekbar8;

  /**
   * Typed as the custom MasterSeekbar, so callers can use its own API without a cast.
   */
  @NonNull
  public final MasterSeekbar seekbarMaster;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewStatus;

  @Bindable
  protected ProfessionCtlViewModel mViewmodel;

  @Bindable
  protected ProfessionActivity.ViewClick mClick;

  protected ActivityProfessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutSB, ItemVerSbBinding seekbar1, ItemVerSbBinding seekbar2,
      ItemVerSbBinding seekbar3, ItemVerSbBinding seekbar4, ItemVerSbBinding seekbar5,
      ItemVerSbBinding seekbar6, ItemVerSbBinding seekbar7, ItemVerSbBinding seekbar8,
      MasterSeekbar seekbarMaster, TextView tvBack, TextView tvBlack, TextView tvLock, View viewBg,
      View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSB = layoutSB;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.seekbar5 = seekbar5;
    this.seekbar6 = seekbar6;
    this.seekbar7 = seekbar7;
    this.seekbar8 = seekbar8;
    this.seekbarMaster = seekbarMaster;
    this.tvBack = tvBack;
    this.tvBlack = tvBlack;
    this.tvLock = tvLock;
    this.viewBg = viewBg;
    this.viewStatus = viewStatus;
  }

  public abstract void setViewmodel(@Nullable ProfessionCtlViewModel Viewmodel);

  @Nullable
  public ProfessionCtlViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable ProfessionActivity.ViewClick Click);

  @Nullable
  public ProfessionActivity.ViewClick getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivityProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but passes the given component through to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfessionBinding>inflateInternal(inflater, R.layout.activity_profession, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static ActivityProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfessionBinding>inflateInternal(inflater, R.layout.activity_profession, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_profession layout, because the layout id
   * passed to bind decides which binding is built.
   */
  public static ActivityProfessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfessionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfessionBinding)bind(component, view, R.layout.activity_profession);
  }
}
