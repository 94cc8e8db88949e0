/*
 * Declares the relax screen's data-binding type: seventeen public view fields plus a bindable
 * RelaxViewModel slot, with view lookup and construction left to a concrete subclass. Every
 * inflate and bind overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * using R.layout.fragment_relax and a binding component. That component is DataBindingUtil's
 * default unless a caller passes its own. The library supplies the concrete instance, the abstract
 * setViewModel stores a model, and getViewModel returns whatever was last stored.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health.eye.R;
import com.health.eye.ui.main.home.RelaxViewModel;

public abstract class FragmentRelaxBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDoEyeTest;

  @NonNull
  public final TextView btnLearnMore;

  @NonNull
  public final ImageButton btnStop;

  @NonNull
  public final ImageView ivBlueIndicator;

  @NonNull
  public final ImageButton ivBtnSound;

  @NonNull
  public final ImageView ivGrayIndicator;

  @NonNull
  public final ImageView ivGreenIndicator;

  @NonNull
  public final ImageView ivPinkIndicator;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivYellowIndicator;

  @NonNull
  public final TextView tv20Desc;

  @NonNull
  public final TextView tvEyePromote;

  @NonNull
  public final TextView tvEyeState;

  @NonNull
  public final TextView tvPracticeTime;

  @NonNull
  public final TextView tvRelaxTime;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected RelaxViewModel mViewModel;

  protected FragmentRelaxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDoEyeTest, TextView btnLearnMore, ImageButton btnStop, ImageView ivBlueIndicator,
      ImageButton ivBtnSound, ImageView ivGrayIndicator, ImageView ivGreenIndicator,
      ImageView ivPinkIndicator, ImageView ivStart, ImageView ivState,
      ImageView ivYellowIndicator, TextView tv20Desc, TextView tvEyePromote, TextView tvEyeState,
      TextView tvPracticeTime, TextView tvRelaxTime, TextView tvTime) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // view references are stored only after the base is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDoEyeTest = btnDoEyeTest;
    this.btnLearnMore = btnLearnMore;
    this.btnStop = btnStop;
    this.ivBlueIndicator = ivBlueIndicator;
    this.ivBtnSound = ivBtnSound;
    this.ivGrayIndicator = ivGrayIndicator;
    this.ivGreenIndicator = ivGreenIndicator;
    this.ivPinkIndicator = ivPinkIndicator;
    this.ivStart = ivStart;
    this.ivState = ivState;
    this.ivYellowIndicator = ivYellowIndicator;
    this.tv20Desc = tv20Desc;
    this.tvEyePromote = tvEyePromote;
    this.tvEyeState = tvEyeState;
    this.tvPracticeTime = tvPracticeTime;
    this.tvRelaxTime = tvRelaxTime;
    this.tvTime = tvTime;
  }

  /**
   * Implemented by the subclass, which decides whether storing a model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable RelaxViewModel viewModel);

  @Nullable
  public RelaxViewModel getViewModel() {
    // Returns null until setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentRelaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and the four-argument one inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This  method receives DataBindingComponent instance as type, Use DataBindingUtil.getDefaultComponent() if you don't use custom components
   */
  @Deprecated
  @NonNull
  public static FragmentRelaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the library adds the inflated view to root; the result is cast to
    // this type, so the layout must map to a FragmentRelaxBinding subclass.
    return ViewDataBinding.<FragmentRelaxBinding>inflateInternal(inflater, R.layout.fragment_relax, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRelaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This  method receives DataBindingComponent instance as type, Use DataBindingUtil.getDefaultComponent() if you don't use custom components
   */
  @Deprecated
  @NonNull
  public static FragmentRelaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated detached.
    return ViewDataBinding.<FragmentRelaxBinding>inflateInternal(inflater, R.layout.fragment_relax, null, false, component);
  }

  @NonNull
  public static FragmentRelaxBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This  method receives DataBindingComponent instance as type, Use DataBindingUtil.getDefaultComponent() if you don't use custom components
   */
  @Deprecated
  @NonNull
  public static FragmentRelaxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.fragment_relax; the library chooses the
    // concrete binding by that layout id.
    return (FragmentRelaxBinding)bind(component, view, R.layout.fragment_relax);
  }
}
