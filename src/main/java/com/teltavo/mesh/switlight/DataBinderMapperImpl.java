/*
 * Turns a layout resource id and a root view into the matching binding object for fourteen
 * activity and fragment layouts. getDataBinder first converts the resource id into a small local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks that the view's tag equals the string
 * expected for that layout before building the binding. getLayoutId goes the other way, from tag
 * string to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns BR ids into
 * names. collectDependencies names the library mappers to consult as well. The static tables are
 * filled once at class initialization and only read after that.
 */
package com.teltavo.mesh.switlight;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltavo.mesh.switlight.databinding.ActivityAddDeviceBindingImpl;
import com.teltavo.mesh.switlight.databinding.ActivityControlBindingImpl;
import com.teltavo.mesh.switlight.databinding.ActivityLanguageBindingImpl;
import com.teltavo.mesh.switlight.databinding.ActivityMainBindingImpl;
import com.teltavo.mesh.switlight.databinding.ActivityMyGroupBindingImpl;
import com.teltavo.mesh.switlight.databinding.ActivityProfessionBindingImpl;
import com.teltavo.mesh.switlight.databinding.ActivitySettingBindingImpl;
import com.teltavo.mesh.switlight.databinding.FragmentCct2BindingImpl;
import com.teltavo.mesh.switlight.databinding.FragmentCctBindingImpl;
import com.teltavo.mesh.switlight.databinding.FragmentCieBindingImpl;
import com.teltavo.mesh.switlight.databinding.FragmentEffBindingImpl;
import com.teltavo.mesh.switlight.databinding.FragmentGelBindingImpl;
import com.teltavo.mesh.switlight.databinding.FragmentHsiBindingImpl;
import com.teltavo.mesh.switlight.databinding.FragmentRgbBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYADDDEVICE = 1;

  private static final int LAYOUT_ACTIVITYCONTROL = 2;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMYGROUP = 5;

  private static final int LAYOUT_ACTIVITYPROFESSION = 6;

  private static final int LAYOUT_ACTIVITYSETTING = 7;

  private static final int LAYOUT_FRAGMENTCCT = 8;

  private static final int LAYOUT_FRAGMENTCCT2 = 9;

  private static final int LAYOUT_FRAGMENTCIE = 10;

  private static final int LAYOUT_FRAGMENTEFF = 11;

  private static final int LAYOUT_FRAGMENTGEL = 12;

  private static final int LAYOUT_FRAGMENTHSI = 13;

  private static final int LAYOUT_FRAGMENTRGB = 14;

  /**
   * Sized for the fourteen layouts below. Adding a layout needs an entry here, a case in
   * getDataBinder and an entry in InnerLayoutIdLookup, all using the same tag string.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each entry pairs a resource id with its local constant, and getDataBinder switches on that
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device, LAYOUT_ACTIVITYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control, LAYOUT_ACTIVITYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_group, LAYOUT_ACTIVITYMYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profession, LAYOUT_ACTIVITYPROFESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cct, LAYOUT_FRAGMENTCCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cct_2, LAYOUT_FRAGMENTCCT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cie, LAYOUT_FRAGMENTCIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eff, LAYOUT_FRAGMENTEFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gel, LAYOUT_FRAGMENTGEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hsi, LAYOUT_FRAGMENTHSI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rgb, LAYOUT_FRAGMENTRGB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, so the block is skipped and the method returns
    // null, leaving the view to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Any layout that is known here must carry a tag, because the tag picks which binding is
      // valid; a missing tag is a hard error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every positive value from the lookup has its own case, so a known layout either returns a
      // binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDDEVICE: {
          // Only the exact tag string is accepted; a view whose layout id matches but whose tag
          // differs gets an IllegalArgumentException, not null.
          if ("layout/activity_add_device_0".equals(tag)) {
            return new ActivityAddDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTROL: {
          if ("layout/activity_control_0".equals(tag)) {
            return new ActivityControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGROUP: {
          if ("layout/activity_my_group_0".equals(tag)) {
            return new ActivityMyGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFESSION: {
          if ("layout/activity_profession_0".equals(tag)) {
            return new ActivityProfessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profession is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCCT: {
          if ("layout/fragment_cct_0".equals(tag)) {
            return new FragmentCctBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cct is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCCT2: {
          if ("layout/fragment_cct_2_0".equals(tag)) {
            return new FragmentCct2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cct_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIE: {
          if ("layout/fragment_cie_0".equals(tag)) {
            return new FragmentCieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cie is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEFF: {
          if ("layout/fragment_eff_0".equals(tag)) {
            return new FragmentEffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eff is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGEL: {
          if ("layout/fragment_gel_0".equals(tag)) {
            return new FragmentGelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHSI: {
          if ("layout/fragment_hsi_0".equals(tag)) {
            return new FragmentHsiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hsi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRGB: {
          if ("layout/fragment_rgb_0".equals(tag)) {
            return new FragmentRgbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rgb is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * The multi-view variant returns null for a null or empty array. For a known layout it only
   * checks that the first view has a tag, throwing if it does not, and otherwise it also ends with
   * null, so it never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is looked at; the other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Callers get 0 for a null tag instead of an exception from the map lookup.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, which becomes 0. For example
    // "layout/fragment_rgb_0" gives R.layout.fragment_rgb, while "layout/fragment_rgb_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, 1 or 2, so the result can be null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the three mappers added below, and callers see them in this
    // order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class: under the JVM's class-initialization rules, its static block runs only
   * on first access to sKeys, that is, on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The keys and names must stay in step with the constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "viewmodel");
    }
  }

  /**
   * Same lazy holder pattern, first used by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag checks in getDataBinder: every tag string accepted there appears here
     * with its resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_add_device_0", R.layout.activity_add_device);
      sKeys.put("layout/activity_control_0", R.layout.activity_control);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_group_0", R.layout.activity_my_group);
      sKeys.put("layout/activity_profession_0", R.layout.activity_profession);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/fragment_cct_0", R.layout.fragment_cct);
      sKeys.put("layout/fragment_cct_2_0", R.layout.fragment_cct_2);
      sKeys.put("layout/fragment_cie_0", R.layout.fragment_cie);
      sKeys.put("layout/fragment_eff_0", R.layout.fragment_eff);
      sKeys.put("layout/fragment_gel_0", R.layout.fragment_gel);
      sKeys.put("layout/fragment_hsi_0", R.layout.fragment_hsi);
      sKeys.put("layout/fragment_rgb_0", R.layout.fragment_rgb);
    }
  }
}
