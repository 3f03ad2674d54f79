/*
 * Robolectric tests that drive the home screen and its "Your cameras" list, starting from the
 * launcher. Each test calls start(), which resets the shared Firebase tree and marks onboarding as
 * seen. It then seeds cameras through the app's repository, or notices through the Firebase
 * messaging table, and opens home through EntryActivity with launchHome. Finally it acts on views
 * and checks the database, the latest dialog or the next started intent. Database, Firebase and
 * snapshot work finish asynchronously, so the checks poll through waitFor, which advances the main
 * looper and returns the first non-null answer.
 */
package com.welvarel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welvarel.app.AppRating;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.controller.ControllerAccess;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.home.ControllerHomeActivity;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.State;
import com.welvarel.data.Type;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.entry.EntryActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home and "Your cameras" from the app's start: the list of the cameras in the database, reorder,
 * remove, the inline notices, the rating card, sharing the app and the debug menu.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class YourCamerasTest {

    @Test
    public void homeListsTheCamerasAndReorderAndRemoveChangeTheDatabase() throws Exception {
        Application app = start();
        // camera() sets no name, so each card shows its model, "IP2M-841 " plus the given word,
        // and every check below compares models.
        CameraServiceApi cameras = addCameras(camera("cam-a", "Porch", State.ADDED), camera("cam-b", "Garden", State.ADDED));
        Activity home = launchHome(app);
        TabLayout tabs = (TabLayout) home.findViewById(R.id.home_tab_layout);
        assertEquals("features.properties switches on all three tabs", 3, tabs.getTabCount());
        // The selected tab must be "Your cameras", so that cameraList reads the cameras list and
        // not another tab's.
        assertEquals(app.getString(R.string.home_your_cameras), tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        RecyclerView list = cameraList(home);
        // No order is saved yet, so the two cards are compared as a sorted pair and not by
        // position.
        assertEquals(2, list.getChildCount());
        String first = name(list.getChildAt(0));
        String second = name(list.getChildAt(1));
        assertEquals("[IP2M-841 Garden, IP2M-841 Porch]", sorted(first, second));

        // Dragging the top card below the other is what saves a user_order for both rows.
        drag(list, list.getChildAt(0), list.getChildAt(1));
        // Polls until the repository returns the rows with user_order 1 then 2; returning null
        // keeps waitFor looping.
        List<DiscoveredCamera> saved = waitFor(() -> {
            List<DiscoveredCamera> all = cameras.getDiscoveredCameras(false).toBlocking().first();
            return all.get(0).getUserOrder() == 1 && all.get(1).getUserOrder() == 2 ? all : null;
        });
        // After the swap the card that was second on screen holds order 1.
        assertEquals(second, saved.get(0).getCameraModel());
        assertEquals(first, saved.get(1).getCameraModel());
        assertEquals(second, name(list.getChildAt(0)));

        // The top card is now the one that was second, so removing it should leave the one that
        // was first.
        list.getChildAt(0).findViewById(R.id.discovered_camera_remove_image_button).performClick();
        // The removal reaches the database asynchronously, so the test waits for exactly one row.
        List<DiscoveredCamera> left = waitFor(() -> {
            List<DiscoveredCamera> all = cameras.getDiscoveredCameras(false).toBlocking().first();
            return all.size() == 1 ? all : null;
        });
        assertEquals(first, left.get(0).getCameraModel());
        // The list redraws after the database changes, so this waits separately for a single card.
        waitFor(() -> list.getChildCount() == 1 ? true : null);
        assertEquals(first, name(list.getChildAt(0)));
    }

    /**
     * Native graphics mode is needed for View.draw to produce real pixels that getPixel can read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void configuredCamerasCardsShowTheirSnapshotsAndAFailedOneOffersRetry() throws Exception {
        StandInHosts.start();
        Application app = start();
        CameraServiceApi cameras = ControllerAccess.component().getEventManager();
        // Each row is an id, a name and a third value passed to the setup; only Attic's third
        // value differs, and Attic is the card expected to offer retry.
        String[][] configured = {{"cam-1", "Porch", "admin"}, {"cam-2", "Garden", "admin"}, {"cam-3", "Attic", "wrong"}};
        for (int i = 0; i < configured.length; i++) {
            String[] camera = configured[i];
            MotionAlertsTest.addCamera(camera[0], camera[1], camera[2], "OFF");
            // the setup's last step stores the camera's snapshot URL
            cameras.updateSnapshotUri(camera[0]).await();
            // the order that a drag saves; else cameras stored in different seconds come newest first
            AppHelpersKt.getViewUtils().getFileStore().update("discovered_camera", CameraSetupTest.values("user_order", String.valueOf(i + 1)), "camera_id = ?", camera[0]).toBlocking().first();
        }
        RecyclerView list = cameraList(launchHome(app));
        // Only Porch and Garden are awaited, because Attic may lie below the rows that are laid
        // out; it is looked up after scrolling.
        Map<String, View> loaded = waitFor(() -> {
            Map<String, View> named = namedCards(list);
            return named.containsKey("Porch") && named.containsKey("Garden") ? named : null;
        });
        for (View card : loaded.values()) {
            assertEquals(View.GONE, card.findViewById(R.id.video_item_no_retry_text).getVisibility());
            // the snapshot as the card draws it: the stand-in camera's frame has its dark blue background there
            View snapshot = card.findViewById(R.id.video_item_snapshot_drawee_view);
            // The bitmap takes the view's laid-out size; a width or height of 0 would make
            // createBitmap throw IllegalArgumentException.
            Bitmap drawn = Bitmap.createBitmap(snapshot.getWidth(), snapshot.getHeight(), Bitmap.Config.ARGB_8888);
            snapshot.draw(new Canvas(drawn));
            // Samples a point just inside the bottom-left corner, 2 px from the left edge and 3 px
            // from the bottom.
            int pixel = drawn.getPixel(2, drawn.getHeight() - 3);
            // Passes when the summed channel distance from (20, 40, 70) is under 30; for example
            // (25, 38, 80) gives 5 + 2 + 10 = 17 and passes. On failure the message shows the
            // pixel in hex.
            assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - 20) + Math.abs(Color.green(pixel) - 40) + Math.abs(Color.blue(pixel) - 70) < 30);
        }
        // Position 2 is Attic, the third row by the saved order.
        list.scrollToPosition(2);
        View attic = waitFor(() -> namedCards(list).get("Attic"));
        // isShown also requires every ancestor to be visible, not only the text view itself.
        assertTrue(attic.findViewById(R.id.video_item_no_retry_text).isShown());
    }

    /** The cards on screen that show their camera's name, by name. */
    static Map<String, View> namedCards(RecyclerView list) {
        // A LinkedHashMap keeps the cards in child order; if two cards show the same name, the
        // later card replaces the earlier one.
        Map<String, View> named = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.video_item_name_text);
            // Skips children that lack the name view or hide it.
            if (name != null && name.isShown()) named.put(name.getText().toString(), list.getChildAt(i));
        }
        return named;
    }

    @Test
    public void settingUpACameraFromAnotherNetworkOffersWifiSettings() throws Exception {
        Application app = start();
        addCameras(camera("cam-a", "Porch", State.ADDED));
        Activity home = launchHome(app);
        cameraList(home).getChildAt(0).findViewById(R.id.discovered_camera_setup_button).performClick();
        ShadowLooper.idleMainLooper();
        // The setup click is expected to open an AlertDialog; getLatestDialog returns the most
        // recent one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.find_cameras_dialog_setup_different_network_title), title(dialog));
        // The positive button is expected to start the system Wi-Fi settings screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void portCheckErrorCardOpensTheUpnpHelp() throws Exception {
        Application app = start();
        // A camera stored in ERROR_PORT_CHECK should show the failed-test text on its card.
        CameraServiceApi cameras = addCameras(camera("cam-a", "Porch", State.ERROR_PORT_CHECK));
        Activity home = launchHome(app);
        View card = cameraList(home).getChildAt(0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.video_item_testing_failed_text).getVisibility());
        card.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button opens the help page, and the camera's state should change as well.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("http://help.example/upnphelp", shadowOf(app).getNextStartedActivity().getDataString());
        // Returns null while the state is still ERROR_PORT_CHECK, so the wait ends on the first
        // different state, which must be the dismissed one.
        assertEquals(State.ERROR_PORT_CHECK_DISMISSED, waitFor(() -> {
            State state = cameras.getDiscoveredCamera("cam-a", false).toBlocking().first().getState();
            return state == State.ERROR_PORT_CHECK ? null : state;
        }));
    }

    @Test
    public void inlineNoticeShowsTheNewestCurrentMessageUntilItIsClosed() throws Exception {
        Application app = start();
        // Windows are set relative to now, so they are current whenever the test runs.
        long now = System.currentTimeMillis();
        // m1 and m2 share one window, m3's window has ended, and m4 targets "2.6.x"; the test
        // expects m2 first and m1 once m2 is closed, and never m3 or m4.
        message("m1", "Old news", now - TimeUnit.DAYS.toMillis(1), now + TimeUnit.DAYS.toMillis(1), null);
        message("m2", "New firmware", now - TimeUnit.DAYS.toMillis(1), now + TimeUnit.DAYS.toMillis(1), "2.7.x");
        message("m3", "Expired", now - TimeUnit.DAYS.toMillis(2), now - TimeUnit.DAYS.toMillis(1), null);
        message("m4", "For an older app", now - TimeUnit.DAYS.toMillis(1), now + TimeUnit.DAYS.toMillis(1), "2.6.x");
        addCameras(camera("cam-a", "Porch", State.ADDED), camera("cam-b", "Garden", State.ADDED));
        Activity home = launchHome(app);
        RecyclerView list = cameraList(home);
        View notice = waitFor(() -> findView(list, R.id.element_inline_message_title_text));
        assertEquals("New firmware", ((TextView) notice).getText().toString());

        list.findViewById(R.id.element_inline_message_close_button).performClick();
        waitFor(() -> findView(list, R.id.element_inline_message_title_text) == null ? true : null);
        // The dismissed key is kept in the store, which is why m2 stays hidden on the next launch.
        assertEquals("[m2]", ControllerAccess.component().getStore().getUserDismissInlineNotifications().toString());

        // A fresh home screen reads the stored dismissal and shows the remaining current notice.
        RecyclerView again = cameraList(launchHome(app));
        View next = waitFor(() -> findView(again, R.id.element_inline_message_title_text));
        assertEquals("Old news", ((TextView) next).getText().toString());
    }

    @Test
    public void ratingCardOpensTheStoreOnLoveAndFeedbackOnHate() throws Exception {
        Application app = start();
        addCameras(camera("cam-a", "Porch", State.ADDED), camera("cam-b", "Garden", State.ADDED));
        // Five launches meets the launch threshold that the next test checks.
        for (int i = 0; i < 5; i++) ControllerAccess.component().getSessionManager().incrementLaunchCount();
        RecyclerView list = cameraList(launchHome(app));
        // Three minutes of looper time goes past the two minutes of use that the card also needs.
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        waitFor(() -> findView(list, R.id.element_app_rating_love_button)).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.app_rating_rate_us_title), title(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        // Once the store is opened, the card leaves the list.
        assertNull(findView(list, R.id.element_app_rating_love_button));

        // Clearing the shown flag lets the card return on the same list, so the "hate" path can be
        // tested too.
        ControllerAccess.component().getActions().setAppRatingShown(false);
        waitFor(() -> findView(list, R.id.element_app_rating_sucks_button)).performClick();
        ShadowLooper.idleMainLooper();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.app_rating_hate_us_title), title(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("feedback", shadowOf(app).getNextStartedActivity().getData().getHost());
    }

    @Test
    public void ratingCardWaitsForFiveLaunchesAndTwoMinutesOfUse() throws Exception {
        Application app = start();
        addCameras(camera("cam-a", "Porch", State.ADDED), camera("cam-b", "Garden", State.ADDED));
        AppRating rating = ControllerAccess.component().getSessionManager();
        for (int i = 0; i < 4; i++) rating.incrementLaunchCount();
        RecyclerView list = cameraList(launchHome(app));
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        // Four launches plus one minute is not enough.
        assertNull("four launches", ratingCardAfterAPoll(list));
        rating.incrementLaunchCount();
        // Five launches with about one minute of use is still not enough.
        assertNull("one minute of use", ratingCardAfterAPoll(list));
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        // A second minute passes the time threshold, so the card appears.
        assertNotNull(waitFor(() -> findView(list, R.id.element_app_rating_love_button)));

        // a version name without three numbers is no upgrade; time outside a session is no use,
        // and an ended session counts once
        AppRating.AppRatingManager manager = new AppRating.AppRatingManager(new AppPreferences(app.getSharedPreferences(AppPreferences.getPreferencesName(), 0)));
        manager.checkForUpgrade("2.7", "2.7.3");
        // Per the comment above, "2.7" has no three numbers and is no upgrade; this call, with
        // three-number versions, is one.
        manager.checkForUpgrade("2.6.0", "2.7.3");
        for (int i = 0; i < 5; i++) manager.incrementLaunchCount();
        // Five launches alone do not show the rating without a session.
        assertFalse("two minutes before the session", manager.shouldShowRating());
        manager.startAppOpened();
        // 70 s of a session stays under the two minutes needed.
        ShadowLooper.idleMainLooper(70, TimeUnit.SECONDS);
        manager.endAppOpened();
        assertFalse("a session of 70 s", manager.shouldShowRating());
    }

    /** The list asks for the rating card every 2 s (of real time). */
    static View ratingCardAfterAPoll(RecyclerView list) throws Exception {
        // Sleeps 2.5 s of real time, longer than the 2 s poll, and then a short looper idle
        // delivers the poll's result.
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return findView(list, R.id.element_app_rating_love_button);
    }

    @Test
    public void shareOpensATextChooserWithTheLink() throws Exception {
        Application app = start();
        Activity home = launchHome(app);
        // Returns true only when the menu handled the share item.
        assertTrue(toolbar(home).getMenu().performIdentifierAction(R.id.action_share, 0));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared text must contain "apn=" followed by the package name; on failure the message
        // shows the whole text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("apn=" + app.getPackageName()));
    }

    @Test
    public void debugMenuOffersClearPreferences() throws Exception {
        Application app = start();
        Activity home = launchHome(app);
        Toolbar toolbar = toolbar(home);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_debug_clear_preferences));
        // The debug item is handled but starts no activity, which the next line checks.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_debug_clear_preferences, 0));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A camera as discovery finds it; the list shows its model when it has no name. */
    static DiscoveredCamera camera(String id, String name, State state) {
        // Every camera made here shares the same address fields, so only the id, model and state
        // tell them apart.
        return DiscoveredCamera.Companion.create(id, "AMCREST", "IP2M-841 " + name, "192.168.1.20", "255.255.255.0",
                "192.168.1.1", "192.168.1.1", "80", "80", state, Type.AUTOMATIC);
    }

    /** Puts the cameras into the database through the app's repository (insert or replace). */
    static CameraServiceApi addCameras(DiscoveredCamera... add) {
        CameraServiceApi cameras = ControllerAccess.component().getEventManager();
        // toBlocking().first() waits for each insert, so the rows exist before the home screen
        // loads its list.
        for (DiscoveredCamera camera : add) cameras.insertOrReplaceCamera(camera).toBlocking().first();
        return cameras;
    }

    /** A notice in the Firebase messaging table, as the console writes it, for app versions that match version. */
    static void message(String key, String title, long from, long to, String version) {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("title", title);
        value.put("message", title + " text");
        // Dates go through DateUtils so they come out in the format the app parses.
        value.put("fromDate", DateUtils.INSTANCE.format(new Date(from)));
        value.put("toDate", DateUtils.INSTANCE.format(new Date(to)));
        value.put("enabled", true);
        value.put("platform", "android");
        // With a null version, the "version" key is left out rather than stored as null.
        if (version != null) value.put("version", version);
        // Writing under the key replaces any notice already stored under the same key.
        ControllerAccess.component().getFirebaseService().getMessagingTable().child(key).setValue(value);
    }

    static Application start() throws Exception {
        Application app = Screens.start();
        // With onboarding marked as seen, the launcher opens home directly, which launchHome
        // asserts.
        new AppPreferences(app.getSharedPreferences(AppPreferences.getPreferencesName(), 0)).setOnboardingSeen(true);
        return app;
    }

    /** Starts the launcher and the home screen it opens. */
    static Activity launchHome(Application app) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Robolectric.buildActivity(EntryActivity.class, launcher).setup();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Fails early if the launcher opened anything other than the home activity.
        assertEquals(ControllerHomeActivity.class.getName(), app.getPackageManager().queryIntentActivities(next, 0).get(0).activityInfo.name);
        // visible() attaches the window, so cards get a size and isShown and draw behave as on a
        // device.
        Activity home = Robolectric.buildActivity(ControllerHomeActivity.class, next).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    static RecyclerView cameraList(Activity home) throws Exception {
        RecyclerView list = (RecyclerView) home.findViewById(R.id.my_cameras_recycler_view);
        // Waits for at least one card; tests that seed no cameras, such as the share and debug
        // tests, must not call this or they time out.
        waitFor(() -> list.getChildCount() > 0 ? true : null);
        return list;
    }

    static Toolbar toolbar(Activity home) {
        return (Toolbar) home.findViewById(R.id.toolbar);
    }

    static String title(Dialog dialog) {
        // The title view carries appcompat's alertTitle id, not an id from the app.
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    static String name(View card) {
        return ((TextView) card.findViewById(R.id.discovered_camera_name_model_text)).getText().toString();
    }

    static String sorted(String... names) {
        // The names are sorted so the comparison does not depend on the order of the cards on
        // screen.
        List<String> list = new ArrayList<>(java.util.Arrays.asList(names));
        java.util.Collections.sort(list);
        return list.toString();
    }

    /**
     * Returns the first match in child order, or null when no laid-out child has the id.
     */
    static View findView(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    /** Long-presses one card and drags it over the other, as a finger would. */
    static void drag(RecyclerView list, View from, View to) {
        // Every event in the gesture reuses this down time, so they form one gesture.
        long down = SystemClock.uptimeMillis();
        // Card positions are relative to the list, and the events go to the list, so both share
        // one coordinate frame.
        float x = from.getLeft() + from.getWidth() / 2f;
        float y = from.getTop() + from.getHeight() / 2f;
        // Ends 10 px past the target's center; for cards at top 0 and 200, each 200 high, y is 100
        // and endY is 310.
        float endY = to.getTop() + to.getHeight() / 2f + 10;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for 1 s of looper time lets the long press start the drag.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = 1; i <= 10; i++) {
            // Ten even steps; with the example above, y moves through 121, 142 and so on up to
            // 310.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (endY - y) * i / 10, 0));
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, endY, 0));
        // Idling after the release lets the drop finish and the new order be saved.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Idles the main looper (100 ms of its clock a round, so that layout passes run) until the check
     * answers non-null, for at most 10 s of background work.
     */
    static <T> T waitFor(Callable<T> check) throws Exception {
        for (int i = 0; i < 100; i++) {
            // Each round advances the looper clock by 100 ms and then sleeps 100 ms of real time,
            // so 100 rounds give about 10 s of background work.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            T result = check.call();
            // A null answer means "not yet", so a check that is true or false returns true or null
            // instead of false.
            if (result != null) return result;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }
}
