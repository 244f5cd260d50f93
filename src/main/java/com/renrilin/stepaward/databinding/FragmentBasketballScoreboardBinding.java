package com.renrilin.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrilin.stepaward.R;

/**
 * Binds fragment_basketball_scoreboard. All twenty-two child views are required.
 */
public final class FragmentBasketballScoreboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnEditGame;

  @NonNull
  public final TextView btnExtraAdd;

  @NonNull
  public final TextView btnGuestAdd;

  @NonNull
  public final TextView btnHomeAddOne;

  @NonNull
  public final TextView btnHomeAddThree;

  @NonNull
  public final TextView btnHomeAddTwo;

  @NonNull
  public final TextView btnOtherAddOne;

  @NonNull
  public final TextView btnOtherAddThree;

  @NonNull
  public final TextView btnOtherAddTwo;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnStartTimer;

  @NonNull
  public final TextView btnStopTimer;

  @NonNull
  public final TextView btnTrackOne;

  @NonNull
  public final TextView btnTrackTwo;

  @NonNull
  public final TextView tvExtraScore;

  @NonNull
  public final TextView tvGameNumber;

  @NonNull
  public final TextView tvGuestScore;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvNameOne;

  @NonNull
  public final TextView tvNameTwo;

  @NonNull
  public final TextView tvOtherScore;

  @NonNull
  public final TextView tvTimer;

  public FragmentBasketballScoreboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEditGame, @NonNull TextView btnExtraAdd, @NonNull TextView btnGuestAdd,
      @NonNull TextView btnHomeAddOne, @NonNull TextView btnHomeAddThree,
      @NonNull TextView btnHomeAddTwo, @NonNull TextView btnOtherAddOne,
      @NonNull TextView btnOtherAddThree, @NonNull TextView btnOtherAddTwo,
      @NonNull TextView btnReset, @NonNull TextView btnStartTimer, @NonNull TextView btnStopTimer,
      @NonNull TextView btnTrackOne, @NonNull TextView btnTrackTwo, @NonNull TextView tvExtraScore,
      @NonNull TextView tvGameNumber, @NonNull TextView tvGuestScore, @NonNull TextView tvHomeScore,
      @NonNull TextView tvNameOne, @NonNull TextView tvNameTwo, @NonNull TextView tvOtherScore,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnEditGame = btnEditGame;
    this.btnExtraAdd = btnExtraAdd;
    this.btnGuestAdd = btnGuestAdd;
    this.btnHomeAddOne = btnHomeAddOne;
    this.btnHomeAddThree = btnHomeAddThree;
    this.btnHomeAddTwo = btnHomeAddTwo;
    this.btnOtherAddOne = btnOtherAddOne;
    this.btnOtherAddThree = btnOtherAddThree;
    this.btnOtherAddTwo = btnOtherAddTwo;
    this.btnReset = btnReset;
    this.btnStartTimer = btnStartTimer;
    this.btnStopTimer = btnStopTimer;
    this.btnTrackOne = btnTrackOne;
    this.btnTrackTwo = btnTrackTwo;
    this.tvExtraScore = tvExtraScore;
    this.tvGameNumber = tvGameNumber;
    this.tvGuestScore = tvGuestScore;
    this.tvHomeScore = tvHomeScore;
    this.tvNameOne = tvNameOne;
    this.tvNameTwo = tvNameTwo;
    this.tvOtherScore = tvOtherScore;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasketballScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketballScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_basketball_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasketballScoreboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_edit_game;
      TextView btnEditGame = rootView.findViewById(id);
      if (btnEditGame == null) {
        break missingId;
      }

      id = R.id.btn_extra_add;
      TextView btnExtraAdd = rootView.findViewById(id);
      if (btnExtraAdd == null) {
        break missingId;
      }

      id = R.id.btn_guest_add;
      TextView btnGuestAdd = rootView.findViewById(id);
      if (btnGuestAdd == null) {
        break missingId;
      }

      id = R.id.btn_home_add_one;
      TextView btnHomeAddOne = rootView.findViewById(id);
      if (btnHomeAddOne == null) {
        break missingId;
      }

      id = R.id.btn_home_add_three;
      TextView btnHomeAddThree = rootView.findViewById(id);
      if (btnHomeAddThree == null) {
        break missingId;
      }

      id = R.id.btn_home_add_two;
      TextView btnHomeAddTwo = rootView.findViewById(id);
      if (btnHomeAddTwo == null) {
        break missingId;
      }

      id = R.id.btn_other_add_one;
      TextView btnOtherAddOne = rootView.findViewById(id);
      if (btnOtherAddOne == null) {
        break missingId;
      }

      id = R.id.btn_other_add_three;
      TextView btnOtherAddThree = rootView.findViewById(id);
      if (btnOtherAddThree == null) {
        break missingId;
      }

      id = R.id.btn_other_add_two;
      TextView btnOtherAddTwo = rootView.findViewById(id);
      if (btnOtherAddTwo == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_start_timer;
      TextView btnStartTimer = rootView.findViewById(id);
      if (btnStartTimer == null) {
        break missingId;
      }

      id = R.id.btn_stop_timer;
      TextView btnStopTimer = rootView.findViewById(id);
      if (btnStopTimer == null) {
        break missingId;
      }

      id = R.id.btn_track_one;
      TextView btnTrackOne = rootView.findViewById(id);
      if (btnTrackOne == null) {
        break missingId;
      }

      id = R.id.btn_track_two;
      TextView btnTrackTwo = rootView.findViewById(id);
      if (btnTrackTwo == null) {
        break missingId;
      }

      id = R.id.tv_extra_score;
      TextView tvExtraScore = rootView.findViewById(id);
      if (tvExtraScore == null) {
        break missingId;
      }

      id = R.id.tv_game_number;
      TextView tvGameNumber = rootView.findViewById(id);
      if (tvGameNumber == null) {
        break missingId;
      }

      id = R.id.tv_guest_score;
      TextView tvGuestScore = rootView.findViewById(id);
      if (tvGuestScore == null) {
        break missingId;
      }

      id = R.id.tv_home_score;
      TextView tvHomeScore = rootView.findViewById(id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_name_one;
      TextView tvNameOne = rootView.findViewById(id);
      if (tvNameOne == null) {
        break missingId;
      }

      id = R.id.tv_name_two;
      TextView tvNameTwo = rootView.findViewById(id);
      if (tvNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_other_score;
      TextView tvOtherScore = rootView.findViewById(id);
      if (tvOtherScore == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      return new FragmentBasketballScoreboardBinding((LinearLayout) rootView, btnEditGame,
          btnExtraAdd, btnGuestAdd, btnHomeAddOne, btnHomeAddThree, btnHomeAddTwo, btnOtherAddOne,
          btnOtherAddThree, btnOtherAddTwo, btnReset, btnStartTimer, btnStopTimer, btnTrackOne,
          btnTrackTwo, tvExtraScore, tvGameNumber, tvGuestScore, tvHomeScore, tvNameOne, tvNameTwo,
          tvOtherScore, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
