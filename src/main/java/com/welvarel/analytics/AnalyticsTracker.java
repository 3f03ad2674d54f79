/*
 * Declares the analytics sink that callers report screens, events, camera discovery, setup steps
 * and purchases through. It also has lifecycle calls (tracking on or off, flush, clear, release)
 * and three camera calls that return rx.Completable. AnalyticsModule.provideTracker supplies an
 * AmplitudeFirebaseAnalytics as this type. The nested DefaultImpls class lets a caller that omits
 * arguments pass a bit mask and get fixed defaults. Those defaults are false for primitive
 * booleans and null for Strings and Booleans, except isOrderCompleted, which defaults to true.
 */
package com.welvarel.analytics;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.WorldCamera;

import java.util.List;

public interface AnalyticsTracker {

    void trackEvent(String screenName, String action);

    /**
     * No default helper exists for this method, so every caller must supply all seven values.
     */
    void trackCameraConnected(String screenName, String action, String label, boolean previousUser, boolean cameraExternalAccess, String brand, boolean result);

    void trackScreen(String screenName);

    void trackWorldCamera(WorldCamera worldCamera);

    /**
     * Singular counterpart of trackDiscoveredCameras, which takes a List of the same type.
     */
    void trackCameraDiscovered(DiscoveredCamera camera);

    void trackDiscoveredCameras(List<DiscoveredCamera> camera);

    void trackError(String message);

    void trackSessionEnd();

    void release();

    /**
     * Takes a plain boolean and the interface holds no state, so whether later track calls are
     * dropped is decided by the implementation.
     */
    void setTrackingEnabled(boolean enabled);

    void clear();

    void trackCameraList(List<DiscoveredCamera> cameraIds);

    /**
     * The count is an int that the signature does not tie to the sizes of the two lists.
     */
    void trackScanResults(int discoveredCameras, List<String> connectedCameras, List<String> failedCameras);
    /**
     * DefaultImpls.trackFindCamerasFailed$default supplies false for noCamerasPurchased when bit 2
     * of the mask is set.
     */
    void trackFindCamerasFailed(String screenName, boolean noCamerasPurchased);

    /**
     * The helper defaults all four flags to false, on bits 1, 2, 4 and 8 in parameter order; with
     * mask 0xF a caller that passes nothing records all four as false.
     */
    void trackAppUserFeedback(boolean allScreens, boolean googlePlayRating, boolean googlePlayDownload, boolean noThanks);
    void trackSetupCameraStep(String screenName, String action, String cameraBrand, String cameraModel, String firmwareVersion, int step);
    /**
     * isCameraActivated is a boxed Boolean so it can be null, and the helper passes null for it
     * (bit 8), for ip (bit 4) and for brand (bit 0x40).
     */
    void trackSetupCameraAccess(String screenName, String action, String ip, Boolean isCameraActivated, boolean isCameraReachable, boolean isCameraOwnedByDifferentCurrentUser, String brand);
    /**
     * Here isCameraActivated is primitive while the last two flags are boxed; the helper never
     * defaults ip, because it does not test bit 4.
     */
    void trackSetupCameraExternalAccess(String screenName, String action, String ip, boolean isCameraActivated, boolean isCameraReachable, Boolean isCameraOwnedByUs, Boolean isCameraActivatedOnConnectedNetwork);

    /**
     * The helper can default eight of these values, but brand and model (bits 0x20 and 0x40) are
     * always forwarded as given.
     */
    void trackSetupCameraCompleted(String screenName, String action, String ip, boolean isCameraActivated, boolean isCameraReachable, String brand, String model, boolean isFirmwareSupported, boolean isFirmwareChecked, String cameraIpAddress, String cameraMacAddress);
    /**
     * All ten parameters are Strings and there is no default helper, so a swapped pair still
     * compiles; argument order must be kept by hand.
     */
    void trackCameraSetupDetails(String screenName, String action, String ip, String brand, String model, String firmware, String localIp, String mac, String localMac, String ssid);

    void trackAlertOnBoardingFinished(String screenName, String action, String alertPlanTitle, String eventID, boolean isOrderCompleted, boolean isTrialMade);
    void trackCameraSetupFinished(String screenName, String action, String label, boolean cameraActivated, boolean hardReset, String productMake, String cameraModel, boolean userSkipped);

    /**
     * Booleans sit between Strings in an eight-argument list with no default helper, so position
     * is the only check on what each value means.
     */
    void trackCameraSetupStep(String screenName, String action, String label, boolean isCameraActivated, boolean promptForwardDeclinedCamReady, String brand, String model, boolean cameraChosen);

    void trackCameraSetupStarted(String screenName, String action, String brand, boolean isCameraRegistered, boolean wrongUser);

    void reportPortCheckError(String cameraManufacturer, String cameraModel, String cameraVersion, boolean cameraHasRtsp, boolean cameraUPnPEnabled, String cameraLocation, String cameraName, boolean fromHelp);

    /**
     * Success or failure of these camera calls arrives through the returned Completable rather
     * than through a return value.
     */
    rx.Completable connectCamera(DiscoveredCamera camera, String device);
    rx.Completable checkCamera(DiscoveredCamera camera);
    rx.Completable forgetCamera(DiscoveredCamera camera);

    void trackDuration(long position);

