/*
 * Binds the activity_survey_result layout and keeps final references to an ImageView named for eye
 * status and seven TextViews. Among the TextViews are result and result-description labels, two
 * plan labels, a promotion label and two text controls. The binding also holds the bound
 * SurveyViewModel. The static inflate and bind overloads resolve through ViewDataBinding with that
 * layout id, using DataBindingUtil's default component unless one is passed. A subclass implements
 * setViewModel and hands the located views to the protected constructor in its parameter order.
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

public abstract class ActivitySurveyResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOpenNow;

  @NonNull
  public final ImageView ivEyeStatus;

  @NonNull
  public final TextView tvBackToHome;

  @NonNull
  public final TextView tvPlan1;

  @NonNull
  public final TextView tvPlan2;

  @NonNull
  public final TextView tvPromote;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultDesc;

  /**
   * The same SurveyViewModel type is the bound variable of ActivityQuizBinding and
   * ActivitySurveyStartBinding. Here it stays null until setViewModel runs.
   */
  @Bindable
  protected SurveyViewModel mViewModel;

  protected ActivitySurveyResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOpenNow, ImageView ivEyeStatus, TextView tvBackToHome, TextView tvPlan1,
      TextView tvPlan2, TextView tvPromote, TextView tvResult, TextView tvResultDesc) {
    // Parameters are assigned by position, so a subclass that passes two TextViews in swapped
    // positions would still compile but would bind the wrong labels.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenNow = btnOpenNow;
    this.ivEyeStatus = ivEyeStatus;
    this.tvBackToHome = tvBackToHome;
    this.tvPlan1 = tvPlan1;
    this.tvPlan2 = tvPlan2;
    this.tvPromote = tvPromote;
    this.tvResult = tvResult;
    this.tvResultDesc = tvResultDesc;
  }

  public abstract void setViewModel(@Nullable SurveyViewModel viewModel);

  @Nullable
  public SurveyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySurveyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. The result is attached to root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySurveyResultBinding>inflateInternal(inflater, R.layout.activity_survey_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySurveyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySurveyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivitySurveyResultBinding>inflateInternal(inflater, R.layout.activity_survey_result, null, false, component);
  }

  public static ActivitySurveyResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurveyResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_survey_result and casts the result to this
    // class.
    return (ActivitySurveyResultBinding)bind(component, view, R.layout.activity_survey_result);
  }
}
