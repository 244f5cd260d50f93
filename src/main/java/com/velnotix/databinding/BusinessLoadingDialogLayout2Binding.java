/*
 * Exposes a RelativeLayout root through ViewBinding; with no inflate or bind here, rootView must
 * be assigned before getRoot is called.
 */
package com.velnotix.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BusinessLoadingDialogLayout2Binding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
