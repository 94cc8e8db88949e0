/*
 * Binds the activity_quiz layout and keeps final references to its views: a back image, labels for
 * the question number and question text, and a LinearLayout container. It also holds three
 * TextViews named as previous, next and submit controls, together with the bound SurveyViewModel.
 * The static inflate and bind overloads all resolve to ViewDataBinding's inflateInternal or bind
 * with that layout id, filling in DataBindingUtil's default component when none is given. A
 * subclass finds the views, passes them through the protected constructor and implements
 * setViewModel.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health.eye.R;
import com.health.eye.ui.survey.SurveyViewModel;

public abstract class ActivityQuizBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView prevButton;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView submitButton;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected SurveyViewModel mViewModel;

  protected ActivityQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView nextButton, LinearLayout optionsContainer, TextView prevButton,
      TextView questionNumber, TextView questionText, TextView submitButton) {
    // The views are assigned after the base constructor returns and are final, so each reference
    // stays fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.nextButton = nextButton;
    this.optionsContainer = optionsContainer;
    this.prevButton = prevButton;
    this.questionNumber = questionNumber;
    this.questionText = questionText;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(@Nullable SurveyViewModel viewModel);

  @Nullable
  public SurveyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot false, root only supplies layout
    // parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuizBinding>inflateInternal(inflater, R.layout.activity_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout parameters declared on the XML root are not applied, and
    // the caller must attach the view itself.
    return ViewDataBinding.<ActivityQuizBinding>inflateInternal(inflater, R.layout.activity_quiz, null, false, component);
  }

  public static ActivityQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuizBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned object is cast to this class, so the view passed in must be the root of an
    // activity_quiz hierarchy.
    return (ActivityQuizBinding)bind(component, view, R.layout.activity_quiz);
  }
}
