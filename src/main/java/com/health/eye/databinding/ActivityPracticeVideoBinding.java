/*
 * Abstract data-binding class for activity_practice_video, exposing the progress bar, the GSY
 * video player and the VideoViewModel variable. Its inflate and bind overloads all go through
 * ViewDataBinding and the mapper, which returns ActivityPracticeVideoBindingImpl.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health.eye.R;
import com.health.eye.ui.practice.VideoViewModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityPracticeVideoBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Null until the subclass's setViewModel stores a value.
   */
  @Bindable
  protected VideoViewModel mViewModel;

  /**
   * The Impl supplies progress from slot 2 and videoPlayer from slot 1 of its mapped views, with 0
   * observable fields.
   */
  protected ActivityPracticeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Implemented as a plain store with no rebind.
   */
  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPracticeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root tag must read "layout/activity_practice_video_0", or the mapper rejects it.
    return ViewDataBinding.<ActivityPracticeVideoBinding>inflateInternal(inflater, R.layout.activity_practice_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPracticeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPracticeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent.
    return ViewDataBinding.<ActivityPracticeVideoBinding>inflateInternal(inflater, R.layout.activity_practice_video, null, false, component);
  }

  public static ActivityPracticeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPracticeVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper's getDataBinder, which returns ActivityPracticeVideoBindingImpl for
    // this id; a view with any other tag throws.
    return (ActivityPracticeVideoBinding)bind(component, view, R.layout.activity_practice_video);
  }
}
