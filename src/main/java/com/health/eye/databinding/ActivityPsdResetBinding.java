/*
 * Holds typed references to the two buttons and four text fields of the activity_psd_reset layout,
 * plus the bound ResetPsdViewModel. It also offers the static entry points that build a binding
 * for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and every bind overload ends in ViewDataBinding's bind. Overloads without a component fill
 * in DataBindingUtil's default one. A concrete subclass supplies setViewModel and the view lookup,
 * then passes the found views up through the protected constructor.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.health.eye.R;
import com.health.eye.ui.psd.ResetPsdViewModel;

public abstract class ActivityPsdResetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPsd;

  @NonNull
  public final EditText etPsdTwice;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * Written only by the subclass's setViewModel and read back through getViewModel, which returns
   * null until a model has been set.
   */
  @Bindable
  protected ResetPsdViewModel mViewModel;

  protected ActivityPsdResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetVerifyCode, Button btnRegister, EditText etPhone, EditText etPsd,
      EditText etPsdTwice, EditText etVerifyCode) {
    // The base constructor receives the local field count, which is the number of observable
    // fields the subclass watches. The views are stored afterwards and are final, so none can be
    // swapped once the binding is built.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnRegister = btnRegister;
    this.etPhone = etPhone;
    this.etPsd = etPsd;
    this.etPsdTwice = etPsdTwice;
    this.etVerifyCode = etVerifyCode;
  }

  public abstract void setViewModel(@Nullable ResetPsdViewModel viewModel);

  @Nullable
  public ResetPsdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPsdResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one. The inflated view is
    // added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPsdResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPsdResetBinding>inflateInternal(inflater, R.layout.activity_psd_reset, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPsdResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPsdResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated hierarchy stands alone and the
    // caller must place binding.getRoot() itself.
    return ViewDataBinding.<ActivityPsdResetBinding>inflateInternal(inflater, R.layout.activity_psd_reset, null, false, component);
  }

  public static ActivityPsdResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPsdResetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating a new one. The view must come from
    // activity_psd_reset, because that layout id tells the library which binding to create.
    return (ActivityPsdResetBinding)bind(component, view, R.layout.activity_psd_reset);
  }
}
