/*
 * Gives typed access to the views of the activity_wallpaper_anim layout, so callers do not need
 * their own findViewById calls. Both inflate overloads inflate that layout and pass the view to
 * bind. bind looks up each required child by id and builds the binding, or throws if any of them
 * is absent, so a binding is never partly filled. The rootView and root fields refer to the same
 * top ConstraintLayout.
 */
package com.renrilin.stepaward.bridge_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrilin.stepaward.bridge_wallpaper.R;
import com.airbnb.lottie.LottieAnimationView;

import unnamed.StringDecryptor;

public final class ActivityWallpaperAnimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llNotice;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvNotice;

  public ActivityWallpaperAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llNotice, @NonNull LottieAnimationView lottieView,
      @NonNull ConstraintLayout root, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.llNotice = llNotice;
    this.lottieView = lottieView;
    this.root = root;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so the view passed to bind is
    // the layout's own top view, never the parent that inflate returns when asked to attach.
    View root = inflater.inflate(R.layout.activity_wallpaper_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperAnimBinding bind(@NonNull View rootView) {
    // The id is assigned before each lookup, so after a break out of the labeled block it still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.ll_notice;
      ConstraintLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // The root field is the top view itself, cast instead of looked up, so it needs no null
      // check.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      return new ActivityWallpaperAnimBinding((ConstraintLayout) rootView, llNotice, lottieView,
          root, tvNotice);
    }
    // Reached only through break missingId; the missing view's resource name is appended to the
    // string from StringDecryptor.decrypt to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("").concat(missingId));
  }
}
