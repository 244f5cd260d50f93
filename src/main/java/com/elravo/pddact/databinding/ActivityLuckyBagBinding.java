package com.elravo.pddact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravo.pddact.R;

/**
 * Binds activity_lucky_bag. Every field is required.
 */
public final class ActivityLuckyBagBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final TextView bannerCountdownText;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView rewardCountdownText;

  @NonNull
  public final LinearLayout rewardDialogLayout;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final TextView secondBannerCountdownText;

  @NonNull
  public final TextView secondRewardCountdownText;

  @NonNull
  public final LinearLayout stageLayout;

  @NonNull
  public final View tipView;

  public ActivityLuckyBagBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout
      backgroundLayout, @NonNull TextView bannerCountdownText, @NonNull ImageView bannerImage,
      @NonNull View overlayView, @NonNull TextView rewardCountdownText, @NonNull LinearLayout
      rewardDialogLayout, @NonNull ImageView rewardImage, @NonNull TextView
      secondBannerCountdownText, @NonNull TextView secondRewardCountdownText, @NonNull LinearLayout
      stageLayout, @NonNull View tipView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.bannerCountdownText = bannerCountdownText;
    this.bannerImage = bannerImage;
    this.overlayView = overlayView;
    this.rewardCountdownText = rewardCountdownText;
    this.rewardDialogLayout = rewardDialogLayout;
    this.rewardImage = rewardImage;
    this.secondBannerCountdownText = secondBannerCountdownText;
    this.secondRewardCountdownText = secondRewardCountdownText;
    this.stageLayout = stageLayout;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lucky_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckyBagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_layout;
      FrameLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.banner_countdown_text;
      TextView bannerCountdownText = rootView.findViewById(id);
      if (bannerCountdownText == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.reward_countdown_text;
      TextView rewardCountdownText = rootView.findViewById(id);
      if (rewardCountdownText == null) {
        break missingId;
      }

      id = R.id.reward_dialog_layout;
      LinearLayout rewardDialogLayout = rootView.findViewById(id);
      if (rewardDialogLayout == null) {
        break missingId;
      }

      id = R.id.reward_image;
      ImageView rewardImage = rootView.findViewById(id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.second_banner_countdown_text;
      TextView secondBannerCountdownText = rootView.findViewById(id);
      if (secondBannerCountdownText == null) {
        break missingId;
      }

      id = R.id.second_reward_countdown_text;
      TextView secondRewardCountdownText = rootView.findViewById(id);
      if (secondRewardCountdownText == null) {
        break missingId;
      }

      id = R.id.stage_layout;
      LinearLayout stageLayout = rootView.findViewById(id);
      if (stageLayout == null) {
        break missingId;
      }

      id = R.id.tip_view;
      View tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      return new ActivityLuckyBagBinding((FrameLayout) rootView, backgroundLayout,
          bannerCountdownText, bannerImage, overlayView, rewardCountdownText, rewardDialogLayout,
          rewardImage, secondBannerCountdownText, secondRewardCountdownText, stageLayout, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