    void trackTags(List<String> value);
    void flushEvents();
    void trackCameraAlert(String screenName, String action, String label, boolean value, String givenAlertPermission);
    /**
     * The helper defaults isTrialMade to false (bit 0x10) and eventID to null (bit 0x20); eventID
     * comes last here but before the flags in trackAlertOnBoardingFinished.
     */
    void trackAlertOnBoardingPurchase(String screenName, String action, double price, String currencySymbol, boolean isTrialMade, String eventID);


    void trackEventWithLabel(String relativeToWorld, String dashboard);

    // Static helpers that fill in default argument values; bit i of mask marks argument i as omitted.
    final class DefaultImpls {
        /**
         * The handler must be null, otherwise this throws UnsupportedOperationException; for
         * example, mask 2 sends noCamerasPurchased=false whatever was passed, and mask 0 forwards
         * it.
         */
        public static void trackFindCamerasFailed$default(AnalyticsTracker tracker, String screenName, boolean noCamerasPurchased, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackFindCamerasFailed");
            }
            tracker.trackFindCamerasFailed(screenName, (mask & 2) != 0 ? false : noCamerasPurchased);
        }

        public static void trackSetupCameraAccess$default(AnalyticsTracker tracker, String screenName, String action, String ip, Boolean isCameraActivated, boolean isCameraReachable, boolean isCameraOwnedByDifferentCurrentUser, String brand, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackSetupCameraAccess");
            }
            // Example: mask 0x30 sends isCameraReachable and isCameraOwnedByDifferentCurrentUser
            // as false and forwards ip, isCameraActivated and brand unchanged.
            tracker.trackSetupCameraAccess(screenName, action, (mask & 4) != 0 ? (String) null : ip, (mask & 8) != 0 ? (Boolean) null : isCameraActivated,
                    (mask & 0x10) != 0 ? false : isCameraReachable, (mask & 0x20) != 0 ? false : isCameraOwnedByDifferentCurrentUser, (mask & 0x40) != 0 ? (String) null : brand);
        }

        public static void trackSetupCameraExternalAccess$default(AnalyticsTracker tracker, String screenName, String action, String ip, boolean isCameraActivated, boolean isCameraReachable, Boolean isCameraOwnedByUs, Boolean isCameraActivatedOnConnectedNetwork, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackSetupCameraExternalAccess");
            }
            // ip is always forwarded; bits 8 and 0x10 force the two primitive flags to false, and
            // bits 0x20 and 0x40 null the two Booleans.
            tracker.trackSetupCameraExternalAccess(screenName, action, ip, (mask & 8) != 0 ? false : isCameraActivated, (mask & 0x10) != 0 ? false : isCameraReachable,
                    (mask & 0x20) != 0 ? (Boolean) null : isCameraOwnedByUs, (mask & 0x40) != 0 ? (Boolean) null : isCameraActivatedOnConnectedNetwork);
        }

        public static void trackSetupCameraCompleted$default(AnalyticsTracker tracker, String screenName, String action, String ip, boolean isCameraActivated, boolean isCameraReachable, String brand, String model, boolean isFirmwareSupported, boolean isFirmwareChecked, String cameraIpAddress, String cameraMacAddress, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackSetupCameraCompleted");
            }
            // Example: mask 0x600 nulls cameraIpAddress and cameraMacAddress and leaves every
            // other argument as passed.
            tracker.trackSetupCameraCompleted(screenName, action, ip, (mask & 8) != 0 ? false : isCameraActivated, (mask & 0x10) != 0 ? false : isCameraReachable, brand, model,
                    (mask & 0x80) != 0 ? false : isFirmwareSupported, (mask & 0x100) != 0 ? false : isFirmwareChecked, (mask & 0x200) != 0 ? (String) null : cameraIpAddress,
                    (mask & 0x400) != 0 ? (String) null : cameraMacAddress);
        }

        public static void trackAlertOnBoardingFinished$default(AnalyticsTracker tracker, String screenName, String action, String alertPlanTitle, String eventID, boolean isOrderCompleted, boolean isTrialMade, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackAlertOnBoardingFinished");
            }
            // This is the only default that is true: bit 0x10 makes isOrderCompleted true.
            tracker.trackAlertOnBoardingFinished(screenName, action, alertPlanTitle, eventID, (mask & 0x10) != 0 ? true : isOrderCompleted, (mask & 0x20) != 0 ? false : isTrialMade);
        }

        public static void trackAlertOnBoardingPurchase$default(AnalyticsTracker tracker, String screenName, String action, double price, String currencySymbol, boolean isTrialMade, String eventID, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackAlertOnBoardingPurchase");
            }
            tracker.trackAlertOnBoardingPurchase(screenName, action, price, currencySymbol, (mask & 0x10) != 0 ? false : isTrialMade, (mask & 0x20) != 0 ? (String) null : eventID);
        }

        public static void trackAppUserFeedback$default(AnalyticsTracker tracker, boolean allScreens, boolean googlePlayRating, boolean googlePlayDownload, boolean noThanks, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackAppUserFeedback");
            }
            // Every flag has its own bit, so any subset can be defaulted; mask 0 forwards all four
            // unchanged.
            tracker.trackAppUserFeedback((mask & 1) != 0 ? false : allScreens, (mask & 2) != 0 ? false : googlePlayRating, (mask & 4) != 0 ? false : googlePlayDownload,
                    (mask & 8) != 0 ? false : noThanks);
        }
    }
}
