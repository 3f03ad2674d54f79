/*
 * Picks a push-to-talk controller for a camera from its manufacturer and version, taking it from
 * the matching provider or falling back to the shared unsupported instance.
 */
package com.welvarel.controller.video.brand

import javax.inject.Provider

class CameraControllerFactory(
        private val foscamVersion1Provider: Provider<Foscam89PushToTalkController>,
        private val foscamVersion2Provider: Provider<FoscamHDPushToTalkController>,
        private val amcrestProvider: Provider<AmcrestPushToTalkController>) {

    fun createController(manufacturer: String?, version: String?): BasePushToTalkController =
        when (manufacturer?.uppercase()) {
            "FOSCAM" -> {
                // The manufacturer is matched case-insensitively, but the version must equal one
                // of these strings exactly, so a null or other version is unsupported.
                when (version) {
                    "FOSCAM_V1" -> foscamVersion1Provider.get()
                    "FOSCAM_V2" -> foscamVersion2Provider.get()
                    else -> UnsupportedPushToTalkController.INSTANCE
                }
            }
            "AMCREST" -> amcrestProvider.get()
            else -> UnsupportedPushToTalkController.INSTANCE
        }
}
