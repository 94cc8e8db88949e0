/*
 * Exposes the dialog_config_play layout's two button TextViews, its title TextView and three
 * Switch views as final fields. inflate builds the tree and calls bind, which checks each required
 * id before constructing the binding. Because every field is non-null once bind returns, callers
 * can read or set the switches' checked state directly.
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

public final class DialogConfigPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnStart;

  /**
   * Typed as android.widget.Switch, so the layout must use that class or a subclass under this id.
   * Any other widget there makes bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Switch switchAnimation;

  @NonNull
  public final Switch switchBgMusic;

  @NonNull
  public final Switch switchVoice;

  @NonNull
  public final TextView tvTile;

  private DialogConfigPlayBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnStart, @NonNull Switch switchAnimation, @NonNull Switch switchBgMusic,
      @NonNull Switch switchVoice, @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStart = btnStart;
    this.switchAnimation = switchAnimation;
    this.switchBgMusic = switchBgMusic;
    this.switchVoice = switchVoice;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfigPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the inflater returns the layout root, which bind
    // casts to LinearLayout. attachToParent true adds it to the parent and then requires the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_config_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The switches are looked up after btn_cancel and btn_start. If a button and a switch are both
    // absent, the exception names the button, since the first break wins.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.switch_animation;
      Switch switchAnimation = ViewBindings.findChildViewById(rootView, id);
      if (switchAnimation == null) {
        break missingId;
      }

      id = R.id.switch_bg_music;
      Switch switchBgMusic = ViewBindings.findChildViewById(rootView, id);
      if (switchBgMusic == null) {
        break missingId;
      }

      id = R.id.switch_voice;
      Switch switchVoice = ViewBindings.findChildViewById(rootView, id);
      if (switchVoice == null) {
        break missingId;
      }

      id = R.id.tv_tile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // All six children were found; the cast fails with ClassCastException if the layout root is
      // not a LinearLayout.
      return new DialogConfigPlayBinding((LinearLayout) rootView, btnCancel, btnStart,
          switchAnimation, switchBgMusic, switchVoice, tvTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
