/*
 * Opens URLs in a Custom Tab from the held Activity and reports which installed browsers can host
 * one. findBrowserPackages lists the activities that can VIEW the URL, keeps those whose package
 * also offers the Custom Tabs service and returns their package names. hasCustomTabsBrowser checks
 * only whether that list is non-empty. launch builds and starts the tab.
 */
package com.welvarel.io.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CustomTabsLauncher {
   private final Activity activity;

   public CustomTabsLauncher(Activity activity) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      this.activity = activity;
   }

   /**
    * A browser counts as supporting Custom Tabs when a service for the CustomTabsService action
    * resolves inside its own package; setPackage limits the lookup to that one app.
    */
   private final boolean supportsCustomTabs(ResolveInfo resolveInfo, PackageManager pm) {
      Intent serviceIntent = new Intent();
      serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
      serviceIntent.setPackage(resolveInfo.activityInfo.packageName);
      return pm.resolveService(serviceIntent, 0) != null;
   }

   public final boolean hasCustomTabsBrowser(String url) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      return !((Collection)this.findBrowserPackages(url)).isEmpty();
   }

   public final List<String> findBrowserPackages(String url) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      PackageManager pm = this.activity.getPackageManager();
      // Every activity that can VIEW this URL is listed, not just the default handler. If none
      // match, both loops are skipped and an empty list is returned.
      List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(url)), 0);
      Intrinsics.checkExpressionValueIsNotNull(resolvedActivityList, "resolvedActivityList");
      Iterable<ResolveInfo> resolvedActivities = (Iterable<ResolveInfo>)resolvedActivityList;
      Collection<ResolveInfo> supportingActivities = (Collection<ResolveInfo>)(new ArrayList<ResolveInfo>());
      Iterator<ResolveInfo> activityIterator = resolvedActivities.iterator();

      while(activityIterator.hasNext()) {
         ResolveInfo it = activityIterator.next();
         Intrinsics.checkExpressionValueIsNotNull(it, "it");
         Intrinsics.checkExpressionValueIsNotNull(pm, "pm");
         if(this.supportsCustomTabs(it, pm)) {
            supportingActivities.add(it);
         }
      }

      Iterable<ResolveInfo> filteredActivities = (Iterable<ResolveInfo>)((List<ResolveInfo>)supportingActivities);
      // The second pass maps each kept ResolveInfo to its package name, keeping order and any
      // repeats. The list is presized to the filtered count, because filteredActivities is a
      // Collection.
      Collection<String> packageNames = (Collection<String>)(new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(filteredActivities, 10)));
      Iterator<ResolveInfo> filteredIterator = filteredActivities.iterator();

      while(filteredIterator.hasNext()) {
         ResolveInfo info = filteredIterator.next();
         packageNames.add(info.activityInfo.packageName);
      }

      return (List<String>)packageNames;
   }

   public final void launch(String url, int toolbarColor, boolean createIntent) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      CustomTabsIntent.Builder builder = (new CustomTabsIntent.Builder()).setToolbarColor(toolbarColor);
      // When createIntent is true, the tab also gets the default share menu item; the flag affects
      // nothing else.
      if(createIntent) {
         builder.addDefaultShareMenuItem();
      }

      CustomTabsIntent customTabsIntent = builder.build();
      customTabsIntent.launchUrl((Context)this.activity, Uri.parse(url));
   }
}
