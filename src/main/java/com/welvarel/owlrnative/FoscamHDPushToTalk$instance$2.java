/*
 * Initializer for FoscamHDPushToTalk's lazy singleton. invoke creates the instance through the
 * public marker constructor, because the no-argument constructor is private.
 */
package com.welvarel.owlrnative;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FoscamHDPushToTalk$instance$2 extends Lambda implements Function0 {
    public static final FoscamHDPushToTalk$instance$2 INSTANCE = new FoscamHDPushToTalk$instance$2();

    @Override
    public Object invoke() {
        return create();
    }

    public final FoscamHDPushToTalk create() {
        return new FoscamHDPushToTalk(null);
    }

    FoscamHDPushToTalk$instance$2() {
        super(0);
    }
}
