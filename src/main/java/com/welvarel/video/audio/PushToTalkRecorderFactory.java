package com.welvarel.video.audio;

import a.a.d_2;

public final class PushToTalkRecorderFactory implements d_2 {
    private static final PushToTalkRecorderFactory INSTANCE = new PushToTalkRecorderFactory();

    @Override
    public Object b() {
        return this.create();
    }

    public PushToTalkRecorder create() {
        return new PushToTalkRecorder();
    }

    public static d_2<PushToTalkRecorder> provider() {
        return INSTANCE;
    }
}
