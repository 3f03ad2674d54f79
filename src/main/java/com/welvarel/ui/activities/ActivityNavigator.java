/*
 * Wraps one Activity and turns navigation requests into started intents. Internal screens are
 * reached either by explicit activity classes or by implicit ACTION_VIEW intents on fixed
 * custom-scheme URIs pinned to the app's own package. External targets (system Wi-Fi settings, the
 * app store, the share chooser, arbitrary URIs) are not pinned. Screens that report back are
 * started for result with fixed request codes, and the nested IntentFactory holds the matching
 * decoders plus builders for home, camera and notification intents. Most open methods return the
 * navigator so calls can be chained, and the finish methods close the wrapped activity, optionally
 * with a result.
 */
package com.welvarel.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.Settings;

import com.welvarel.R;
import com.welvarel.data.AlertSetupBuilder;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.WorldCamera;
import com.welvarel.ui.activities.about.AboutActivity;
import com.welvarel.ui.activities.addcamera.AddCameraActivity;
import com.welvarel.ui.activities.addcamerapreview.AddCameraPreviewActivity;
import com.welvarel.ui.activities.camerasettings.PublicCameraSettingsActivity;
import com.welvarel.ui.activities.webview.WebViewActivity;

import java.io.Serializable;

public final class ActivityNavigator {

    /**
     * Shared stateless helper usable without a navigator; IntentFactory's constructor is private,
     * so only ActivityNavigator can create one and this field is the instance it makes.
     */
    public static final IntentFactory intents = new IntentFactory();

    /**
     * Each URI below is built once from the custom scheme, an authority and an optional path.
     * Opening one with ACTION_VIEW plus setPackage means only an activity in this app whose intent
     * filter matches can receive it.
     */
    private static final Uri homeUri = new Uri.Builder()
            .scheme("owlr")
            .authority("home")
            .build();

    private static final Uri camerasFindUri = new Uri.Builder()
            .scheme("owlr")
            .authority("cameras")
            .path("find")
            .build();

    private static final Uri feedbackUri = new Uri.Builder()
            .scheme("owlr")
            .authority("feedback")
            .build();

    private static final Uri setupCameraUri = new Uri.Builder()
            .scheme("owlr")
            .authority("setup")
            .path("camera")
            .build();

    private static final Uri cameraSettingsUri = new Uri.Builder()
            .scheme("owlr")
            .authority("camera")
            .path("settings")
            .build();

    private static final Uri alertSubscriptionUri = new Uri.Builder()
            .scheme("owlr")
            .authority("camera")
            .path("alert_subscription")
            .build();

    private static final Uri alertOnboardingUri = new Uri.Builder()
            .scheme("owlr")
            .authority("camera")
            .path("alert_onboarding")
            .build();

    private static final Uri alertSetupUri = new Uri.Builder()
            .scheme("owlr")
            .authority("camera")
            .path("alert_setup")
            .build();

    private static final Uri alertSettingsUri = new Uri.Builder()
            .scheme("owlr")
            .authority("camera")
            .path("alert_settings")
            .build();

    private static final Uri publicPlayerUri = new Uri.Builder()
            .scheme("owlr")
            .authority("player")
            .path("public")
            .build();

    private static final Uri discoveredCameraUri = new Uri.Builder()
            .scheme("owlr")
            .authority("player")
            .path("discovered_camera")
            .build();

    private static final Uri changePasswordUri = new Uri.Builder()
            .scheme("owlr")
            .authority("camera")
            .path("change_password")
            .build();

    private static final Uri welcomeUri = new Uri.Builder()
            .scheme("owlr")
            .authority("onboarding")
            .path("welcome")
            .build();

    private static final Uri pushUri = new Uri.Builder()
            .scheme("owlr")
            .authority("onboarding")
            .path("push")
            .build();

    private static final Uri storeUri = new Uri.Builder()
            .scheme("owlr")
            .authority("store")
            .build();

    /**
     * Used as the Context for every intent and as the component that starts screens, receives
     * their results and finishes; held for the navigator's whole life.
     */
    private final Activity activity;

    public ActivityNavigator(Activity activity) {
        this.activity = activity;
    }

    public static final Uri getHomeUri() {
        return homeUri;
    }

    public static final Uri getDiscoveredCameraUri() {
        return discoveredCameraUri;
    }

    /**
     * The camera travels as a Serializable extra, so the cast throws ClassCastException at runtime
     * if the passed object does not implement Serializable.
     */
    public ActivityNavigator openPlayer(WorldCamera camera) {
        Intent intent = new Intent(Intent.ACTION_VIEW, publicPlayerUri);
        intent.putExtra("extra_video_camera", (Serializable) camera);
        intent.setPackage(activity.getPackageName());
        activity.startActivity(intent);
        return this;
    }

