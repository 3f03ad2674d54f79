/*
 * Static helper for the finder list factory: it returns a new list that holds the finder when the
 * config flag is set and is empty otherwise.
 */
package com.welvarel.discovery.di;

import com.welvarel.discovery.DiscoveryConfig;
import com.welvarel.discovery2.WsFinder;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

public abstract class ConditionalFinderListHelper {

  static List<? extends WsFinder> collectIfEnabled(DiscoveryConfig config,
      Lazy<WsFinder> finderProvider) {
    List<WsFinder> localList = new ArrayList<>(2);
    if (config.isAmcrestEnabled()) {
      localList.add(finderProvider.get());
    }

    return localList;
  }
}
