/*
 * View binding for activity_double_player, with no data-binding variables. inflate loads the
 * layout and delegates to bind, which resolves the two EmptyControlVideo players by id and fails
 * at once if either is absent.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.eye.R;
import com.health.eye.ui.practice.video.EmptyControlVideo;

public final class ActivityDoublePlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyControlVideo videoPlayer1;

  @NonNull
  public final EmptyControlVideo videoPlayer2;

  private ActivityDoublePlayerBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyControlVideo videoPlayer1, @NonNull EmptyControlVideo videoPlayer2) {
    this.rootView = rootView;
    this.videoPlayer1 = videoPlayer1;
    this.videoPlayer2 = videoPlayer2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoublePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoublePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root by hand, so bind receives the layout's own
    // root rather than the parent. Passing attachToParent as true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_double_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoublePlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path, with id
    // still holding the id whose lookup failed.
    missingId: {
      id = R.id.video_player1;
      EmptyControlVideo videoPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer1 == null) {
        break missingId;
      }

      id = R.id.video_player2;
      EmptyControlVideo videoPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ActivityDoublePlayerBinding((FrameLayout) rootView, videoPlayer1, videoPlayer2);
    }
    // getResourceName yields the full name, for example "com.health.eye:id/video_player2" when the
    // second player is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
