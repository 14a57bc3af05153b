/*
 * Maps layouts and tags to data bindings using lookup tables that are empty, so both getDataBinder
 * overloads return null and getLayoutId returns 0. collectDependencies hands the base-adapters
 * mapper to the framework so its bindings still resolve.
 */
package com.torrevia.maputils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray sDataBindingIds;

  static {
    sDataBindingIds = new SparseIntArray(0);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> ret = new ArrayList<DataBinderMapper>(1);
    ret.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return ret;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the empty table misses every id, so the
    // tag check is skipped.
    int localizedLayoutId = sDataBindingIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guards the views[0] read below, so an empty array gives null rather than an index
    // error.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = sDataBindingIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is the all-properties binding id, named "_all"; any other id is unknown here and gives
    // null.
    return localId == 0 ? "_all" : null;
  }

  /** This module has no data-bound layouts, so no tag maps to a layout. */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
