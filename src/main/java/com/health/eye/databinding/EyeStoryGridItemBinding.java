/*
 * Wraps the eye_story_grid_item layout: a LinearLayout root with a RoundImageView and description
 * and title labels. inflate builds the tree and calls bind, which resolves the three children and
 * returns an object whose itemLayout field is the root view itself.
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
import com.william.widget.RoundImageView;

public final class EyeStoryGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind takes it from the cast root rather than by ID lookup.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final RoundImageView ivStoryPic;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTile;

  private EyeStoryGridItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull RoundImageView ivStoryPic,
      @NonNull TextView tvDesc, @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivStoryPic = ivStoryPic;
    this.tvDesc = tvDesc;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EyeStoryGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EyeStoryGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater does not attach, so bind receives the
    // item root, and attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.eye_story_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EyeStoryGridItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    LinearLayout itemLayout = (LinearLayout) rootView;
    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before a missing child could be reported.
    int id;
    missingId: {
      // Only the three inner views are searched; if iv_story_pic is absent, id stays
      // R.id.iv_story_pic and that name is reported.
      id = R.id.iv_story_pic;
      RoundImageView ivStoryPic = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryPic == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      return new EyeStoryGridItemBinding((LinearLayout) rootView, itemLayout, ivStoryPic, tvDesc,
          tvTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
