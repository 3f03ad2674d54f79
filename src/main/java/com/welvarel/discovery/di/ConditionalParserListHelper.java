/*
 * Static helper for the parser list factory: it returns a fresh list that holds the single parser
 * when the config's flag is set and is empty otherwise.
 */
package com.welvarel.discovery.di;

import com.welvarel.discovery.DiscoveryConfig;
import com.welvarel.discovery2.CameraResponseParser;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

public abstract class ConditionalParserListHelper {

  static List<? extends CameraResponseParser> collectIfEnabled(DiscoveryConfig config,
      Lazy<CameraResponseParser> parserProvider) {
    List<CameraResponseParser> localList = new ArrayList<>(2);
    if (config.isAxisEnabled()) {
      localList.add(parserProvider.get());
    }

    return localList;
  }
}
