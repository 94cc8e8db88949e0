/*
 * Holds direct references to the practice screen's views, so callers read fields instead of
 * looking views up by id. Both inflate overloads expand R.layout.fragment_practice and pass the
 * root to bind. bind finds each of the twelve child views by id and stops with an exception at the
 * first one that is absent; otherwise it hands them all to the private constructor. The root must
 * be a RelativeLayout, and after a successful bind every field is set once and is non-null.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.health.eye.R;

public final class FragmentPracticeBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot with its concrete RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPracticeNow;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final LinearLayout layoutClock1;

  @NonNull
  public final LinearLayout layoutClock2;

  @NonNull
  public final LinearLayout layoutClock3;

  @NonNull
  public final LinearLayout llTimeDisplay;

  @NonNull
  public final ViewPager2 textViewPager;

  @NonNull
  public final TextView tvClock1;

  @NonNull
  public final TextView tvClock2;

  @NonNull
  public final TextView tvClock3;

  @NonNull
  public final TextView tvExperience;

  private FragmentPracticeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPracticeNow, @NonNull FrameLayout flTop,
      @NonNull LinearLayout indicatorContainer, @NonNull LinearLayout layoutClock1,
      @NonNull LinearLayout layoutClock2, @NonNull LinearLayout layoutClock3,
      @NonNull LinearLayout llTimeDisplay, @NonNull ViewPager2 textViewPager,
      @NonNull TextView tvClock1, @NonNull TextView tvClock2, @NonNull TextView tvClock3,
      @NonNull TextView tvExperience) {
    this.rootView = rootView;
    this.btnPracticeNow = btnPracticeNow;
    this.flTop = flTop;
    this.indicatorContainer = indicatorContainer;
    this.layoutClock1 = layoutClock1;
    this.layoutClock2 = layoutClock2;
    this.layoutClock3 = layoutClock3;
    this.llTimeDisplay = llTimeDisplay;
    this.textViewPager = textViewPager;
    this.tvClock1 = tvClock1;
    this.tvClock2 = tvClock2;
    this.tvClock3 = tvClock3;
    this.tvExperience = tvExperience;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's XML layout parameters and leaves the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs; passing the parent still gives that root layout parameters
    // suited to it.
    View root = inflater.inflate(R.layout.fragment_practice, parent, false);
    // Attaching is done by hand instead; attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being looked up, so after a break it names the missing
    // view. Lookups run in field order and leave this block at the first null: if both fl_top and
    // tv_clock_2 are absent, the error reports fl_top.
    missingId: {
      id = R.id.btn_practice_now;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when no view has the id; the result is typed by the local variable, so a view of another
      // class throws ClassCastException here.
      TextView btnPracticeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPracticeNow == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.indicatorContainer;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.layout_clock_1;
      LinearLayout layoutClock1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutClock1 == null) {
        break missingId;
      }

      id = R.id.layout_clock_2;
      LinearLayout layoutClock2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutClock2 == null) {
        break missingId;
      }

      id = R.id.layout_clock_3;
      LinearLayout layoutClock3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutClock3 == null) {
        break missingId;
      }

      id = R.id.ll_time_display;
      LinearLayout llTimeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llTimeDisplay == null) {
        break missingId;
      }

      id = R.id.textViewPager;
      ViewPager2 textViewPager = ViewBindings.findChildViewById(rootView, id);
      if (textViewPager == null) {
        break missingId;
      }

      id = R.id.tv_clock_1;
      TextView tvClock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClock1 == null) {
        break missingId;
      }

      id = R.id.tv_clock_2;
      TextView tvClock2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClock2 == null) {
        break missingId;
      }

      id = R.id.tv_clock_3;
      TextView tvClock3 = ViewBindings.findChildViewById(rootView, id);
      if (tvClock3 == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentPracticeBinding((RelativeLayout) rootView, btnPracticeNow, flTop,
          indicatorContainer, layoutClock1, layoutClock2, layoutClock3, llTimeDisplay, textViewPager,
          tvClock1, tvClock2, tvClock3, tvExperience);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null field, so a layout edit that
    // drops or renames one of these ids fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
