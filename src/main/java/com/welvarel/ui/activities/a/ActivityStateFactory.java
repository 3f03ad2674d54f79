package com.welvarel.ui.activities.a;

import dagger.internal.Factory;

/**
 * Stateless, so one shared instance serves every create() call; get() builds a new state each time.
 */
public final class ActivityStateFactory implements Factory<ActivityState> {
    private static final ActivityStateFactory INSTANCE = new ActivityStateFactory();

    @Override
    public ActivityState get() {
        // A new instance on each call, so no two activity components share listeners.
        return new ActivityState();
    }

    public static Factory<ActivityState> create() {
        return INSTANCE;
    }
}
