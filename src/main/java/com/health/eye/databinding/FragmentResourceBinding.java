/*
 * Gives the resource screen typed access to its banner image, banner title and description, a tips
 * RecyclerView and a get-resource button. inflate expands R.layout.fragment_resource and calls
 * bind, which looks up the five child views in order. bind throws NullPointerException naming the
 * first missing id; otherwise it builds the binding around the root, which must be a LinearLayout.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.eye.R;
import com.william.widget.RoundImageView;

public final class FragmentResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetResource;

  @NonNull
  public final RoundImageView ivBanner;

  @NonNull
  public final RecyclerView recyclerViewTips;

  @NonNull
  public final TextView tvBannerDesc;

  @NonNull
  public final TextView tvBannerTitle;

  private FragmentResourceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGetResource, @NonNull RoundImageView ivBanner,
      @NonNull RecyclerView recyclerViewTips, @NonNull TextView tvBannerDesc,
      @NonNull TextView tvBannerTitle) {
    this.rootView = rootView;
    this.btnGetResource = btnGetResource;
    this.ivBanner = ivBanner;
    this.recyclerViewTips = recyclerViewTips;
    this.tvBannerDesc = tvBannerDesc;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root is returned; passing the parent still lets that
    // root take layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_resource, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the id last tried, so the failure message names the view that was absent.
    missingId: {
      id = R.id.btn_get_resource;
      TextView btnGetResource = ViewBindings.findChildViewById(rootView, id);
      if (btnGetResource == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      // The view with iv_banner must be a RoundImageView, or this assignment throws
      // ClassCastException.
      RoundImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.recycler_view_tips;
      RecyclerView recyclerViewTips = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTips == null) {
        break missingId;
      }

      id = R.id.tv_banner_desc;
      TextView tvBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerDesc == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new FragmentResourceBinding((LinearLayout) rootView, btnGetResource, ivBanner,
          recyclerViewTips, tvBannerDesc, tvBannerTitle);
    }
    // Turns the numeric id back into its resource name, so a missing recycler_view_tips is
    // reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