    /**
     * Builds the intent through the shared factory, so it throws IllegalArgumentException when
     * both ids are null; either one alone is enough.
     */
    public ActivityNavigator openCamera(String cameraId, Long owlrCameraId) {
        Intent intent = ActivityNavigator.intents.createCameraIntent(activity, cameraId, owlrCameraId);
        activity.startActivity(intent);
        return this;
    }

    public ActivityNavigator openCameraMuted(String cameraId, Long owlrCameraId, boolean cameraIsMuted) {
        Intent intent = ActivityNavigator.intents.createCameraIntent(activity, cameraId, owlrCameraId);
        // The only difference from openCamera is this boolean added under the show-mute key on top
        // of the factory intent.
        intent.putExtra("extra_show_mute", cameraIsMuted);
        activity.startActivity(intent);
        return this;
    }

    public ActivityNavigator goBack() {
        // Goes through the activity's back handling rather than finish(), so any back behaviour
        // the activity overrides still applies.
        activity.onBackPressed();
        return this;
    }

    public ActivityNavigator openAbout() {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
        return this;
    }

    public ActivityNavigator openFeedback() {
        Intent intent = new Intent(Intent.ACTION_VIEW, feedbackUri);
        intent.setPackage(activity.getPackageName());
        activity.startActivity(intent);
        return this;
    }

    public ActivityNavigator openFeedbackForCamera(boolean isCameraFeedback) {
        Intent intent = new Intent(Intent.ACTION_VIEW, feedbackUri);
        // Same target as openFeedback plus one boolean extra; openFeedback omits it, so a reader
        // of the extra falls back to its own default there.
        intent.putExtra("extra_camera_feedback", isCameraFeedback);
        intent.setPackage(activity.getPackageName());
        activity.startActivity(intent);
        return this;
    }

    public ActivityNavigator openAddCamera() {
        Intent intent = new Intent(activity, AddCameraActivity.class);
        // Request code 101 is also used by openAddCameraPreview, and isAddCameraRequest matches
        // both, so results from either screen are decoded the same way.
        activity.startActivityForResult(intent, 101);
        return this;
    }

    public ActivityNavigator openAddCameraPreview(String cameraURL) {
        Intent intent = AddCameraPreviewActivity.createIntent(activity, cameraURL);
        activity.startActivityForResult(intent, 101);
        return this;
    }

    public ActivityNavigator openPublicCameraSettings(WorldCamera camera) {
        Intent intent = PublicCameraSettingsActivity.Companion.createIntent(activity, camera);
        activity.startActivity(intent);
        return this;
    }

    public ActivityNavigator openWebView(int titleResId, String source) {
        Intent intent = WebViewActivity.createIntent(activity, titleResId, source);
        activity.startActivity(intent);
        return this;
    }

    public ActivityNavigator openWifiSettings() {
        // System screen, so no package restriction. It is started for result under 102, the same
        // code openChangePassword uses, and both isWifiSettingsRequest and isChangePasswordRequest
        // accept it.
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        activity.startActivityForResult(intent, 102);
        return this;
    }

    public ActivityNavigator openHome() {
        Intent intent = new Intent(Intent.ACTION_VIEW, welcomeUri);
        // CLEAR_TASK only takes effect together with NEW_TASK. The pair wipes the current task, so
        // the welcome screen becomes its only activity and back cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(activity.getPackageName());
        activity.startActivity(intent);
        return this;
    }

    public ActivityNavigator openCameraFind() {
        Intent intent = new Intent(Intent.ACTION_VIEW, camerasFindUri);
        intent.setPackage(activity.getPackageName());
        // Code 200 is what isDiscoveryResult and isStartDiscoveryRequest look for. A result built
        // by createDiscoveryIntent and returned with RESULT_OK makes isDiscoveryResult true.
        activity.startActivityForResult(intent, 200);
        return this;
    }

    public ActivityNavigator openHomePage(int homePage, boolean autoFindCameras) {
        // Starts from the factory's home intent. The two extras here are the ones getHomePage and
        // shouldAutoFindCameras read back, which default to 0 and false when absent.
        Intent intent = intents.createHomeIntent(activity);
        intent.putExtra("extra_home_page", homePage);
        intent.putExtra("extra_auto_find_cameras", autoFindCameras);
        activity.startActivity(intent);
        return this;
    }

    public ActivityNavigator openSetupCamera(DiscoveredCamera discoveredCamera) {
        Intent intent = new Intent(Intent.ACTION_VIEW, setupCameraUri);
        intent.putExtra("extra_setup_camera_discovered_camera", (Serializable) discoveredCamera);
        // The manual flag set to false separates this path from openManualSetup, which targets the
        // same URI and request code 100 without a discovered camera.
        intent.putExtra("extra_setup_camera_manual", false);
        // setFlags replaces rather than adds flags. SINGLE_TOP with CLEAR_TOP reuses an existing
        // instance of the target in the task and removes the activities above it, instead of
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(activity.getPackageName());
        activity.startActivityForResult(intent, 100);
        return this;
    }

