package com.renrilin.stepaward.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renrilin.stepaward.business.R;

/**
 * Binds layout_red_group_ad_guide, the ad loading/guide panel included by the withdraw list and
 * result layouts.
 */
public final class LayoutRedGroupAdGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final ImageView icBtnReloadAd;

  @NonNull
  public final LottieAnimationView lottieFingerGuide;

  public LayoutRedGroupAdGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvText2, @NonNull ImageView icBtnReloadAd,
      @NonNull LottieAnimationView lottieFingerGuide) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.pbProgress = pbProgress;
    this.tvText2 = tvText2;
    this.icBtnReloadAd = icBtnReloadAd;
    this.lottieFingerGuide = lottieFingerGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedGroupAdGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedGroupAdGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_red_group_ad_guide, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedGroupAdGuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.ic_btn_reload_ad;
      ImageView icBtnReloadAd = rootView.findViewById(id);
      if (icBtnReloadAd == null) {
        break missingId;
      }

      id = R.id.lottie_finger_guide;
      LottieAnimationView lottieFingerGuide = rootView.findViewById(id);
      if (lottieFingerGuide == null) {
        break missingId;
      }

      return new LayoutRedGroupAdGuideBinding((LinearLayout) rootView, tvText, pbProgress, tvText2,
          icBtnReloadAd, lottieFingerGuide);
    }
    // Reports only the first id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
