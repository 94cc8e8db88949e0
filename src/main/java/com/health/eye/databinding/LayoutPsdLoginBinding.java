/*
 * Gives typed access to the layout_psd_login layout: a LinearLayout root with two edit fields,
 * et_phone and et_psd. inflate builds the tree and passes it to bind. bind looks up et_phone and
 * then et_psd, and either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.eye.R;

public final class LayoutPsdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPsd;

  private LayoutPsdLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etPsd) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etPsd = etPsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPsdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPsdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only lends layout params; with attachToParent true the view is
    // added here, and parent must not be null.
    View root = inflater.inflate(R.layout.layout_psd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPsdLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_psd;
      EditText etPsd = ViewBindings.findChildViewById(rootView, id);
      if (etPsd == null) {
        break missingId;
      }

      // Both children were found; the cast needs the layout's root to be a LinearLayout.
      return new LayoutPsdLoginBinding((LinearLayout) rootView, etPhone, etPsd);
    }
    // If both fields are missing, only et_phone is reported, because the lookup stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
