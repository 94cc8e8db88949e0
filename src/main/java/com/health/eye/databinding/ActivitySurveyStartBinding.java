/*
 * Binds the activity_survey_start layout and keeps final references to two images, named back and
 * doctor, and four TextViews: a title, a content label and two controls named record and start. It
 * also holds the bound SurveyViewModel. Every inflate and bind overload resolves through
 * ViewDataBinding with that layout id, using DataBindingUtil's default component when none is
 * supplied. A subclass implements setViewModel and passes its located views up through the
 * protected constructor.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health.eye.R;
import com.health.eye.ui.survey.SurveyViewModel;

public abstract class ActivitySurveyStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView contentText2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDoctor;

  @NonNull
  public final TextView titleText;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel hands back the same
   * reference.
   */
  @Bindable
  protected SurveyViewModel mViewModel;

  protected ActivitySurveyStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRecord, TextView btnStart, TextView contentText2, ImageView ivBack,
      ImageView ivDoctor, TextView titleText) {
    // The base constructor runs first with the observed-field count. The six view fields are then
    // fixed, and their order must match the arguments the subclass passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecord = btnRecord;
    this.btnStart = btnStart;
    this.contentText2 = contentText2;
    this.ivBack = ivBack;
    this.ivDoctor = ivDoctor;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable SurveyViewModel viewModel);

  @Nullable
  public SurveyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySurveyStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. When attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySurveyStartBinding>inflateInternal(inflater, R.layout.activity_survey_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySurveyStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to the hierarchy itself.
    return ViewDataBinding.<ActivitySurveyStartBinding>inflateInternal(inflater, R.layout.activity_survey_start, null, false, component);
  }

  public static ActivitySurveyStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurveyStartBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing activity_survey_start view instead of inflating one, and casts the result
    // to this type.
    return (ActivitySurveyStartBinding)bind(component, view, R.layout.activity_survey_start);
  }
}
