package com.welvarel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.MatrixCursor;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.controller.ui.activities.alert.AlertOnboardingActivity;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.ui.activities.ActivityNavigator;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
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
    private static final String CAMERA_ID = "02:00:00:00:00:01";
    private Application app;
    private Activity home;

    @Before
    public void start() throws Exception {
        StandInHosts.start();
        StartApp.hostNativeLibraries();
        app = RuntimeEnvironment.getApplication();
        StartApp.installProviders(app);
        PlayStore.install(app);
        new AppPreferences(app.getSharedPreferences(AppPreferences.getPreferencesName(), 0)).setOnboardingSeen(true);
        addCamera();
        home = follow(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()));
    }

    @Test
    public void learnAndBuyIsRefusedWithoutPayment() throws Exception {
        new ActivityNavigator(home).openAlertOnboarding(CAMERA_ID, "Camera Settings");
        Activity onboarding = follow(null);
        assertEquals(AlertOnboardingActivity.class, onboarding.getClass());
        ViewPager pager = onboarding.findViewById(id("alert_onboarding_view_pager"));
        for (int page = 0; page < 3; page++) {
            click(onboarding, "alert_onboarding_next_button");
        }
        assertEquals(3, pager.getCurrentItem());
        TextView price = (TextView) waitForView(onboarding, "alert_onboarding_price_text", v -> ((TextView) v).getText().toString().contains("$9.99"));
        assertTrue(price.getText().toString(), price.getText().toString().contains("per year"));
        click(onboarding, "alert_onboarding_price_yes_button");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(id("alert_billing_cancelled", "string")), ShadowToast.getTextOfLatestToast());
        assertFalse(StandInHosts.state(StandInHosts.BACKEND).contains("basic_alerts_v1_yearly"));
    }

    // --- helpers ---

    private void addCamera() {
        String[] columns = {"camera_id", "camera_manufacturer", "camera_model", "camera_version", "camera_ip_address",
                "camera_ip_address_external", "port", "port_external", "port_media", "camera_username", "camera_password",
                "name", "location", "state", "type", "motion_detection_state"};
        MatrixCursor cursor = new MatrixCursor(columns);
        String host = StandInHosts.CAMERA_HOST, port = String.valueOf(StandInHosts.CAMERA_PORT);
        cursor.addRow(new Object[]{CAMERA_ID, "AMCREST", "IP2M-841", null, host, host, port, port, port, "admin", "admin",
                "Porch", "Home", "ADDED", "MANUAL", "OFF"});
        cursor.moveToFirst();
        DiscoveredCamera camera = DiscoveredCamera.Companion.cursor(cursor);
        AppHelpersKt.getViewUtils().getEventManager().saveDiscoveredCameras(Collections.singletonList(camera)).await();
    }

    private int id(String name) {
        return id(name, "id");
    }

    private int id(String name, String type) {
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    private void click(Activity activity, String viewId) throws Exception {
        View v = waitForView(activity, viewId, View::isShown);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private View waitForView(Activity activity, String viewId, java.util.function.Predicate<View> ready) throws Exception {
        View[] found = new View[1];
        waitFor(() -> {
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            found[0] = findShown(root, id(viewId));
            return found[0] != null && ready.test(found[0]);
        });
        return found[0];
    }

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
        for (int hop = 0; hop < 8; hop++) {
            if (intent == null) intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) break;
            String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
            last = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper();
            intent = null;
        }
        assertNotNull(last);
        return last;
    }
}
