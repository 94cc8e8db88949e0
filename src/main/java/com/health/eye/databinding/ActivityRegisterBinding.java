/*
 * Abstract data-binding class for activity_register: it exposes the two buttons, the agreement
 * checkbox, the four EditText inputs and the two agreement TextViews as final fields, plus the
 * RegisterViewModel variable. All inflate and bind overloads pass R.layout.activity_register to
 * ViewDataBinding. That call builds ActivityRegisterBindingImpl through the mapper.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health.eye.R;
import com.health.eye.ui.register.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox checkboxAgree;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPsd;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvServerAgreement;

  /**
   * Holds whatever the subclass's setViewModel last stored; null before that.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * Fields are assigned in parameter order; _localFieldCount goes to the parent as the number of
   * observable fields to track.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetVerifyCode, Button btnRegister, CheckBox checkboxAgree, EditText etInviteCode,
      EditText etPhone, EditText etPsd, EditText etVerifyCode, TextView tvPrivacyAgreement,
      TextView tvServerAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnRegister = btnRegister;
    this.checkboxAgree = checkboxAgree;
    this.etInviteCode = etInviteCode;
    this.etPhone = etPhone;
    this.etPsd = etPsd;
    this.etVerifyCode = etVerifyCode;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvServerAgreement = tvServerAgreement;
  }

  /**
   * Implemented by the subclass that the mapper constructs for this layout.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root must be tagged "layout/activity_register_0", otherwise the mapper throws
    // IllegalArgumentException.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, but with no parent and no attaching.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the mapper returning ActivityRegisterBindingImpl for this layout id; a
    // view with another tag throws before the cast is reached.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
