/*
 * Dagger factory for ActivityResultDispatcher. create returns one shared factory, yet each get
 * call builds a new dispatcher with its own empty listener set.
 */
package com.welvarel.ui.activities.result;

import dagger.internal.Factory;

public final class ActivityResultDispatcherFactory implements Factory<ActivityResultDispatcher> {
    private final static ActivityResultDispatcherFactory INSTANCE = new ActivityResultDispatcherFactory();

    public ActivityResultDispatcherFactory() {
    }

    @Override
    public ActivityResultDispatcher get() {
        return new ActivityResultDispatcher();
    }

    public static Factory<ActivityResultDispatcher> create() {
        return INSTANCE;
    }

}
