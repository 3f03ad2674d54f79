/*
 * The tests start the app through YourCamerasTest and then check what it sent by reading the
 * backend's state as JSON from StandInHosts.state; backend, user, tokens and channel search that
 * JSON on each call. motion hands a data message to the messaging service on the test thread and
 * returns the newest notification shown. A motion message shows a notification only after its
 * camera is stored, registered on the backend with discoverCamera and given a push channel, so the
 * tests set these up in that order. waitFor polls until its lambda returns something other than
 * null.
 */
package com.welvarel;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.app.services.OwlrFirebaseInstanceIDService;
import com.welvarel.app.services.OwlrFirebaseMessagingService;
import com.welvarel.controller.ControllerAccess;
import com.welvarel.controller.ui.activities.player.DiscoveredCameraVideoPlayerActivity;
import com.welvarel.controller.ui.activities.player.NotificationDiscoveredCameraVideoPlayer;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.io.managers.OwlrServiceManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push alerts from the app's start: registering the user and push token on the backend, a motion
 * message for a camera, muting it and opening the camera from the notification.
 * The push services keep what they look up in statics for the life of the process, so this class
 * runs in a sandbox of its own (another instrumentation set): a fresh process, as the platform
 * gives an app.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = "com.welvarel.push")
public class PushAlertsTest {

