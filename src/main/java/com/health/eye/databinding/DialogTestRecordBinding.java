/*
 * Wraps the dialog_test_record layout, whose ConstraintLayout root is the only view the binding
 * exposes; no child IDs are looked up.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.health.eye.R;

public final class DialogTestRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogTestRecordBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_test_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestRecordBinding bind(@NonNull View rootView) {
    // With no children to resolve, a null root is the only case bind rejects by check, and the
    // cast below throws ClassCastException for a root that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogTestRecordBinding((ConstraintLayout) rootView);
  }
}