    public ActivityNavigator openManualSetup() {
        Intent intent = new Intent(Intent.ACTION_VIEW, setupCameraUri);
        intent.putExtra("extra_setup_camera_manual", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(activity.getPackageName());
        activity.startActivityForResult(intent, 100);
        return this;
    }

    public ActivityNavigator openCameraSettingsFor(DiscoveredCamera discoveredCamera) {
        Intent intent = new Intent(Intent.ACTION_VIEW, cameraSettingsUri);
        intent.putExtra("extra_camera_settings_discovered_camera", (Serializable) discoveredCamera);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(activity.getPackageName());
        // Request code 103 is also used by openStore; isCameraSettingsRequest and isStoreRequest
        // both accept it.
        activity.startActivityForResult(intent, 103);
        return this;
    }

    public ActivityNavigator openAlertSubscription(String cameraId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, alertSubscriptionUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(activity.getPackageName());
        intent.putExtra("extra_camera_id", cameraId);
        // Started under 200, the discovery code. isDiscoveryResult therefore counts its result as
        // a discovery request only when the returned data carries a true start-discovery extra.
        activity.startActivityForResult(intent, 200);
        return this;
    }

    public ActivityNavigator openAlertOnboarding(String cameraId, String startedFrom) {
        Intent intent = new Intent(Intent.ACTION_VIEW, alertOnboardingUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(activity.getPackageName());
        intent.putExtra("extra_camera_id", cameraId);
        intent.putExtra("extra_started_from", startedFrom);
        // Plain startActivity, so no result comes back; the caller's origin string is forwarded
        // unchanged.
        activity.startActivity(intent);
        return this;
    }

    public ActivityNavigator openAlertSetup(String cameraId, AlertSetupBuilder setupBuilder) {
        // Each Intent setter returns the same intent, so this chain builds a single object. The
        // builder goes in as a Parcelable extra, so the cast fails at runtime if it is not one.
        Intent intent = new Intent(Intent.ACTION_VIEW, alertSetupUri)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setPackage(activity.getPackageName())
                .putExtra("extra_camera_id", cameraId)
                .putExtra("extra_alert_setup_builder", (Parcelable) setupBuilder);
        activity.startActivity(intent);
        return this;
    }

    public ActivityNavigator openAlertSettings(String cameraId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, alertSettingsUri);
        intent.putExtra("extra_camera_id", cameraId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(activity.getPackageName());
        activity.startActivity(intent);
        return this;
    }

    public ActivityNavigator openStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW, storeUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(activity.getPackageName());
        activity.startActivityForResult(intent, 103);
        return this;
    }

    /**
     * InlinedApi is suppressed because FLAG_ACTIVITY_NEW_DOCUMENT is a newer-API constant copied
     * into the code at compile time.
     */
    @SuppressLint("InlinedApi")
    public void openAppStore() {
        String pkg = activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        // NO_HISTORY keeps the store out of the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as its own task rather than inside this app's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + pkg));
            activity.startActivity(browserIntent);
        }
    }

    @SuppressLint("InlinedApi")
    public void openPlayAccount() {
        // There is no fallback here: if nothing can view the URL, ActivityNotFoundException
        // reaches the caller.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account"));
        activity.startActivity(intent);
    }

    public void openUri(String uri) {
        // The string is parsed as given and not pinned to this package, so any app that views its
        // scheme may handle it.
        activity.startActivity(intents.createUriIntent(uri));
    }

    public void finish() {
        activity.finish();
    }

    public void finishOk() {
        // The result must be set before finish so it is delivered to the activity that started
        // this one for result.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public void finishWithResult(int result, Intent data) {
        activity.setResult(result, data);
        activity.finish();
    }

