/*
 * Wraps a LinearLayout root for ViewBinding; rootView is public and mutable, and getRoot returns
 * whatever was last assigned.
 */
package com.velnotix.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTutorialsaBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
