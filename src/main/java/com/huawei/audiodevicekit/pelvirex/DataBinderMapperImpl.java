/*
 * Maps layout resource ids to generated binding classes for two activity layouts, and answers the
 * data binding runtime's lookups of variable names and layout tags. A layout id is first
 * translated through layoutIds into a small local index. The root view's tag is then checked
 * against the expected "layout/..._0" string before the matching binding is constructed.
 * collectDependencies lets the runtime also consult the base adapters mapper.
 */
package com.huawei.audiodevicekit.pelvirex;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.huawei.audiodevicekit.pelvirex.databinding.ActivityPelviRexBindingImpl;
import com.huawei.audiodevicekit.pelvirex.databinding.ActivityHeadGuidanceBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean an unknown layout.
   */
  private static final android.util.SparseIntArray layoutIds;

  static {

    layoutIds = new android.util.SparseIntArray(2);

    layoutIds.put(R.layout.activity_head_control, 1);

    layoutIds.put(R.layout.activity_head_guidance, 2);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());

    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 2.
    return BrIds.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view,
     int layoutId) {
    // For a layout not in the table, id is 0 and the method falls through to return null. For
    // R.layout.activity_head_control, id is 1 and the tag must be
    // "layout/activity_head_control_0", which builds an ActivityPelviRexBindingImpl.
    int id = layoutIds.get(layoutId);
    if (id > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (id == 1) {
        if ("layout/activity_head_control_0".equals(tag)) {
          return new ActivityPelviRexBindingImpl(bindingComponent, view);
        }
        else{
          throw new IllegalArgumentException("The tag for activity_head_control is invalid. Received: " + tag);
        }
      }
      else if (id == 2) {
        if ("layout/activity_head_guidance_0".equals(tag)) {
          return new ActivityHeadGuidanceBindingImpl(bindingComponent, view);
        }
        else{
          throw new IllegalArgumentException("The tag for activity_head_guidance is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Tag "layout/activity_head_guidance_0", for example, yields R.layout.activity_head_guidance.
    // Unknown tags give 0, the same as a null tag.
    Integer tmpVal = LayoutIds.idsByLayoutName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // For a known layout, this only throws when the first view has no tag. Every path that does
    // not throw returns null.
    if (views == null || views.length == 0) {
      return null;
    }
    int id = layoutIds.get(layoutId);
    if (id > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class BrIds {
    static final android.util.SparseArray<String> brNames;
      static {
        brNames = new android.util.SparseArray<String>(3);
        brNames.put(0, "_all");
        brNames.put(1, "viewModel");
        brNames.put(2, "vm");
      }
    }

    private static class LayoutIds {
      static final java.util.HashMap<String, Integer> idsByLayoutName;
      static {
        idsByLayoutName = new java.util.HashMap<>(2);
        idsByLayoutName.put("layout/activity_head_control_0", R.layout.activity_head_control);
        idsByLayoutName.put("layout/activity_head_guidance_0", R.layout.activity_head_guidance);
      }
    }
  }
