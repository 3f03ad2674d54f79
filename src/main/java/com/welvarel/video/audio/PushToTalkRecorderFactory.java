/*
 * Dagger factory that builds a new PushToTalkRecorder on every get() or create() call; provider()
 * hands out the one shared factory instance.
 */
package com.welvarel.video.audio;

import dagger.internal.Factory;

public final class PushToTalkRecorderFactory implements Factory {
    private static final PushToTalkRecorderFactory INSTANCE = new PushToTalkRecorderFactory();

    @Override
    public Object get() {
        return this.create();
    }

    public PushToTalkRecorder create() {
        return new PushToTalkRecorder();
    }

    public static Factory<PushToTalkRecorder> provider() {
        return INSTANCE;
    }
}
