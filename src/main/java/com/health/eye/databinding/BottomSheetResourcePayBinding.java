/*
 * Exposes the views of the bottom_sheet_resource_pay layout as typed final fields: five TextViews
 * and one inner LinearLayout. inflate builds the tree from that layout and passes its root to
 * bind. bind resolves every required child by id and builds the binding only when all of them are
 * present, otherwise it throws. getRoot returns the LinearLayout root used to show the sheet.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.eye.R;

public final class BottomSheetResourcePayBinding implements ViewBinding {
  /**
   * Returned as a LinearLayout by getRoot, so the layout root must be a LinearLayout for bind to
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetVoucher;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnShareNow;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final TextView tvShareCode;

  @NonNull
  public final TextView tvShareInfo;

  private BottomSheetResourcePayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGetVoucher, @NonNull TextView btnPay, @NonNull TextView btnShareNow,
      @NonNull LinearLayout layoutCode, @NonNull TextView tvShareCode,
      @NonNull TextView tvShareInfo) {
    this.rootView = rootView;
    this.btnGetVoucher = btnGetVoucher;
    this.btnPay = btnPay;
    this.btnShareNow = btnShareNow;
    this.layoutCode = layoutCode;
    this.tvShareCode = tvShareCode;
    this.tvShareInfo = tvShareInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetResourcePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetResourcePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the inflated root rather than the parent, and
    // the parent may still supply layout parameters. Attaching happens only through addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_resource_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetResourcePayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order and record the id first, so the first absent view ends the block
    // and is the one reported. Views are searched among the root's descendants, not the root
    // itself.
    missingId: {
      id = R.id.btn_get_voucher;
      TextView btnGetVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVoucher == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_share_now;
      TextView btnShareNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShareNow == null) {
        break missingId;
      }

      id = R.id.layout_code;
      LinearLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.tv_share_code;
      TextView tvShareCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCode == null) {
        break missingId;
      }

      id = R.id.tv_share_info;
      TextView tvShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareInfo == null) {
        break missingId;
      }

      // The cast comes after all lookups pass, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new BottomSheetResourcePayBinding((LinearLayout) rootView, btnGetVoucher, btnPay,
          btnShareNow, layoutCode, tvShareCode, tvShareInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
