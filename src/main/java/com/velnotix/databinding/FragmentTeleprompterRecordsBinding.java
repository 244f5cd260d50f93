/*
 * Binds the teleprompter records list layout to typed fields: a LinearLayout root holding a nav
 * bar, a RecyclerView and a SmartRefreshLayout. inflate builds the tree and passes it to bind,
 * which finds the three children by id in order and throws naming the first one that is absent.
 * Otherwise bind returns the binding with the root cast to LinearLayout.
 */
package com.velnotix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velnotix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTeleprompterRecordsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final RecyclerView rvGridPaperList;

  @NonNull
  public final SmartRefreshLayout smartFresh;

  public FragmentTeleprompterRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNav, @NonNull RecyclerView rvGridPaperList,
      @NonNull SmartRefreshLayout smartFresh) {
    this.rootView = rootView;
    this.llNav = llNav;
    this.rvGridPaperList = rvGridPaperList;
    this.smartFresh = smartFresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeleprompterRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeleprompterRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind works on the layout root; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_teleprompter_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeleprompterRecordsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_nav;
      LinearLayout llNav = rootView.findViewById(id);
      if (llNav == null) {
        break missingId;
      }

      id = R.id.rv_grid_paper_list;
      RecyclerView rvGridPaperList = rootView.findViewById(id);
      if (rvGridPaperList == null) {
        break missingId;
      }

      id = R.id.smart_fresh;
      SmartRefreshLayout smartFresh = rootView.findViewById(id);
      if (smartFresh == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentTeleprompterRecordsBinding((LinearLayout) rootView, llNav,
          rvGridPaperList, smartFresh);
    }
    // Reached only by a break, with id left at the failed lookup; for example it holds
    // R.id.smart_fresh when the first two views exist but the refresh layout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
