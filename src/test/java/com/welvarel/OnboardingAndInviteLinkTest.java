/*
 * Each test starts the app, opens the launcher activity through launch or firstScreen, and follows
 * the screens it asks for: resolve turns an intent into an activity class name through the package
 * manager, open builds and sets up that activity, and tap clicks a view. Each helper idles the
 * main looper afterwards, so posted work has run before the next assertion. onboardingFinished
 * reads the analytics events from the library's own database. A test counts those events before
 * onboarding opens, so that onboardingSkipped waits for an event newer than any left by earlier
 * tests in the process.
 */
package com.welvarel;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.home.ControllerHomeActivity;
import com.welvarel.controller.ui.activities.onboarding.OnBoardingActivity;
import com.welvarel.controller.ui.activities.store.StoreViewActivity;
import com.welvarel.controller.ControllerAccess;
import com.welvarel.data.State;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.ui.activities.entry.EntryActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * First-run onboarding (its three pages and the buttons' exits) and opening a camera from an
 * invite link, each from the launcher as the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OnboardingAndInviteLinkTest {

    /**
     * Three affirmative taps walk the pager from page 0 to page 2 and then confirm. The dialog
     * that opens must be accepted before any screen is started, and at the end the stored
     * preference sends a fresh launcher start straight to home.
     */
    @Test
    public void yesPleaseFindsCamerasAndTheNextStartGoesHome() throws Exception {
        Application app = Screens.start();
        // The count is taken before onboarding opens, because the analytics client outlives a
        // single test and already holds the events of earlier tests.
        int finished = onboardingFinished().size();
        Activity onboarding = open(app, firstScreen(app, null));
        assertEquals(OnBoardingActivity.class, onboarding.getClass());

        tap(onboarding, R.id.onboarding_affirmative_button); // Next
        tap(onboarding, R.id.onboarding_affirmative_button); // Sure
        assertEquals(2, ((ViewPager) onboarding.findViewById(R.id.onboarding_view_pager)).getCurrentItem());
        tap(onboarding, R.id.onboarding_affirmative_button); // Yes please
        // A null result means no activity has been started yet; only the dialog is showing.
        assertNull("the auto-discovery dialog opens first", shadowOf(app).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent home = Screens.next(app);
        assertEquals(ControllerHomeActivity.class.getName(), resolve(app, home));
        // Accepting the dialog asks home to search for cameras as soon as it opens, and to start
        // on page 0.
        assertTrue(home.getBooleanExtra("extra_auto_find_cameras", false));
        assertEquals(0, home.getIntExtra("extra_home_page", -1));
        assertTrue(onboarding.isFinishing());
        assertTrue(prefs(app).isOnboardingSeen());
        assertFalse(onboardingSkipped(finished));

        open(app, home);
        // A different latest dialog shows that home opened its own dialog after the onboarding
        // one.
        assertNotSame("home searches the network with its progress dialog", dialog, ShadowDialog.getLatestDialog());

        // Now that isOnboardingSeen is set, the launcher resolves to home instead of onboarding.
        assertEquals(ControllerHomeActivity.class.getName(), resolve(app, firstScreen(app, null)));
    }

    /**
     * On page 1, "Not yet" relabels the same two buttons as the shop and world-cameras exits. The
     * shop leaves onboarding open and unseen, while world cameras finishes it and opens home on
     * page 1.
     */
    @Test
    public void notYetOffersTheShopAndWorldCameras() throws Exception {
        Application app = Screens.start();
        int finished = onboardingFinished().size();
        Activity onboarding = open(app, firstScreen(app, null));
        tap(onboarding, R.id.onboarding_affirmative_button); // Next
        tap(onboarding, R.id.onboarding_negative_button); // Not yet
        // The buttons are looked up after the tap, under the same ids, which now carry the shop
        // and world actions.
        Button shop = onboarding.findViewById(R.id.onboarding_affirmative_button);
        Button world = onboarding.findViewById(R.id.onboarding_negative_button);

        shop.performClick();
        Intent store = Screens.next(app);
        assertEquals(StoreViewActivity.class.getName(), resolve(app, store));
        // The shop opens over the onboarding, which stays to be finished.
        assertFalse(onboarding.isFinishing());
        assertFalse(prefs(app).isOnboardingSeen());

        world.performClick();
        Intent home = Screens.next(app);
        assertEquals(1, home.getIntExtra("extra_home_page", -1));
        // The default of true makes the assertion fail unless the extra is present and set to
        // false.
        assertFalse(home.getBooleanExtra("extra_auto_find_cameras", true));
        assertTrue(onboarding.isFinishing());
        assertTrue(prefs(app).isOnboardingSeen());
        assertFalse(onboardingSkipped(finished));
        Activity shown = open(app, home);
        // The pager id comes from com.welvarel.R, not from the controller's R class used elsewhere
        // in this test.
        assertEquals(1, ((ViewPager) shown.findViewById(com.welvarel.R.id.home_view_pager)).getCurrentItem());
    }

    /**
     * Skip on page 0 opens home on page 0 without a search and logs the finished event with
     * Skipped set to true.
     */
    @Test
    public void skipOnTheFirstPageGoesHomeAsSkipped() throws Exception {
        Application app = Screens.start();
        int finished = onboardingFinished().size();
        Activity onboarding = open(app, firstScreen(app, null));
        tap(onboarding, R.id.onboarding_negative_button); // Skip

        Intent home = Screens.next(app);
        assertEquals(ControllerHomeActivity.class.getName(), resolve(app, home));
        assertEquals(0, home.getIntExtra("extra_home_page", -1));
        assertFalse(home.getBooleanExtra("extra_auto_find_cameras", true));
        assertTrue(prefs(app).isOnboardingSeen());
        assertTrue(onboardingSkipped(finished));
    }

    @Test
    public void inviteLinkOpensHomeThenTheCameraMuted() throws Exception {
        StandInHosts.start();
        Application app = Screens.start();
        // The camera the link names, stored and registered on the backend by the app, with a push channel to mute.
        YourCamerasTest.addCameras(YourCamerasTest.camera("cam-invite", "Porch", State.COMPLETE));
        OwlrServiceManager service = ControllerAccess.component().getServiceManager();
        // discoverCamera registers the camera on the backend and returns the backend id, which the
        // link carries in its path.
        long deviceId = service.discoverCamera("cam-invite", "Home", "Porch", "IP2M-841", "AMCREST").toBlocking().first().getOwlrCameraId();
        // The camera needs a push channel on the backend so that the mute chosen later has a
        // muteUntil to set.
        service.createNotificationChannel(deviceId, "push-token", true).toBlocking().first();
        // The link has the form /camera/<backend id>?mute=true, which is the only form that asks
        // for the mute selector.
        Activity entry = launch(app, Uri.parse("http://home.example/camera/" + deviceId + "?mute=true"));

        // The screens asked for come back last first: the camera's player over home.
        Intent player = Screens.next(app);
        Intent home = Screens.next(app);
        assertEquals(ControllerHomeActivity.class.getName(), resolve(app, home));
        // The player is resolved by its class name as a string.
        assertEquals("com.welvarel.controller.ui.activities.player.DiscoveredCameraVideoPlayerActivity", resolve(app, player));
        assertEquals(Long.valueOf(deviceId), player.getSerializableExtra("extra_owlr_camera_id"));
        // The link names the camera only by its backend id, so the local camera id extra stays
        // empty.
        assertNull(player.getStringExtra("extra_camera_id"));
        assertTrue(player.getBooleanExtra("extra_show_mute", false));
        assertTrue(entry.isFinishing());
        assertNotNull(open(app, home));

        // The player is built directly from the intent that was asked for, so that its snooze
        // dialog can be found and used.
        ActivityController<? extends Activity> shown = Robolectric.buildActivity(Class.forName(resolve(app, player)).asSubclass(Activity.class), player).setup();
        try {
            String title = app.getString(R.string.alert_snooze_selector_title);
            // Every dialog shown is checked because other dialogs can be up at the same time. The
            // one wanted is the showing AlertDialog whose title is alert_snooze_selector_title,
            // and returning null keeps waitFor polling.
            AlertDialog snooze = YourCamerasTest.waitFor(() -> {
                for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                    android.widget.TextView t = d.findViewById(android.support.v7.appcompat.R.id.alertTitle);
                    if (d.isShowing() && d instanceof AlertDialog && t != null && title.contentEquals(t.getText())) return (AlertDialog) d;
                }
                return null;
            });
            // The time is taken just before the click, so muteUntil minus before bounds the chosen
            // duration from above.
            long before = System.currentTimeMillis();
            snooze.getListView().performItemClick(null, 1, 1); // 30 minutes
            JSONObject channel = YourCamerasTest.waitFor(() -> {
                JSONObject c = PushAlertsTest.channel(deviceId);
                return c.isNull("muteUntil") ? null : c;
            });
            long mutedFor = channel.getLong("muteUntil") - before;
            // Thirty minutes is 1,800,000 ms, which falls inside the accepted range of more than
            // 1,740,000 ms and at most 1,860,000 ms. The slack covers the time between before and
            // the moment the backend stamps the mute.
            assertTrue("muted for " + mutedFor, mutedFor > TimeUnit.MINUTES.toMillis(29) && mutedFor <= TimeUnit.MINUTES.toMillis(31));
        } finally {
            // The player is torn down in finally, so its lifecycle ends even when an assertion or
            // waitFor fails.
            shown.pause().stop().destroy();
        }
    }

    @Test
    public void onlyMuteTrueMutesAndOtherLinksStartAsUsual() throws Exception {
        Application app = Screens.start();
        // Each pass starts the launcher again on the same app. "mute=yes" is not "true", so, like
        // a link without a query, it opens the player without the mute selector.
        for (String link : new String[] {"http://home.example/camera/7", "http://home.example/camera/7?mute=yes"}) {
            Intent player = firstScreen(app, Uri.parse(link));
            // The first intent returned is the player and the second is home, so both must be
            // consumed before the next pass.
            assertEquals(ControllerHomeActivity.class.getName(), resolve(app, Screens.next(app)));
            assertEquals(Long.valueOf(7), player.getSerializableExtra("extra_owlr_camera_id"));
            assertFalse(link, player.getBooleanExtra("extra_show_mute", true));
        }

        // other links, and camera links without a numeric id, start as usual
        for (String link : new String[] {"http://home.example/share/7", "http://home.example/camera", "http://home.example/camera/abc"}) {
            Intent next = firstScreen(app, Uri.parse(link));
            // A path that is not /camera/<number> is ignored, so the first start shows onboarding
            // as usual.
            assertEquals(link, OnBoardingActivity.class.getName(), resolve(app, next));
            // A null result shows onboarding was the only screen asked for.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    /** Starts the launcher activity, with the link an invite delivers as its data if given. */
    private static Activity launch(Application app, Uri link) {
        // Limiting the intent to the app's package means only the app's own launcher activity can
        // match, and the next line checks that it is EntryActivity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(EntryActivity.class.getName(), resolve(app, launcher));
        // With a null link the intent carries no data, as in a plain launch from the home screen.
        Activity entry = Robolectric.buildActivity(EntryActivity.class, launcher.setData(link)).setup().get();
        // Idling runs the work EntryActivity posted, so the screens it starts are recorded before
        // this returns.
        ShadowLooper.idleMainLooper();
        return entry;
    }

    /** Starts the launcher and returns the first screen it asks for. */
    private static Intent firstScreen(Application app, Uri link) {
        launch(app, link);
        return Screens.next(app);
    }

    /**
     * Takes the first matching activity, and fails with a message when nothing in the app handles
     * the intent.
     */
    private static String resolve(Application app, Intent intent) {
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        assertFalse("nothing handles " + intent, found.isEmpty());
        return found.get(0).activityInfo.name;
    }

    /**
     * setup takes the activity through create, start and resume with the intent, and idling then
     * lets its posted work run.
     */
    private static Activity open(Application app, Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(resolve(app, intent)).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Idling after the click lets page changes and dialogs settle before the caller's next lookup.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static AppPreferences prefs(Application app) {
        // Mode 0 is MODE_PRIVATE, the same file the app writes, so what the app saved is read back
        // here.
        return new AppPreferences(app.getSharedPreferences(AppPreferences.getPreferencesName(), 0));
    }

    /**
     * The "Skipped" property of each "OnBoarding Finished" event the analytics tracker logged, in
     * order. The analytics library keeps one client per process, which keeps its events in the
     * database of the first app it was started with, so the file is asked of the client.
     */
    private static List<Boolean> onboardingFinished() throws Exception {
        // The database helper is a private field of the default client, read by reflection.
        Field helperField = AmplitudeClient.class.getDeclaredField("dbHelper");
        helperField.setAccessible(true);
        Object helper = helperField.get(Amplitude.getInstance());
        List<Boolean> skipped = new ArrayList<>();
        // A null helper means the client was never started, so there are no events yet.
        if (helper == null) return skipped;
        Field fileField = helper.getClass().getDeclaredField("file");
        fileField.setAccessible(true);
        File file = (File) fileField.get(helper);
        // The file only exists once the library has written to it.
        if (!file.exists()) return skipped;
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Ordering by id returns the events in the order they were logged.
        try (Cursor c = db.rawQuery("SELECT event FROM events ORDER BY id", null)) {
            while (c.moveToNext()) {
                JSONObject event = new JSONObject(c.getString(0));
                if ("OnBoarding Finished".equals(event.optString("event_type"))) {
                    // getBoolean throws if an event lacks the Skipped property, which fails the
                    // calling test.
                    skipped.add(event.getJSONObject("event_properties").getBoolean("Skipped"));
                }
            }
        } catch (SQLiteException noTableYet) {
            // the library makes its tables on its own thread
        } finally {
            db.close();
        }
        return skipped;
    }

    /** Waits for the library's thread to store the next "OnBoarding Finished" event. */
    private static boolean onboardingSkipped(int before) throws Exception {
        // At 100 attempts spaced 50 ms apart, this waits about five seconds before giving up.
        for (int attempt = 0; attempt < 100; attempt++) {
            List<Boolean> skipped = onboardingFinished();
            // For example, if before is 2 and the list grows to 3, this returns entry 2, the
            // newest event.
            if (skipped.size() > before) return skipped.get(skipped.size() - 1);
            Thread.sleep(50);
        }
        throw new AssertionError("no OnBoarding Finished event was logged");
    }
}
