/*
 * Binds the teleprompter screen layout to typed fields for eleven child views under a
 * RelativeLayout root. inflate creates the tree from its layout resource and always passes it to
 * bind. bind looks each child up by id in a fixed order, stops at the first one that is absent and
 * throws with that id's resource name. A successful bind returns one object whose final fields
 * keep the found views, and getRoot gives the root for attaching or setting as content.
 */
package com.velnotix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnotix.R;

/**
 * Each field is non-null once constructed, because bind calls the constructor only after every
 * lookup has succeeded.
 */
public final class FragmentTeleprompterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivMp3Btn;

  @NonNull
  public final ImageView ivTextBtn;

  @NonNull
  public final ImageView ivVedioBtn;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final Button resButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView textView;

  public FragmentTeleprompterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView iv4, @NonNull ImageView ivMp3Btn, @NonNull ImageView ivTextBtn,
      @NonNull ImageView ivVedioBtn, @NonNull LinearLayout line, @NonNull LinearLayout llNav,
      @NonNull Button resButton, @NonNull ScrollView scrollView, @NonNull Button startButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.iv = iv;
    this.iv4 = iv4;
    this.ivMp3Btn = ivMp3Btn;
    this.ivTextBtn = ivTextBtn;
    this.ivVedioBtn = ivVedioBtn;
    this.line = line;
    this.llNav = llNav;
    this.resButton = resButton;
    this.scrollView = scrollView;
    this.startButton = startButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeleprompterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, which leaves the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeleprompterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind sees the layout's own root; when attachToParent is
    // true the root is added afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_teleprompter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeleprompterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookup order matters only for reporting: if both ivMp3Btn and textView were absent, the
    // message would name iv_mp3_btn, because it is checked first.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_mp3_btn;
      ImageView ivMp3Btn = rootView.findViewById(id);
      if (ivMp3Btn == null) {
        break missingId;
      }

      id = R.id.iv_text_btn;
      ImageView ivTextBtn = rootView.findViewById(id);
      if (ivTextBtn == null) {
        break missingId;
      }

      id = R.id.iv_vedio_btn;
      ImageView ivVedioBtn = rootView.findViewById(id);
      if (ivVedioBtn == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_nav;
      LinearLayout llNav = rootView.findViewById(id);
      if (llNav == null) {
        break missingId;
      }

      id = R.id.resButton;
      Button resButton = rootView.findViewById(id);
      if (resButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top element is not a RelativeLayout
      // fails here with ClassCastException and not with the missing-view error.
      return new FragmentTeleprompterBinding((RelativeLayout) rootView, iv, iv4, ivMp3Btn,
          ivTextBtn, ivVedioBtn, line, llNav, resButton, scrollView, startButton, textView);
    }
    // id still holds the failed lookup, since each break leaves it set to the view that was just
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
