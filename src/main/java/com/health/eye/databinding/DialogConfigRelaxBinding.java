/*
 * Gives typed access to the dialog_config_relax layout: two button TextViews, one Switch and four
 * other TextViews. inflate produces the tree from that layout and hands it to bind. bind resolves
 * the seven ids in a fixed order and builds the binding only when all are found, throwing
 * otherwise. getRoot yields the LinearLayout root.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.eye.R;

public final class DialogConfigRelaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnComplete;

  /**
   * The only field that is not a TextView; a view with id switch_voice that is not a Switch makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final Switch switchVoice;

  @NonNull
  public final TextView tvNoDisturbTime;

  @NonNull
  public final TextView tvTile;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvWorkTime;

  /**
   * Reached only from bind once all seven lookups succeeded, so every stored reference is non-null
   * and never changes afterwards.
   */
  private DialogConfigRelaxBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnComplete, @NonNull Switch switchVoice,
      @NonNull TextView tvNoDisturbTime, @NonNull TextView tvTile, @NonNull TextView tvVoice,
      @NonNull TextView tvWorkTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnComplete = btnComplete;
    this.switchVoice = switchVoice;
    this.tvNoDisturbTime = tvNoDisturbTime;
    this.tvTile = tvTile;
    this.tvVoice = tvVoice;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfigRelaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigRelaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps it from attaching, so the returned view is the layout
    // root that bind expects. When attachToParent is true, the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dialog_config_relax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigRelaxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each id is stored before its lookup, so breaking out leaves the first missing view's id for
    // the message. Lookups cover the root's descendants only.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.switch_voice;
      Switch switchVoice = ViewBindings.findChildViewById(rootView, id);
      if (switchVoice == null) {
        break missingId;
      }

      id = R.id.tv_no_disturb_time;
      TextView tvNoDisturbTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDisturbTime == null) {
        break missingId;
      }

      id = R.id.tv_tile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      return new DialogConfigRelaxBinding((LinearLayout) rootView, btnCancel, btnComplete,
          switchVoice, tvNoDisturbTime, tvTile, tvVoice, tvWorkTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, when
    // only tv_work_time is missing, the last lookup breaks and the name ends in id/tv_work_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
