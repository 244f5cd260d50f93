package com.renrilin.stepaward.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrilin.stepaward.business.R;

/**
 * Binds layout_red_group_withdraw_result, the reward view of RedGroupWithDrawResultView;
 * layout_ad_guide is the included ad guide.
 */
public final class LayoutRedGroupWithdrawResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutRedGroupAdGuideBinding layoutAdGuide;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final ProgressBar pbReward;

  @NonNull
  public final TextView tvRewardProgress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final LinearLayout layoutContent;

  public LayoutRedGroupWithdrawResultBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutRedGroupAdGuideBinding layoutAdGuide, @NonNull TextView tvTitle,
      @NonNull TextView tvDesc, @NonNull TextView btnClose, @NonNull ImageView ivTitle,
      @NonNull TextView tvCountdown, @NonNull ProgressBar pbReward,
      @NonNull TextView tvRewardProgress, @NonNull TextView tvStatus, @NonNull TextView btnWithdraw,
      @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.layoutAdGuide = layoutAdGuide;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.btnClose = btnClose;
    this.ivTitle = ivTitle;
    this.tvCountdown = tvCountdown;
    this.pbReward = pbReward;
    this.tvRewardProgress = tvRewardProgress;
    this.tvStatus = tvStatus;
    this.btnWithdraw = btnWithdraw;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedGroupWithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedGroupWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_red_group_withdraw_result, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedGroupWithdrawResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layout_ad_guide;
      View layoutAdGuide = rootView.findViewById(id);
      if (layoutAdGuide == null) {
        break missingId;
      }
      LayoutRedGroupAdGuideBinding binding_layoutAdGuide =
          LayoutRedGroupAdGuideBinding.bind(layoutAdGuide);

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.pb_reward;
      ProgressBar pbReward = rootView.findViewById(id);
      if (pbReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_progress;
      TextView tvRewardProgress = rootView.findViewById(id);
      if (tvRewardProgress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      TextView btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      return new LayoutRedGroupWithdrawResultBinding((FrameLayout) rootView, binding_layoutAdGuide,
          tvTitle, tvDesc, btnClose, ivTitle, tvCountdown, pbReward, tvRewardProgress, tvStatus,
          btnWithdraw, layoutContent);
    }
    // Reports only the first id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
