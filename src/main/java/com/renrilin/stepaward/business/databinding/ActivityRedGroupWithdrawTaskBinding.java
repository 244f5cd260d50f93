package com.renrilin.stepaward.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrilin.stepaward.business.redpacakge.view.NewRedGroupWithDrawResultView;
import com.renrilin.stepaward.business.redpacakge.view.RedGroupWithDrawResultView;
import com.renrilin.stepaward.business.redpacakge.view.RedGroupWithDrawView;
import com.renrilin.stepaward.business.redpacakge.view.TaskAnimationView;
import com.renrilin.stepaward.business.R;

/**
 * Binds activity_red_group_withdraw_task: the withdraw list, the two result views and the task
 * animation, all required.
 */
public final class ActivityRedGroupWithdrawTaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RedGroupWithDrawView redGroupTaskView;

  @NonNull
  public final RedGroupWithDrawResultView redGroupWithDrawResultView;

  @NonNull
  public final NewRedGroupWithDrawResultView newRedGroupWithDrawResultView;

  @NonNull
  public final TaskAnimationView taskAnimationView;

  public ActivityRedGroupWithdrawTaskBinding(@NonNull FrameLayout rootView,
      @NonNull RedGroupWithDrawView redGroupTaskView,
      @NonNull RedGroupWithDrawResultView redGroupWithDrawResultView,
      @NonNull NewRedGroupWithDrawResultView newRedGroupWithDrawResultView,
      @NonNull TaskAnimationView taskAnimationView) {
    this.rootView = rootView;
    this.redGroupTaskView = redGroupTaskView;
    this.redGroupWithDrawResultView = redGroupWithDrawResultView;
    this.newRedGroupWithDrawResultView = newRedGroupWithDrawResultView;
    this.taskAnimationView = taskAnimationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedGroupWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedGroupWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_red_group_withdraw_task, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedGroupWithdrawTaskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.red_group_task_view;
      RedGroupWithDrawView redGroupTaskView = rootView.findViewById(id);
      if (redGroupTaskView == null) {
        break missingId;
      }

      id = R.id.red_group_with_draw_result_view;
      RedGroupWithDrawResultView redGroupWithDrawResultView = rootView.findViewById(id);
      if (redGroupWithDrawResultView == null) {
        break missingId;
      }

      id = R.id.new_red_group_with_draw_result_view;
      NewRedGroupWithDrawResultView newRedGroupWithDrawResultView = rootView.findViewById(id);
      if (newRedGroupWithDrawResultView == null) {
        break missingId;
      }

      id = R.id.task_animation_view;
      TaskAnimationView taskAnimationView = rootView.findViewById(id);
      if (taskAnimationView == null) {
        break missingId;
      }

      return new ActivityRedGroupWithdrawTaskBinding((FrameLayout) rootView, redGroupTaskView,
          redGroupWithDrawResultView, newRedGroupWithDrawResultView, taskAnimationView);
    }
    // Reports only the first id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
