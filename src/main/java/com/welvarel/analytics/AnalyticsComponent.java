/*
 * Exposes the analytics tracker; its Builder takes an AnalyticsModule before build().
 */
package com.welvarel.analytics;

public interface AnalyticsComponent {
    AnalyticsTracker getAnalytics();

    interface Builder {
        AnalyticsComponent build();
        Builder setModule(AnalyticsModule module);
    }
}
