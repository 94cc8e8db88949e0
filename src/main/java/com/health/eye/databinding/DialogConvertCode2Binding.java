/*
 * Binds the dialog_convert_code2 layout's btnNext TextView and its etExchangeCode EditText to
 * final fields. inflate creates the tree and calls bind, which requires both ids to be present
 * before building the binding and throws otherwise. A caller can then read the entered text
 * straight from etExchangeCode.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.eye.R;

public final class DialogConvertCode2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * Looked up as an EditText, so this id must be on an EditText or subclass in the layout, else
   * bind throws ClassCastException.
   */
  @NonNull
  public final EditText etExchangeCode;

  private DialogConvertCode2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull EditText etExchangeCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etExchangeCode = etExchangeCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConvertCode2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvertCode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added to the parent by hand, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_convert_code2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConvertCode2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // btn_next is checked first, so if both views are missing, the exception names btn_next.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_exchange_code;
      EditText etExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeCode == null) {
        break missingId;
      }

      return new DialogConvertCode2Binding((LinearLayout) rootView, btnNext, etExchangeCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
