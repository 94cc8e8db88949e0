/*
 * Binds the activity_resource_list layout to a ResourceListViewModel and exposes a single
 * RecyclerView reference. Callers get an instance from the static inflate or bind methods. These
 * all go through ViewDataBinding with that layout id, using the default component unless one is
 * given. A subclass implements setViewModel and supplies the list view to the protected
 * constructor.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.health.eye.R;
import com.health.eye.ui.resource.ResourceListViewModel;

public abstract class ActivityResourceListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerResource;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected ResourceListViewModel mViewModel;

  protected ActivityResourceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerResource) {
    // The local field count passed up tells the runtime how many observable fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerResource = recyclerResource;
  }

  public abstract void setViewModel(@Nullable ResourceListViewModel viewModel);

  @Nullable
  public ResourceListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. attachToRoot decides whether the new
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResourceListBinding>inflateInternal(inflater, R.layout.activity_resource_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResourceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places getRoot() in the
    // hierarchy.
    return ViewDataBinding.<ActivityResourceListBinding>inflateInternal(inflater, R.layout.activity_resource_list, null, false, component);
  }

  public static ActivityResourceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResourceListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_resource_list and casts the result to this type.
    return (ActivityResourceListBinding)bind(component, view, R.layout.activity_resource_list);
  }
}