    @Test
    public void homeRegistersTheUserAndPushTokenOnce() throws Exception {
        StandInHosts.start();
        Application app = YourCamerasTest.start();
        YourCamerasTest.launchHome(app);
        UserPreferences store = ControllerAccess.component().getStore();
        // Mapping false to null makes waitFor keep polling until the app reports that the push
        // token was sent.
        YourCamerasTest.waitFor(() -> store.getPushTokenSent() ? true : null);
        long userId = store.getUserId();
        assertTrue(userId > 0);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), store.getCurrentPushToken());
        JSONObject backend = backend();
        assertEquals(userId, user(backend, userId).getLong("userId"));
        assertEquals(store.getPassword(), user(backend, userId).getString("password"));
        // The backend maps each auth token to its user id, so the stored token must map to this
        // user.
        assertEquals(userId, backend.getJSONObject("tokens").getLong(store.getAuthToken()));
        assertEquals(1, tokens(userId));

        YourCamerasTest.launchHome(app);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Idling for two seconds and then sleeping gives a second send time to reach the backend
        // before the tokens are counted again.
        Thread.sleep(1000);
        assertEquals("the token was sent once", 1, tokens(userId));

        String firstToken = store.getAuthToken();
        Robolectric.setupService(OwlrFirebaseInstanceIDService.class).onTokenRefresh();
        // A refresh leaves the user id unchanged but replaces the auth token, so the wait needs
        // both the sent flag and a token different from the first.
        YourCamerasTest.waitFor(() -> store.getPushTokenSent() && !store.getAuthToken().equals(firstToken) ? true : null);
        assertEquals(userId, store.getUserId());
        assertEquals(userId, backend().getJSONObject("tokens").getLong(store.getAuthToken()));
    }

    @Test
    public void motionAlertShowsANotificationThatMutesOrOpensTheCamera() throws Exception {
        StandInHosts.start();
        Application app = YourCamerasTest.start();
        MotionAlertsTest.addCamera("cam-a");
        OwlrServiceManager service = ControllerAccess.component().getServiceManager();
        DiscoveredCamera camera = service.discoverCamera("cam-a", "Home", "Porch", "IP2M-841", "AMCREST").toBlocking().first();
        long deviceId = camera.getOwlrCameraId();
        // The channel uses the current push token, so messages for this device reach this app.
        service.createNotificationChannel(deviceId, FirebaseInstanceId.getInstance().getToken(), true).toBlocking().first();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // No device is registered under this id, so nothing is shown and motion returns null.
        motion(deviceId + 1000);
        assertEquals("no camera, no notification", 0, shadowOf(notifications).size());

        Notification notification = motion(deviceId);
        assertEquals("Motion at the porch", shadowOf(notification).getContentText().toString());
        // Mute is the first action and view is the second, and the steps below use the actions by
        // these positions.
        assertEquals(2, notification.actions.length);
        assertEquals(app.getString(R.string.alert_notification_action_mute), notification.actions[0].title.toString());
        assertEquals(app.getString(R.string.alert_notification_action_view), notification.actions[1].title.toString());

        // The view action starts NotificationDiscoveredCameraVideoPlayer, which in turn starts the
        // player once it has been set up.
        notification.actions[1].actionIntent.send();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationDiscoveredCameraVideoPlayer.class.getName(), activityFor(app, view));
        Robolectric.buildActivity(NotificationDiscoveredCameraVideoPlayer.class, view).setup();
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals("com.welvarel.controller.ui.activities.player.DiscoveredCameraVideoPlayerActivity", activityFor(app, player));
        assertEquals(deviceId, player.getLongExtra("extra_owlr_camera_id", -1L));
        ActivityController<DiscoveredCameraVideoPlayerActivity> shown = Robolectric.buildActivity(DiscoveredCameraVideoPlayerActivity.class, player).setup();
        try {
            Toolbar toolbar = shown.get().findViewById(R.id.toolbar);
            // The toolbar shows "Porch", the camera's name given to discoverCamera, once the
            // player has loaded the camera.
            YourCamerasTest.waitFor(() -> "Porch".contentEquals(String.valueOf(toolbar.getTitle())) ? true : null);
        } finally {
            shown.pause().stop().destroy();
        }
        assertEquals("the notification went", 0, shadowOf(notifications).size());

        notification = motion(deviceId);
        long before = System.currentTimeMillis();
        notification.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertEquals("the notification went", 0, shadowOf(notifications).size());
        JSONObject channel = YourCamerasTest.waitFor(() -> {
            JSONObject c = channel(deviceId);
            return c.isNull("muteUntil") ? null : c;
        });
        long mutedFor = channel.getLong("muteUntil") - before;
        // The accepted range is more than 28 and at most 31 minutes after the time taken just
        // before the mute action was sent.
        assertTrue("muted for " + mutedFor, mutedFor > TimeUnit.MINUTES.toMillis(28) && mutedFor <= TimeUnit.MINUTES.toMillis(31));
    }

    @Test
    public void storedUserLogsInAWrongPasswordIsRefusedAndNoPasswordMakesANewUser() throws Exception {
        StandInHosts.start();
        YourCamerasTest.start();
        OwlrServiceManager service = ControllerAccess.component().getServiceManager();
        UserPreferences store = ControllerAccess.component().getStore();
        // The first call creates a user, and the second logs in with the stored password, which
        // keeps the user id but issues a new auth token.
        long userId = service.autoAuthUser().toBlocking().first().getUserId();
        String created = store.getAuthToken();
        assertEquals(userId, service.autoAuthUser().toBlocking().first().getUserId());
        assertNotEquals("login refreshes the token", created, store.getAuthToken());
        assertEquals(userId, store.getUserId());

        // The backend refuses a wrong stored password with HTTP 401, which reaches the caller as
        // an HttpException.
        store.setPassword("wrong");
        try {
            service.autoAuthUser().toBlocking().first();
            fail("a wrong password was taken");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }

        // With an empty password the service registers a new user and replaces the stored user id.
        store.setPassword("");
        long newUser = service.autoAuthUser().toBlocking().first().getUserId();
        assertNotEquals(userId, newUser);
        assertEquals(newUser, store.getUserId());
        assertEquals(newUser, user(backend(), newUser).getLong("userId"));
    }

    /** Delivers a motion message for the device as the platform does, and returns what it shows. */
    static Notification motion(long deviceId) {
        Bundle data = new Bundle();
        data.putString("category", "MOTION_DETECTION");
        data.putString("deviceId", String.valueOf(deviceId));
        data.putString("message", "Motion at the porch");
        data.putString("when", String.valueOf(System.currentTimeMillis()));
        // setupService creates the service, and onMessageReceived runs on the test thread, as the
        // platform would deliver it.
        Robolectric.setupService(OwlrFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        ShadowLooper.idleMainLooper();
        List<Notification> shown = shadowOf((NotificationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Returns the most recently posted notification, or null if none has been shown.
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    static String activityFor(Application app, Intent intent) {
        // Unlike the onboarding test's resolve, this fails with an index exception rather than a
        // message when nothing matches.
        return app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
    }

    static JSONObject backend() throws Exception {
        // The state is parsed anew on each call, so every check sees the backend as it is at that
        // moment.
        return new JSONObject(StandInHosts.state(StandInHosts.BACKEND));
    }

    static JSONObject user(JSONObject backend, long userId) throws Exception {
        JSONArray users = backend.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getLong("userId") == userId) return users.getJSONObject(i);
        }
        // Callers rely on this error to fail when the user was never created.
        throw new AssertionError("no user " + userId + " on the backend");
    }

    static int tokens(long userId) throws Exception {
        JSONObject tokens = backend().getJSONObject("tokens");
        int n = 0;
        for (java.util.Iterator<String> keys = tokens.keys(); keys.hasNext(); ) {
            // Counts the auth tokens that map to the user; the test expects one per registration.
            if (tokens.getLong(keys.next()) == userId) n++;
        }
        return n;
    }

    static JSONObject channel(long deviceId) throws Exception {
        JSONArray devices = backend().getJSONArray("devices");
        for (int i = 0; i < devices.length(); i++) {
            JSONObject device = devices.getJSONObject(i);
            if (device.getLong("deviceId") == deviceId) {
                JSONObject channels = device.getJSONObject("channels");
                // Returns the device's first channel. A device with no channels makes next()
                // throw.
                return channels.getJSONObject(channels.keys().next());
            }
        }
        throw new AssertionError("no device " + deviceId + " on the backend");
    }
}
