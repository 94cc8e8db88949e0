/*
 * Wraps the fragment_mine layout, a LinearLayout root with twenty-three required children: ten
 * TextViews named button_*, two ImageViews, two inner LinearLayouts and nine further TextViews.
 * inflate creates the tree and passes it to bind, which looks the children up one by one in a
 * fixed order and builds the object only once all have been found, so every public field is
 * non-null.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.eye.R;

/**
 * Fields are final and set only by the private constructor, which bind alone calls; a new layout
 * means a new object rather than reassigned views.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A layout that declares one of these IDs on a different widget type makes the assignment in
   * bind throw ClassCastException, since the lookup result is cast to the field's type.
   */
  @NonNull
  public final TextView buttonAgreement;

  @NonNull
  public final TextView buttonFeedback;

  @NonNull
  public final TextView buttonHelp;

  @NonNull
  public final TextView buttonInvite;

  @NonNull
  public final TextView buttonLogout;

  @NonNull
  public final TextView buttonOpenVip;

  @NonNull
  public final TextView buttonPrivacy;

  @NonNull
  public final TextView buttonRate;

  @NonNull
  public final TextView buttonShare;

  @NonNull
  public final TextView buttonUpdate;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivUserType;

  /**
   * layoutExclusive and useInfoLayout are containers inside the root, found by ID like the other
   * children, unlike the root itself.
   */
  @NonNull
  public final LinearLayout layoutExclusive;

  @NonNull
  public final TextView textAchievement;

  @NonNull
  public final TextView textPractice;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView textWin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrivilege;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout useInfoLayout;

  /**
   * The argument order matches the lookup order in bind and the field order, so adding a view
   * means changing all three together.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonAgreement,
      @NonNull TextView buttonFeedback, @NonNull TextView buttonHelp, @NonNull TextView buttonInvite,
      @NonNull TextView buttonLogout, @NonNull TextView buttonOpenVip,
      @NonNull TextView buttonPrivacy, @NonNull TextView buttonRate, @NonNull TextView buttonShare,
      @NonNull TextView buttonUpdate, @NonNull ImageView ivAvatar, @NonNull ImageView ivUserType,
      @NonNull LinearLayout layoutExclusive, @NonNull TextView textAchievement,
      @NonNull TextView textPractice, @NonNull TextView textRank, @NonNull TextView textWin,
      @NonNull TextView tvName, @NonNull TextView tvPrivilege, @NonNull TextView tvUseTime,
      @NonNull TextView tvUserType, @NonNull TextView tvVersion,
      @NonNull LinearLayout useInfoLayout) {
    this.rootView = rootView;
    this.buttonAgreement = buttonAgreement;
    this.buttonFeedback = buttonFeedback;
    this.buttonHelp = buttonHelp;
    this.buttonInvite = buttonInvite;
    this.buttonLogout = buttonLogout;
    this.buttonOpenVip = buttonOpenVip;
    this.buttonPrivacy = buttonPrivacy;
    this.buttonRate = buttonRate;
    this.buttonShare = buttonShare;
    this.buttonUpdate = buttonUpdate;
    this.ivAvatar = ivAvatar;
    this.ivUserType = ivUserType;
    this.layoutExclusive = layoutExclusive;
    this.textAchievement = textAchievement;
    this.textPractice = textPractice;
    this.textRank = textRank;
    this.textWin = textWin;
    this.tvName = tvName;
    this.tvPrivilege = tvPrivilege;
    this.tvUseTime = tvUseTime;
    this.tvUserType = tvUserType;
    this.tvVersion = tvVersion;
    this.useInfoLayout = useInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and a detached root; the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's LinearLayout root even when
    // a parent is given; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Manual attach needs a non-null parent; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out with id still set to the ID being searched; if button_help is
    // the first absent view, the message names button_help even if later views are also missing.
    missingId: {
      id = R.id.button_agreement;
      TextView buttonAgreement = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgreement == null) {
        break missingId;
      }

      id = R.id.button_feedback;
      TextView buttonFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeedback == null) {
        break missingId;
      }

      id = R.id.button_help;
      TextView buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.button_invite;
      TextView buttonInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInvite == null) {
        break missingId;
      }

      // Lookups go on in field order, so a failure deep in the list, such as button_logout, means
      // all earlier views were found.
      id = R.id.button_logout;
      TextView buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.button_open_vip;
      TextView buttonOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenVip == null) {
        break missingId;
      }

      id = R.id.button_privacy;
      TextView buttonPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacy == null) {
        break missingId;
      }

      id = R.id.button_rate;
      TextView buttonRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRate == null) {
        break missingId;
      }

      id = R.id.button_share;
      TextView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.button_update;
      TextView buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      // The ImageViews use the same pattern; a view of another type under this ID fails with
      // ClassCastException rather than the missing-view message.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_type;
      ImageView ivUserType = ViewBindings.findChildViewById(rootView, id);
      if (ivUserType == null) {
        break missingId;
      }

      // Inner containers are resolved by ID like the leaf views, so they must carry their IDs in
      // the layout.
      id = R.id.layout_exclusive;
      LinearLayout layoutExclusive = ViewBindings.findChildViewById(rootView, id);
      if (layoutExclusive == null) {
        break missingId;
      }

      id = R.id.text_achievement;
      TextView textAchievement = ViewBindings.findChildViewById(rootView, id);
      if (textAchievement == null) {
        break missingId;
      }

      id = R.id.text_practice;
      TextView textPractice = ViewBindings.findChildViewById(rootView, id);
      if (textPractice == null) {
        break missingId;
      }

      id = R.id.text_rank;
      TextView textRank = ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      id = R.id.text_win;
      TextView textWin = ViewBindings.findChildViewById(rootView, id);
      if (textWin == null) {
        break missingId;
      }

      // The remaining TextViews follow; each null result stops the search at once.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_privilege;
      TextView tvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all twenty-three children
      // exist.
      id = R.id.use_info_layout;
      LinearLayout useInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (useInfoLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, buttonAgreement, buttonFeedback,
          buttonHelp, buttonInvite, buttonLogout, buttonOpenVip, buttonPrivacy, buttonRate,
          buttonShare, buttonUpdate, ivAvatar, ivUserType, layoutExclusive, textAchievement,
          textPractice, textRank, textWin, tvName, tvPrivilege, tvUseTime, tvUserType, tvVersion,
          useInfoLayout);
    }
    // getResourceName converts the numeric id into its full resource name for the message; this
    // path runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
