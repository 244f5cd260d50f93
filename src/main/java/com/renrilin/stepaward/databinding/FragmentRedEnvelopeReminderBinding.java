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
 * Binds fragment_red_envelope_reminder. All six child views are required.
 */
public final class FragmentRedEnvelopeReminderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView recordButton;

  @NonNull
  public final TextView robButton;

  @NonNull
  public final TextView serviceButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView toggleStateButton;

  public FragmentRedEnvelopeReminderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recordButton, @NonNull TextView robButton, @NonNull TextView serviceButton,
      @NonNull TextView shareButton, @NonNull TextView statusText,
      @NonNull TextView toggleStateButton) {
    this.rootView = rootView;
    this.recordButton = recordButton;
    this.robButton = robButton;
    this.serviceButton = serviceButton;
    this.shareButton = shareButton;
    this.statusText = statusText;
    this.toggleStateButton = toggleStateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedEnvelopeReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedEnvelopeReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_red_envelope_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedEnvelopeReminderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.record_button;
      TextView recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.rob_button;
      TextView robButton = rootView.findViewById(id);
      if (robButton == null) {
        break missingId;
      }

      id = R.id.service_button;
      TextView serviceButton = rootView.findViewById(id);
      if (serviceButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.toggle_state_button;
      TextView toggleStateButton = rootView.findViewById(id);
      if (toggleStateButton == null) {
        break missingId;
      }

      return new FragmentRedEnvelopeReminderBinding((LinearLayout) rootView, recordButton,
          robButton, serviceButton, shareButton, statusText, toggleStateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