    public void shareApp() {
        // The package name fills both query parameters of the link, which is then formatted into
        // the share body string resource.
        String url = "https://links.example/?link=http://home.example&apn=" + activity.getPackageName() + "&ibi=" + activity.getPackageName();

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.share_app_body, url));
        intent.setType("text/plain");
        // The chooser makes the user pick a target app each time instead of a remembered default.
        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share_app_chooser_title)));
    }

    public void openChangePassword(String cameraId, String startedFrom) {
        Intent intent = new Intent(Intent.ACTION_VIEW, changePasswordUri);
        intent.putExtra("extra_camera_id", cameraId);
        intent.putExtra("extra_started_from", startedFrom);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(activity.getPackageName());
        // Returns void, unlike the other screen openers, so it ends a call chain.
        activity.startActivityForResult(intent, 102);
    }

    /** A small helper class for creating common intents or decoding activity results. */
    public static final class IntentFactory {

        private IntentFactory() {}

        /** Whether {@code resultCode} and {@code data} indicate the app should search for new cameras. */
        public final boolean isDiscoveryResult(int reqCode, int resultCode, Intent data) {
            // Worked case: a find screen finishing with RESULT_OK and createDiscoveryIntent()
            // gives code 200, OK and a true extra, so the result is true. Any other code, a
            // cancel, or null data gives false.
            if (reqCode != 200) return false;
            if (resultCode != Activity.RESULT_OK) return false;
            if (data == null) return false;
            if (!data.hasExtra("extra_start_discovery")) return false;
            return data.getBooleanExtra("extra_start_discovery", false);
        }

        /** Returns whether the {@code auto find cameras} flag is set on {@code intent}. */
        public final boolean shouldAutoFindCameras(Intent intent) {
            // A null intent gives false, and so does a missing extra.
            if (intent == null) return false;
            return intent.getBooleanExtra("extra_auto_find_cameras", false);
        }

        /** Returns the home page extra in {@code intent}, which is 0 by default. */
        public final int getHomePage(Intent intent) {
            if (intent == null) return 0;
            return intent.getIntExtra("extra_home_page", 0);
        }

        /** Create an intent which indicates camera discovery should start. */
        public final Intent createDiscoveryIntent() {
            // Carries no action or target, only the flag that isDiscoveryResult reads from result
            // data.
            Intent intent = new Intent();
            intent.putExtra("extra_start_discovery", true);
            return intent;
        }

        /** Open the intent to show help about the UPnP protocol. */
        public final void openUpnpHelp(Context context) {
            // Opens an external help page. It is not package-pinned, so any browser may handle it,
            // and the call throws if none can.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://help.example/upnphelp")));
        }

        // region Create Start Activity Intents

        public final Intent createHomeIntent(Context context) {
            // Uses the same single-top, clear-top flags as the internal screens; openHomePage adds
            // its page and auto-find extras on top.
            Intent intent = new Intent(Intent.ACTION_VIEW, getHomeUri());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setPackage(context.getPackageName());
            return intent;
        }

        /**
         * Creates an intent which opens the camera with either {@code cameraId} or
         * {@code owlrCameraId}.
         */
        public final Intent createCameraIntent(Context context, String cameraId, Long owlrCameraId) {
            // At least one id must be non-null. The other is still put as an extra, so a receiver
            // sees a null value under that key.
            if (cameraId == null && owlrCameraId == null)
                throw new IllegalArgumentException("You must provide at least one CameraID");
            Intent intent = new Intent(Intent.ACTION_VIEW, getDiscoveredCameraUri());
            intent.putExtra("extra_camera_id", cameraId);
            intent.putExtra("extra_owlr_camera_id", (Serializable) owlrCameraId);
            intent.setPackage(context.getPackageName());
            return intent;
        }

        /** Creates an intent which opens the specified notification to a specific camera. */
        public final Intent createNotificationIntent(Context context, long owlrCameraId, int eventId) {
            Uri uri = new Uri.Builder()
                    .scheme("owlr")
                    .authority(context.getPackageName())
                    .appendPath("camera")
                    .appendPath(String.valueOf(owlrCameraId))
                    .appendPath(String.valueOf(eventId))
                    .build();

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtra("com.welvarel.EXTRA_NOTIFICATION_ID", eventId);
            intent.setPackage(context.getPackageName());
            return intent;
        }

        /** Constructs an intent to open the given URI. */
        public final Intent createUriIntent(String uri) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }

        // endregion
        // region Decoding activity results

        public final boolean isStartDiscoveryRequest(int requestCode) {
            // These decoders only compare request codes. Some codes are shared by two openers (102
            // by Wi-Fi settings and change password, 103 by camera settings and store, 200 by
            // camera find and alert subscription), so each pair of checks returns the same answer.
            return requestCode == 200;
        }

        public final boolean isAddCameraRequest(int requestCode) {
            return requestCode == 101;
        }

        public final boolean isSetupCameraRequest(int requestCode) {
            return requestCode == 100;
        }

        public final boolean isChangePasswordRequest(int requestCode) {
            return requestCode == 102;
        }

        public final boolean isWifiSettingsRequest(int requestCode) {
            return requestCode == 102;
        }

        public final boolean isCameraSettingsRequest(int requestCode) {
            return requestCode == 103;
        }

        public final boolean isStoreRequest(int requestCode) {
            return requestCode == 103;
        }

        public final boolean isResultOk(int resultCode) {
            // Only RESULT_OK counts; cancelled and custom result codes give false.
            return resultCode == Activity.RESULT_OK;
        }

        // endregion
    }
}
