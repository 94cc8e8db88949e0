/*
 * Wraps the dialog_show_resource_code layout: a LinearLayout root with six TextViews for the close
 * button, the resource-code and service-wx values, their two copy labels, and the title. inflate
 * creates the tree and passes it to bind, which checks all six IDs in a fixed order and only then
 * builds the object, so its public fields are never null.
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

public final class DialogShowResourceCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvCopyServiceWx;

  @NonNull
  public final TextView tvResourceCode;

  @NonNull
  public final TextView tvServiceWx;

  @NonNull
  public final TextView tvTile;

  private DialogShowResourceCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView tvCopyCode, @NonNull TextView tvCopyServiceWx,
      @NonNull TextView tvResourceCode, @NonNull TextView tvServiceWx, @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvCopyCode = tvCopyCode;
    this.tvCopyServiceWx = tvCopyServiceWx;
    this.tvResourceCode = tvResourceCode;
    this.tvServiceWx = tvServiceWx;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowResourceCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowResourceCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater so it returns the dialog root itself; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_show_resource_code, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowResourceCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any break leaves id set to the lookup that failed; if tv_copy_code and later views are all
    // missing, only R.id.tv_copy_code is reported because the block stops at the first gap.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_copy_code;
      TextView tvCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tv_copy_service_wx;
      TextView tvCopyServiceWx = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyServiceWx == null) {
        break missingId;
      }

      id = R.id.tv_resource_code;
      TextView tvResourceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceCode == null) {
        break missingId;
      }

      id = R.id.tv_service_wx;
      TextView tvServiceWx = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceWx == null) {
        break missingId;
      }

      id = R.id.tv_tile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new DialogShowResourceCodeBinding((LinearLayout) rootView, btnClose, tvCopyCode,
          tvCopyServiceWx, tvResourceCode, tvServiceWx, tvTile);
    }
    // The exception message carries the full resource name, which identifies the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
