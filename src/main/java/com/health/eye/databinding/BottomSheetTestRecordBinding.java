/*
 * Wraps the bottom_sheet_test_record layout, whose only bound child is a RecyclerView with id
 * rv_test_records. inflate builds the tree and calls bind, which checks that view exists before
 * building the binding; otherwise it throws.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.eye.R;

public final class BottomSheetTestRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTestRecords;

  private BottomSheetTestRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTestRecords) {
    this.rootView = rootView;
    this.rvTestRecords = rvTestRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTestRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTestRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned. When attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_test_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTestRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // With a single lookup, the block either returns or falls through with id set to
    // R.id.rv_test_records, and that resource name goes into the exception message.
    missingId: {
      id = R.id.rv_test_records;
      RecyclerView rvTestRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvTestRecords == null) {
        break missingId;
      }

      return new BottomSheetTestRecordBinding((LinearLayout) rootView, rvTestRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
