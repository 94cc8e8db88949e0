/*
 * Exposes the RecyclerView of the activity_story_list layout and holds the StoryListViewModel
 * bound to it. All inflate and bind overloads resolve through ViewDataBinding using that layout
 * id, substituting DataBindingUtil's default component when the caller gives none. A subclass
 * provides setViewModel and passes the found RecyclerView to the constructor.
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
import com.health.eye.ui.story.StoryListViewModel;

public abstract class ActivityStoryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Null until the subclass's setViewModel assigns it; getViewModel returns the field directly.
   */
  @Bindable
  protected StoryListViewModel mViewModel;

  protected ActivityStoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList) {
    // The base class is set up first with the observed-field count, and only then is the final
    // list reference stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
  }

  public abstract void setViewModel(@Nullable StoryListViewModel viewModel);

  @Nullable
  public StoryListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the new view becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoryListBinding>inflateInternal(inflater, R.layout.activity_story_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching: the caller is responsible for adding getRoot() to a window or
    // container.
    return ViewDataBinding.<ActivityStoryListBinding>inflateInternal(inflater, R.layout.activity_story_list, null, false, component);
  }

  public static ActivityStoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing activity_story_list view rather than inflating one, casting the library's
    // result to this class.
    return (ActivityStoryListBinding)bind(component, view, R.layout.activity_story_list);
  }
}
