/*
 * Binds the records detail screen layout to typed fields. inflate builds the view tree from the
 * layout resource and hands it to bind, which finds each required child by id and throws if any is
 * absent. The resulting object holds direct references to those views, and getRoot returns the
 * top-level RelativeLayout for callers to attach or set as content.
 */
package com.velnotix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrilin.stepaward.base.view.FakeStatusBar;
import com.velnotix.R;

public final class ActivityTelepropterRecordsDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStart;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  public ActivityTelepropterRecordsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull ImageView ivBack, @NonNull ImageView ivStart,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rel, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.ivBack = ivBack;
    this.ivStart = ivStart;
    this.rootLayout = rootLayout;
    this.rel = rel;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelepropterRecordsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelepropterRecordsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the layout's own root; attaching happens
    // afterwards through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_telepropter_records_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelepropterRecordsDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rel;
      RelativeLayout rel = rootView.findViewById(id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityTelepropterRecordsDetailBinding((RelativeLayout) rootView, fakeStatusBar,
          ivBack, ivStart, rootLayout, rel, tvCount, tvTitle);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // that id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
