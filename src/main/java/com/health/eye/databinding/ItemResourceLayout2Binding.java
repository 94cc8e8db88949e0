/*
 * Binds one card from R.layout.item_resource_layout2: a picture, plus text views for title,
 * description, price, like, share and get. inflate expands the layout and passes its root to bind.
 * bind looks up the seven children in order and throws NullPointerException naming the first
 * missing id; otherwise it wraps them with the CardView root. It expects the same ids and view
 * types as ItemResourceLayoutBinding and differs only in the layout it inflates.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.eye.R;

public final class ItemResourceLayout2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  private ItemResourceLayout2Binding(@NonNull CardView rootView, @NonNull ImageView ivPicture,
      @NonNull TextView tvDesc, @NonNull TextView tvGet, @NonNull TextView tvLike,
      @NonNull TextView tvPrice, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.tvDesc = tvDesc;
    this.tvGet = tvGet;
    this.tvLike = tvLike;
    this.tvPrice = tvPrice;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater drops the card's XML layout parameters and returns it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the card itself is returned; a parent passed in only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_resource_layout2, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceLayout2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so the error after a break names the missing view; lookups
    // stop at the first null, so with tv_like and tv_title both absent, tv_like is reported.
    missingId: {
      id = R.id.iv_picture;
      // The match is found among rootView's descendants; a view with this id that is not an
      // ImageView throws ClassCastException on assignment.
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a CardView.
      return new ItemResourceLayout2Binding((CardView) rootView, ivPicture, tvDesc, tvGet, tvLike,
          tvPrice, tvShare, tvTitle);
    }
    // The id is turned back into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
