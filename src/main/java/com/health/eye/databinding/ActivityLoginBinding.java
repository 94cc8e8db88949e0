/*
 * Abstract data-binding class for activity_login: it holds the layout's views as final fields, the
 * two included layouts as nested bindings, and the LoginViewModel variable. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.activity_login, which goes through the mapper.
 * The object returned is therefore the ActivityLoginBindingImpl that DataBinderMapperImpl builds.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health.eye.R;
import com.health.eye.ui.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkboxAgree;

  /**
   * Both included layouts are exposed through their own binding types. The Impl builds each one
   * with bind on the include view it found, and passes null when that view is missing.
   */
  @NonNull
  public final LayoutPhoneLoginBinding layoutPhoneLogin;

  @NonNull
  public final LayoutPsdLoginBinding layoutPsdLogin;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvServerAgreement;

  @NonNull
  public final TextView tvSwitchCode;

  @NonNull
  public final TextView tvTile;

  @NonNull
  public final TextView tvWxLogin;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; it is null until set.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the Impl passes 0.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, CheckBox checkboxAgree, LayoutPhoneLoginBinding layoutPhoneLogin,
      LayoutPsdLoginBinding layoutPsdLogin, TextView tvForget, TextView tvPrivacyAgreement,
      TextView tvServerAgreement, TextView tvSwitchCode, TextView tvTile, TextView tvWxLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.checkboxAgree = checkboxAgree;
    this.layoutPhoneLogin = layoutPhoneLogin;
    this.layoutPsdLogin = layoutPsdLogin;
    this.tvForget = tvForget;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvServerAgreement = tvServerAgreement;
    this.tvSwitchCode = tvSwitchCode;
    this.tvTile = tvTile;
    this.tvWxLogin = tvWxLogin;
  }

  /**
   * The Impl only stores the value; setting it schedules no rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers without a custom component use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root must carry the tag "layout/activity_login_0", otherwise the mapper throws
    // IllegalArgumentException.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds because the mapper returns
    // ActivityLoginBindingImpl for this layout id, and a root with a different tag throws instead.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
