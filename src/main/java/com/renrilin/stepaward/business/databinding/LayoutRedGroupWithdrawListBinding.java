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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrilin.stepaward.business.R;

/**
 * Binds layout_red_group_withdraw_list, the level list of RedGroupWithDrawView; layout_ad_loading
 * is the included ad guide.
 */
public final class LayoutRedGroupWithdrawListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvCompleteTask;

  @NonNull
  public final TextView tvPassTask;

  @NonNull
  public final LayoutRedGroupAdGuideBinding layoutAdLoading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvRedGroupWithdrawList;

  @NonNull
  public final TextView btnQuickWithdraw;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivAddTip;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvWithdrawTip;

  @NonNull
  public final TextView tvBtnTip;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final LinearLayout llWithdrawTimeout;

  public LayoutRedGroupWithdrawListBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTip2,
      @NonNull TextView tvCompleteTask, @NonNull TextView tvPassTask,
      @NonNull LayoutRedGroupAdGuideBinding layoutAdLoading, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvRedGroupWithdrawList, @NonNull TextView btnQuickWithdraw,
      @NonNull TextView btnWithdraw, @NonNull ImageView ivTip, @NonNull ImageView ivAddTip,
      @NonNull TextView tvTotalMoney, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvWithdrawTip, @NonNull TextView tvBtnTip, @NonNull TextView tvTimer,
      @NonNull LinearLayout llWithdrawTimeout) {
    this.rootView = rootView;
    this.tvTip2 = tvTip2;
    this.tvCompleteTask = tvCompleteTask;
    this.tvPassTask = tvPassTask;
    this.layoutAdLoading = layoutAdLoading;
    this.ivClose = ivClose;
    this.rvRedGroupWithdrawList = rvRedGroupWithdrawList;
    this.btnQuickWithdraw = btnQuickWithdraw;
    this.btnWithdraw = btnWithdraw;
    this.ivTip = ivTip;
    this.ivAddTip = ivAddTip;
    this.tvTotalMoney = tvTotalMoney;
    this.pbProgress = pbProgress;
    this.tvWithdrawTip = tvWithdrawTip;
    this.tvBtnTip = tvBtnTip;
    this.tvTimer = tvTimer;
    this.llWithdrawTimeout = llWithdrawTimeout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedGroupWithdrawListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedGroupWithdrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_red_group_withdraw_list, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedGroupWithdrawListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_tip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_complete_task;
      TextView tvCompleteTask = rootView.findViewById(id);
      if (tvCompleteTask == null) {
        break missingId;
      }

      id = R.id.tv_pass_task;
      TextView tvPassTask = rootView.findViewById(id);
      if (tvPassTask == null) {
        break missingId;
      }

      id = R.id.layout_ad_loading;
      View layoutAdLoading = rootView.findViewById(id);
      if (layoutAdLoading == null) {
        break missingId;
      }
      LayoutRedGroupAdGuideBinding binding_layoutAdLoading =
          LayoutRedGroupAdGuideBinding.bind(layoutAdLoading);

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_red_group_withdraw_list;
      RecyclerView rvRedGroupWithdrawList = rootView.findViewById(id);
      if (rvRedGroupWithdrawList == null) {
        break missingId;
      }

      id = R.id.btn_quick_withdraw;
      TextView btnQuickWithdraw = rootView.findViewById(id);
      if (btnQuickWithdraw == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      TextView btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.iv_add_tip;
      ImageView ivAddTip = rootView.findViewById(id);
      if (ivAddTip == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_tip;
      TextView tvWithdrawTip = rootView.findViewById(id);
      if (tvWithdrawTip == null) {
        break missingId;
      }

      id = R.id.tv_btn_tip;
      TextView tvBtnTip = rootView.findViewById(id);
      if (tvBtnTip == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.ll_withdraw_timeout;
      LinearLayout llWithdrawTimeout = rootView.findViewById(id);
      if (llWithdrawTimeout == null) {
        break missingId;
      }

      return new LayoutRedGroupWithdrawListBinding((FrameLayout) rootView, tvTip2, tvCompleteTask,
          tvPassTask, binding_layoutAdLoading, ivClose, rvRedGroupWithdrawList, btnQuickWithdraw,
          btnWithdraw, ivTip, ivAddTip, tvTotalMoney, pbProgress, tvWithdrawTip, tvBtnTip, tvTimer,
          llWithdrawTimeout);
    }
    // Reports only the first id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
