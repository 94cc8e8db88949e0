/*
 * Gives typed access to the layout_phone_login layout: a LinearLayout root with a get-verify-code
 * button and two edit fields, et_phone and et_verify_code. inflate builds the tree and passes it
 * to bind. bind looks up each child in a fixed order and either builds the binding or throws an
 * exception naming the first id it could not find.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.eye.R;

public final class LayoutPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  private LayoutPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetVerifyCode,
      @NonNull EditText etPhone, @NonNull EditText etVerifyCode) {
    this.rootView = rootView;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so parent only supplies layout params; when attachToParent is
    // true it is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_get_verify_code;
      Button btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      // Checks stop at the first miss: if the button is present but et_phone is absent, the
      // message names et_phone and et_verify_code is never looked up.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new LayoutPhoneLoginBinding((LinearLayout) rootView, btnGetVerifyCode, etPhone,
          etVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
