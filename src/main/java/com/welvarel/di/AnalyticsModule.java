/*
 * Creates the analytics subcomponent by giving the caller's builder a new analytics module made
 * from the Application, then reads the tracker from such a component; the tracker method needs the
 * component that the first method returns.
 */
package com.welvarel.di;

import android.app.Application;

import com.welvarel.analytics.AnalyticsComponent;
import com.welvarel.analytics.AnalyticsTracker;

public final class AnalyticsModule {

	public final AnalyticsComponent provideAnalytics(Application application,
								  AnalyticsComponent.Builder builder) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(application, "application");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(builder, "builder");
		return builder.setModule(new com.welvarel.analytics.AnalyticsModule(application))
				.build();
	}

	public final AnalyticsTracker provideAnalyticsClient(AnalyticsComponent builder) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(builder, "builder");
		return builder.getAnalytics();
	}
}
