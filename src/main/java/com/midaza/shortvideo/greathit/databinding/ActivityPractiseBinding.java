package com.midaza.shortvideo.greathit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midaza.shortvideo.greathit.R;

/**
 * Binds activity_practise. Every field is required.
 */
public final class ActivityPractiseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView ivCd;

  @NonNull
  public final TextView tvLearned;

  @NonNull
  public final TextView tvSongValue;

  @NonNull
  public final TextView tvTitle;

  public ActivityPractiseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnNext, @NonNull ImageView ivCd, @NonNull TextView tvLearned, @NonNull
      TextView tvSongValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.ivCd = ivCd;
    this.tvLearned = tvLearned;
    this.tvSongValue = tvSongValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPractiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPractiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_practise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPractiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_cd;
      ImageView ivCd = rootView.findViewById(id);
      if (ivCd == null) {
        break missingId;
      }

      id = R.id.tv_learned;
      TextView tvLearned = rootView.findViewById(id);
      if (tvLearned == null) {
        break missingId;
      }

      id = R.id.tv_song_value;
      TextView tvSongValue = rootView.findViewById(id);
      if (tvSongValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPractiseBinding((LinearLayout) rootView, btnClose, btnNext, ivCd,
          tvLearned, tvSongValue, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
