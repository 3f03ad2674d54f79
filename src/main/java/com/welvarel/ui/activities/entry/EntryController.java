/*
 * Decides which screen follows the entry activity once its view is attached. It builds a Google
 * API client with the App Invite API, asks for a pending invitation, and routes a deep link of the
 * form /camera/<id> to the home page with a camera opened on top. In every other case (a failed
 * lookup, a missing or malformed link, or a failed API connection) it falls back to
 * showNextScreen, which picks between two home entries by whether onboarding has been seen. Every
 * branch ends by calling finish() on the navigator chain.
 */
package com.welvarel.ui.activities.entry;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ViewPresenter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class EntryController extends ViewPresenter implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Used both as the context for the API client and as the owner whose lifecycle auto-manages
     * it.
     */
    private final FragmentActivity activity;
    private final AppPreferences localPreferenceManager;

    /**
     * Lets the invitation callback reach the navigator through the captured controller.
     */
    public final ActivityNavigator getNavigationController() {
        return navigationController;
    }

    private final ActivityNavigator navigationController;

    @Override
    protected void onViewAttached() {
        // enableAutoManage binds the client's connect and disconnect to the activity and sends
        // unresolved connection errors to onConnectionFailed below.
        final GoogleApiClient client = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, this)
                .addApi(AppInvite.API)
                .build();

        // With false, the invitation's intent is not launched automatically; the callback reads
        // the link and routes it itself.
        boolean autoLaunchDeepLink = false;

        AppInvite.AppInviteApi
                .getInvitation(client, activity, autoLaunchDeepLink)
                .setResultCallback(new ResultCallback<AppInviteInvitationResult>() {
                    @Override
                    public final void onResult(AppInviteInvitationResult result) {
                        // These Intrinsics checks throw as soon as a value is null, so a null
                        // result or status stops the callback before any navigation.
                        Intrinsics.checkParameterIsNotNull(result, "result");
                        Status status = result.getStatus();
                        Intrinsics.checkExpressionValueIsNotNull(status, "result.status");
                        String str = "Deep link Status: " + status.getStatusCode();
                        Timber.d(str, new Object[0]);
                        status = result.getStatus();
                        Intrinsics.checkExpressionValueIsNotNull(status, "result.status");
                        // A failed status means no invitation was found, and the else branch goes
                        // to the default screen.
                        boolean deepLinkFound = status.isSuccess();
                        if (deepLinkFound) {
                            Intent intent = result.getInvitationIntent();
                            String deepLink = AppInviteReferral.getDeepLink(intent);
                            Timber.d("Got Deep link %s", deepLink);
                            boolean cameraScreenOpened = false;
                            EntryController entryController = EntryController.this;
                            // A null deep link throws here instead of reaching Uri.parse.
                            Intrinsics.checkExpressionValueIsNotNull(deepLink, "deepLink");
                            Uri uri = Uri.parse(deepLink);
                            if (uri != null) {
                                List<String> segments = uri.getPathSegments();
                                Intrinsics.checkExpressionValueIsNotNull(segments, "this");
                                CharSequence firstSegmentText = CollectionsKt.firstOrNull(segments);
                                // A missing or blank first segment skips the switch and reaches
                                // the default screen at the bottom.
                                boolean isNonEmpty = firstSegmentText != null && !StringsKt.isBlank(firstSegmentText);
                                if (isNonEmpty) {
                                    String firstSegment = segments.get(0);
                                    if (firstSegment != null) {
                                        // Routes the deep link by its first path segment
                                        switch (firstSegment.hashCode()) {
                                            case -1367751899:
                                                if (firstSegment.equals("camera")) {
                                                    // A "camera" link needs a second segment; "/camera"
                                                    // alone, or a non-numeric id such as "/camera/abc",
                                                    // falls back to the default next screen.
                                                    String str3 = segments.size() > 1 ? segments.get(1) : null;
                                                    if (str3 != null) {
                                                        long cid;
                                                        try {
                                                            // "42" gives cid 42; "abc" throws, and the break
                                                            // leaves the switch with cameraScreenOpened still
                                                            // false, so the check below opens the default
                                                            // screen.
                                                            cid = Long.parseLong(str3);
                                                        } catch (NumberFormatException e) {
                                                            break;
                                                        }
                                                        String param = uri.getQueryParameter("mute");
                                                        // Boolean.parseBoolean is true only for "true" in
                                                        // any case, so "mute=1" or a missing parameter both
                                                        // give false.
                                                        boolean mute = param != null ? Boolean.parseBoolean(param) : false;
                                                        Timber.d("Handling deeplink as camera URI: " + cid, new Object[0]);
                                                        // Home opens on its first page without finding
                                                        // cameras, and the camera opens over it.
                                                        entryController.getNavigationController().openHomePage(0, false)
                                                                .openCameraMuted(null, Long.valueOf(cid), mute).finish();
                                                        // Set so the checks after the switch do not navigate
                                                        // a second time.
                                                        cameraScreenOpened = true;
                                                    }
                                                    break;
                                                }
                                            // There is no break after the camera case, so another
                                            // first segment with the same hash falls into this
                                            // branch and its equals check then fails.
                                            case 0:
                                                if (firstSegment.equals("")) {
                                                    if (cameraScreenOpened) {
                                                        return;
                                                    }
                                                    EntryController.proceedToNextScreen(EntryController.this);
                                                    return;
                                                }
                                                break;
                                        }
                                    }
                                }
                            }
                            // Reached when the switch did not match or hit a break; only a
                            // successfully opened camera screen skips the default navigation.
                            if (cameraScreenOpened) {
                                return;
                            }
                            EntryController.proceedToNextScreen(EntryController.this);
                            return;
                        } else {
                            // A link that is not found still moves the user on, so the entry
                            // activity never stays open.
                            Timber.d("No Deep link found --> Starting", new Object[0]);
                            EntryController.proceedToNextScreen(EntryController.this);
                        }
                    }
                });
    }

    /**
     * Nothing to release here; the client is left to the auto-manage binding made on attach.
     */
    @Override
    protected void onViewDetached() {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Intrinsics.checkParameterIsNotNull(connectionResult, "connectionResult");
        // A connection failure is logged and treated like having no deep link.
        Timber.w("Failed to get Deep link GoogleApiError: " + connectionResult.getErrorMessage(), new Object[0]);
        showNextScreen();
    }

    private void showNextScreen() {
        // When onboarding is marked as seen, home opens on page 0 without finding cameras;
        // otherwise openHome is used.
        if (localPreferenceManager.isOnboardingSeen()) {
            Timber.v("Onboarding has been seen, launching home activity");
            navigationController.openHomePage(0, false).finish();
        } else {
            Timber.v("Onboarding not seen yet, showing");
            navigationController.openHome().finish();
        }
    }

    /**
     * Static entry point the invitation callback uses to run showNextScreen on the given
     * controller.
     */
    public static final void proceedToNextScreen(EntryController $this) {
        $this.showNextScreen();
    }

    public EntryController(FragmentActivity activity, AppPreferences localPreferenceManager, ActivityNavigator navigationController) {
        super();
        // Each null argument throws here, so the fields are never null afterward.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(localPreferenceManager, "localPreferenceManager");
        Intrinsics.checkParameterIsNotNull(navigationController, "navigationController");
        this.activity = activity;
        this.localPreferenceManager = localPreferenceManager;
        this.navigationController = navigationController;
    }
}
