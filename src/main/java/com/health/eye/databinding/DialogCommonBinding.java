/*
 * Binds the dialog_common layout, whose root is a ConstraintLayout, to six final fields: four
 * TextViews and two typed only as View. inflate builds the tree and defers to bind, which resolves
 * each id in turn and throws on the first one absent. getRoot returns the ConstraintLayout for
 * placing in a dialog.
 */
package com.health.eye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.eye.R;

public final class DialogCommonBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, so bind only succeeds on a root of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  /**
   * Typed as a plain View, so bind accepts any view class carrying this id, unlike the TextView
   * fields, which need a TextView or subclass.
   */
  @NonNull
  public final View hd;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vd;

  private DialogCommonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull View hd, @NonNull TextView sure, @NonNull TextView title,
      @NonNull View vd) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.hd = hd;
    this.sure = sure;
    this.title = title;
    this.vd = vd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The first null result breaks out with id still holding that lookup's id. For example, if
    // cancel, content, hd and sure exist but title does not, id is R.id.title at the break and the
    // message names it.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hd;
      View hd = ViewBindings.findChildViewById(rootView, id);
      if (hd == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vd;
      View vd = ViewBindings.findChildViewById(rootView, id);
      if (vd == null) {
        break missingId;
      }

      return new DialogCommonBinding((ConstraintLayout) rootView, cancel, content, hd, sure, title,
          vd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
