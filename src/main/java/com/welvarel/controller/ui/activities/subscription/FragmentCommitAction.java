/*
 * Swaps the fragment shown in R.id.container when run. The navigator builds one per page change
 * and wraps it in a Completable, so the swap happens only when the UI queue runs it.
 */
package com.welvarel.controller.ui.activities.subscription;

import android.support.v4.app.Fragment;

import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.subscription.SubscriptionNavigator.SubscriptionNavigatorImpl;

import rx.functions.Action0;

// Puts the given fragment into the activity's container.
public final class FragmentCommitAction implements Action0 {
  final SubscriptionNavigatorImpl navigator;
  final Fragment fragment;

  @Override
  public final void call() {
    // replace removes whatever currently sits in the container before adding this fragment.
    this.navigator.getFragmentManager().beginTransaction().replace(R.id.container, this.fragment).commit();
  }

  public FragmentCommitAction(SubscriptionNavigatorImpl navigator, Fragment fragment) {
      super();
      this.navigator = navigator;
      this.fragment = fragment;
   }
}
