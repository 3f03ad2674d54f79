/*
 * Switches the subscription screen between its two pages. The Impl creates the page fragment at
 * call time but defers the transaction by enqueuing a Completable around a FragmentCommitAction on
 * the UiQueue. Because Completable.fromAction runs its action only on subscription, the swap
 * happens when the queue subscribes. The FragmentManager getter is how that action reaches the
 * manager.
 */
package com.welvarel.controller.ui.activities.subscription;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.welvarel.controller.ui.activities.setup.UiQueue;
import com.welvarel.controller.ui.fragments.alertsubscription.AlertSubscriptionPage1Fragment;
import com.welvarel.controller.ui.fragments.alertsubscription.AlertSubscriptionPage2Fragment;

import rx.Completable;
import rx.functions.Action0;

public interface SubscriptionNavigator {

  public void showFirstScreen();

  public void showSecondScreen();

  public final static class SubscriptionNavigatorImpl
      implements SubscriptionNavigator{

    private final UiQueue activityUiQueue;
    private final FragmentManager fragmentManager;

    public final UiQueue getActivityUiQueue() {
      return this.activityUiQueue;
    }

    public final FragmentManager getFragmentManager() {
      return this.fragmentManager;
    }

    @Override
    public void showFirstScreen() {
      // A fresh fragment is made on each call, so showing the same page twice replaces it with a
      // new instance rather than reusing the old one.
      Fragment fragment = (Fragment)new AlertSubscriptionPage1Fragment();
      this.getActivityUiQueue().enqueue(Completable.fromAction((Action0)(new FragmentCommitAction(this, fragment))));
    }

    @Override
    public void showSecondScreen() {
      Fragment fragment = (Fragment)new AlertSubscriptionPage2Fragment();
      this.getActivityUiQueue().enqueue(Completable.fromAction((Action0)(new FragmentCommitAction(this, fragment))));
    }

    public SubscriptionNavigatorImpl(UiQueue activityUiQueue, FragmentManager fragmentManager) {
      super();
      this.activityUiQueue = activityUiQueue;
      this.fragmentManager = fragmentManager;
    }
  }

}
