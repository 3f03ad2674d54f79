package com.welvarel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.MatrixCursor;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ListView;
import android.view.View;
import android.widget.TextView;

import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.controller.ui.activities.alert.AlertOnboardingActivity;
import com.welvarel.controller.ui.activities.alert.AlertSetupActivity;
import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsActivity;
import com.welvarel.controller.ui.activities.player.DiscoveredCameraVideoPlayerActivity;
import com.welvarel.controller.ui.views.PushOnboardingCardView;
import com.welvarel.data.MotionAlertsSettings;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.MDState;
import com.welvarel.ui.activities.ActivityNavigator;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Motion alerts, a paid subscription: learn and buy, set up, manage, and the plan screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MotionAlertsTest {
    /**
     * Ids shaped like MAC addresses; addCamera stores them as camera_id, and the tests look
     * cameras up by them.
     */
    private static final String CAMERA_ID = "02:00:00:00:00:01";
    private static final String SECOND_ID = "02:00:00:00:00:02";
    /** The product id Remote Config names for basic motion alerts (res/xml/remote_config.xml). */
    private static final String PRODUCT = "basic_alerts_v1_yearly";
    /**
     * Set by start() for each test; the resource lookups in id() and the started-intent queue read
     * it.
     */
    private Application app;
    private Activity home;

    @Before
    public void start() throws Exception {
        StandInHosts.start();
        app = Screens.start();
        PlayStore.install(app);
        new AppPreferences(app.getSharedPreferences(AppPreferences.getPreferencesName(), 0)).setOnboardingSeen(true);
        addCamera(CAMERA_ID);
        // This intent names no component, so follow() resolves it through the package manager;
        // home is the last activity in the launch chain.
        home = follow(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()));
    }

    @Test
    public void learnAndBuyIsRefusedWithoutPayment() throws Exception {
        // As a user finds it: the camera's card, its settings, the alerts row.
        click(home, "video_item_settings_button");
        // The settings button only queues the intent; it is checked to resolve to
        // CameraSettingsActivity and then built by hand, so the test owns its lifecycle and tears
        // it down in finally.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraSettingsActivity.class.getName(), PushAlertsTest.activityFor(app, intent));
        ActivityController<CameraSettingsActivity> settings = Robolectric.buildActivity(CameraSettingsActivity.class, intent).setup();
        try {
            click(settings.get(), "camera_settings_alerts_text_button");
            // The alerts row's next screen is queued asynchronously; follow(null) would otherwise
            // find nothing and fail its assertNotNull.
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            Activity onboarding = pricePage(follow(null));
            // With limit -1, split keeps trailing empty pieces, so the length is one more than the
            // number of times PRODUCT appears: text holding it twice gives 3. An equal count
            // afterwards means no purchase reached the backend.
            int purchases = backend().split(PRODUCT, -1).length;
            TextView price = (TextView) waitForView(onboarding, "alert_onboarding_price_text", v -> ((TextView) v).getText().toString().contains("$9.99"));
            assertTrue(price.getText().toString(), price.getText().toString().contains("per year"));
            click(onboarding, "alert_onboarding_price_yes_button");
            waitFor(() -> ShadowToast.getLatestToast() != null);
            // Without a PlayStore.buy, pressing yes is expected to show the billing-cancelled
            // toast, looked up by resource name.
            assertEquals(app.getString(id("alert_billing_cancelled", "string")), ShadowToast.getTextOfLatestToast());
            assertEquals(purchases, backend().split(PRODUCT, -1).length);
        } finally {
            settings.pause().stop().destroy();
        }
    }

    @Test
    public void learnAndBuyWithPaymentGoesOnToSetup() throws Exception {
        // The purchase is set up before the onboarding opens, so the yes button is expected to
        // succeed.
        PlayStore.buy(app, PRODUCT);
        Activity onboarding = openOnboardingPricePage();
        click(onboarding, "alert_onboarding_price_yes_button");
        // The thanks dialog is found by its title text; its positive button is expected to finish
        // the onboarding and queue AlertSetupActivity.
        AlertDialog thanks = waitForDialog("alert_billing_successful_thanks_title");
        thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> onboarding.isFinishing());
        assertEquals(AlertSetupActivity.class, follow(null).getClass());
        assertEquals(PRODUCT, AppHelpersKt.getViewUtils().getStore().getAlertSubscriptionPurchasedProductId());
        // The purchase's product id is expected to reach the backend after the local store has
        // recorded it.
        waitFor(() -> backend().contains("\"productId\":\"" + PRODUCT + "\""));
    }

    @Test
    public void aSubscribersFurtherCameraGoesFromItsAlertsRowToSetupThatArmsItAndStoresTheSettings() throws Exception {
        PlayStore.buy(app, PRODUCT);
        // a further camera: its features (SMTP and MD, from the camera) make it AVAILABLE, as the player loads them
        addCamera(SECOND_ID, "Garden", "admin", "UNKNOWN");
        DiscoveredCamera garden = AppHelpersKt.getViewUtils().getEventManager()
                .getDiscoveredCameraWithFeatures(SECOND_ID, false).toBlocking().first().getDiscoveredCamera();
        assertEquals(MDState.AVAILABLE, garden.getMotionDetectionState());
        new ActivityNavigator(home).openCameraSettingsFor(garden);
        Activity cameraSettings = follow(null);
        click(cameraSettings, "camera_settings_alerts_text_button");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity setup = follow(null);
        assertEquals(AlertSetupActivity.class, setup.getClass());
        // The mistyped-then-valid email path of setUpAlerts runs for this camera too.
        setUpAlerts(setup, "garden@example.com");
        AlertDialog done = waitForDialog("alert_setup_success_title");
        String camera = StandInHosts.cameraState();
        // The camera is expected to have received the mail relay and an enabled motion detector,
        // and the backend the recipient.
        assertTrue(camera, camera.contains("\"Email.Address\":\"smtp.mailrelay.example\""));
        assertTrue(camera, camera.contains("\"MotionDetect[0].Enable\":\"true\""));
        assertTrue(backend(), backend().contains("\"recipient\":\"garden@example.com\""));
        // A one-slot array lets the lambda hand back the settings; errors are swallowed, so a
        // failed read shows as waitFor timing out.
        MotionAlertsSettings[] saved = new MotionAlertsSettings[1];
        AppHelpersKt.getViewUtils().getDeviceManager().getCameraSettings(SECOND_ID)
                .subscribe(settings -> saved[0] = settings.getMotionAlertsSetting(), error -> { });
        waitFor(() -> saved[0] != null);
        assertEquals("garden@example.com", saved[0].getEmailAddress());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(setup.isFinishing());
        // OK opens the camera.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DiscoveredCameraVideoPlayerActivity.class.getName(), PushAlertsTest.activityFor(app, intent));
        ActivityController<DiscoveredCameraVideoPlayerActivity> player = Robolectric.buildActivity(DiscoveredCameraVideoPlayerActivity.class, intent).setup();
        try {
            Toolbar toolbar = player.get().findViewById(id("toolbar"));
            // The title loads asynchronously, so it is polled until it reads the camera's name.
            waitFor(() -> "Garden".contentEquals(String.valueOf(toolbar.getTitle())));
        } finally {
            player.pause().stop().destroy();
        }
    }

    @Test
    public void manageDisarmsAndSnoozes() throws Exception {
        PlayStore.buy(app, PRODUCT);
        // openAlertSetup is called with null as its second argument and starts from home.
        new ActivityNavigator(home).openAlertSetup(CAMERA_ID, null);
        setUpAlerts(follow(null), "porch@example.com");
        waitForDialog("alert_setup_success_title").dismiss();
        new ActivityNavigator(home).openAlertSettings(CAMERA_ID);
        Activity settings = follow(null);
        TextView status = settings.findViewById(id("alert_setting_status_text"));
        waitFor(() -> status.getText().toString().equals(app.getString(id("alert_settings_state_armed", "string"))));
        click(settings, "alert_setting_banner_armed");
        ListView snoozeTimes = waitForDialog("alert_snooze_selector_title").getListView();
        // The first snooze option is picked; the substring check only needs the muteUntil value to
        // start with the digit 1.
        snoozeTimes.performItemClick(snoozeTimes.getChildAt(0), 0, 0);
        waitFor(() -> backend().contains("\"muteUntil\":1"));
        // The switch is clicked once enabled; afterwards the status should read the
        // subscribed-but-not-armed text and the camera's detector should be off.
        waitForView(settings, "alert_setting_motion_detection_switch", View::isEnabled).performClick();
        waitFor(() -> status.getText().toString().equals(app.getString(id("alert_settings_state_valid_sub", "string"))));
        String camera = StandInHosts.cameraState();
        assertTrue(camera, camera.contains("\"MotionDetect[0].Enable\":\"false\""));
        click(settings, "alert_setting_manage_subscriptions_text");
        // Manage subscriptions is expected to open the Play account page.
        assertEquals("https://play.google.com/store/account", String.valueOf(shadowOf(app).getNextStartedActivity().getData()));
    }

    @Test
    public void planScreenShowsTrialAndPriceAndRefusesTheUnpaidSubscription() throws Exception {
        // No purchase is set up here, so the plan screen's final button is expected to end in the
        // cancelled toast while the screen stays open.
        new ActivityNavigator(home).openAlertSubscription(CAMERA_ID);
        Activity plans = follow(null);
        TextView trial = (TextView) waitForView(plans, "alert_sub_text_free_trial", v -> ((TextView) v).getText().toString().contains("1 month"));
        click(plans, "alert_sub_page1_start_button");
        TextView cost = (TextView) waitForView(plans, "alert_sub_page2_cost", v -> ((TextView) v).getText().toString().equals("$9.99"));
        assertEquals(app.getString(id("alert_sub_page1_period_yearly", "string")),
                ((TextView) plans.findViewById(id("alert_sub_page2_time_period"))).getText().toString());
        click(plans, "alert_sub_page2_button");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(id("alert_billing_cancelled", "string")), ShadowToast.getTextOfLatestToast());
        assertFalse(plans.isFinishing());
    }

    @Test
    public void pushPromoCardCarriesThePrice() throws Exception {
        // A deep link with only a package set; follow() resolves it to its activity through the
        // package manager.
        Intent promo = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("owlr://onboarding/push")).setPackage(app.getPackageName());
        Activity push = follow(promo);
        PushOnboardingCardView card = push.findViewById(id("push_onboarding_card_view"));
        waitFor(() -> card.getPriceText().equals("$9.99"));
        click(push, "push_onboarding_close_button");
        assertTrue(push.isFinishing());
    }

    // --- helpers ---

    private Activity openOnboardingPricePage() throws Exception {
        new ActivityNavigator(home).openAlertOnboarding(CAMERA_ID, "Camera Settings");
        return pricePage(follow(null));
    }

    private Activity pricePage(Activity onboarding) throws Exception {
        assertEquals(AlertOnboardingActivity.class, onboarding.getClass());
        // Three next clicks move the pager from index 0 to index 3, the price page.
        for (int page = 0; page < 3; page++) {
            click(onboarding, "alert_onboarding_next_button");
        }
        assertEquals(3, ((ViewPager) onboarding.findViewById(id("alert_onboarding_view_pager"))).getCurrentItem());
        return onboarding;
    }

    /** The setup screens as a user goes through them: a mistyped address first, then a good one. */
    private void setUpAlerts(Activity setup, String email) throws Exception {
        // Waits until the field is shown, since the setup screen may build its steps after
        // opening.
        EditText address = (EditText) waitForView(setup, "alert_setup_email_edit_text", View::isShown);
        address.setText("porch@");
        click(setup, "alert_setup_next_button");
        TextInputLayout layout = setup.findViewById(id("alert_setup_email_input_layout"));
        // "porch@" must be refused with the feedback_error_email text before the valid address is
        // typed.
        assertEquals(app.getString(id("feedback_error_email", "string")), String.valueOf(layout.getError()));
        address.setText(email);
        click(setup, "alert_setup_next_button");
        waitForView(setup, "alert_setup_motion_seekbar", View::isEnabled);
        click(setup, "alert_setup_next_button");
        // The motion step is over once the seekbar is gone from the view tree, as findViewById
        // still finds hidden views.
        waitForView(setup, "alert_setup_next_button", v -> setup.findViewById(id("alert_setup_motion_seekbar")) == null);
        click(setup, "alert_setup_next_button");
    }

    private AlertDialog waitForDialog(String title) throws Exception {
        String text = app.getString(id(title, "string"));
        AlertDialog[] found = new AlertDialog[1];
        waitFor(() -> {
            // Every shown dialog is scanned, and the last showing AlertDialog whose title matches
            // the text wins.
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                TextView t = d.findViewById(android.support.v7.appcompat.R.id.alertTitle);
                if (d instanceof AlertDialog && d.isShowing() && t != null && text.equals(String.valueOf(t.getText()))) found[0] = (AlertDialog) d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Rethrows unchecked so the call can sit inside lambdas and string concatenation.
     */
    private static String backend() {
        try {
            return StandInHosts.state(StandInHosts.BACKEND);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the stand-in camera, named "Porch" at "Home", as the setup leaves it, under the given id. */
    static void addCamera(String cameraId) {
        addCamera(cameraId, "Porch", "admin", "OFF");
    }

    static void addCamera(String cameraId, String name, String password, String motionDetectionState) {
        String[] columns = {"camera_id", "camera_manufacturer", "camera_model", "camera_version", "camera_ip_address",
                "camera_ip_address_external", "port", "port_external", "port_media", "camera_username", "camera_password",
                "name", "location", "state", "type", "motion_detection_state"};
        MatrixCursor cursor = new MatrixCursor(columns);
        String host = StandInHosts.CAMERA_HOST, port = String.valueOf(StandInHosts.CAMERA_PORT);
        cursor.addRow(new Object[]{cameraId, "AMCREST", "IP2M-841", null, host, host, port, port, port, "admin", password,
                name, "Home", "COMPLETE", "MANUAL", motionDetectionState});
        // The cursor starts before its first row, so it must be moved onto the row before it is
        // read.
        cursor.moveToFirst();
        DiscoveredCamera camera = DiscoveredCamera.Companion.cursor(cursor);
        // Blocks until the insert or replace is done, so a second call with the same id replaces
        // the first camera.
        AppHelpersKt.getViewUtils().getEventManager().insertOrReplaceCamera(camera).toBlocking().first();
        cursor.close();
    }

    private int id(String name) {
        return id(name, "id");
    }

    private int id(String name, String type) {
        // Resources are looked up by name in the app's own package; type is "id" or "string".
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    private void click(Activity activity, String viewId) throws Exception {
        View v = waitForView(activity, viewId, View::isShown);
        v.performClick();
        // Idling runs the click's posted work before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    private View waitForView(Activity activity, String viewId, java.util.function.Predicate<View> ready) throws Exception {
        View[] found = new View[1];
        waitFor(() -> {
            View root = activity.getWindow().getDecorView();
            // The decor is measured and laid out at 480 by 800 on every poll, because findShown
            // only accepts views with a width above zero.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            found[0] = findShown(root, id(viewId));
            return found[0] != null && ready.test(found[0]);
        });
        return found[0];
    }

    /**
     * Depth-first search that skips any subtree that is not VISIBLE and returns the first match
     * with a nonzero width.
     */
    private static View findShown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id && view.getWidth() > 0) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = findShown(group.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Bounded polling for background work: idles the main looper until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        // At most 200 polls with 50 ms sleeps, about ten seconds plus idle time, before failing
        // with "timed out".
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Starts the given intent (or the next one the app asked for) and each one it then asks for. */
    private Activity follow(Intent intent) throws Exception {
        Activity last = null;
        // Follows at most eight activities; a chain longer than that stops and returns the eighth.
        for (int hop = 0; hop < 8; hop++) {
            if (intent == null) intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) break;
            // An explicit intent names its class; otherwise the first activity that resolves it is
            // used.
            String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
            // setup() runs create, start and resume, and any intent the new activity starts is
            // followed on the next hop.
            last = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper();
            intent = null;
        }
        // Fails when no activity was started at all.
        assertNotNull(last);
        return last;
    }
}
