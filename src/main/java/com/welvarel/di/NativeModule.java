/*
 * Provides the three native push-to-talk objects by returning whatever each class's getInstance
 * gives back, called on the class itself for the Foscam89 type and on the Kotlin companion object
 * for the other two.
 */
package com.welvarel.di;

import com.welvarel.owlrnative.AmcrestPushToTalk;
import com.welvarel.owlrnative.Foscam89PushToTalk;
import com.welvarel.owlrnative.FoscamHDPushToTalk;

/** Dagger module for native libraries. */
public final class NativeModule {
  public final Foscam89PushToTalk providePushToTalk() {
    Foscam89PushToTalk pushTotalk = Foscam89PushToTalk.getInstance();
    return pushTotalk;
  }

  public final FoscamHDPushToTalk provideNativeBridge() {
    FoscamHDPushToTalk nativeBridge = FoscamHDPushToTalk.Companion.getInstance();
    return nativeBridge;
  }

  public final AmcrestPushToTalk provideAmcrestPushToTalk() {
    AmcrestPushToTalk amcrestPushToTalk = AmcrestPushToTalk.Companion.getInstance();
    return amcrestPushToTalk;
  }
}
