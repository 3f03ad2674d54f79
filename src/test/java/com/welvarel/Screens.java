package com.welvarel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.home.ControllerHomeActivity;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.NetworkState;
import com.welvarel.data.State;
import com.welvarel.data.Type;
import com.welvarel.ui.activities.entry.EntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A user's steps through the app's screens, for the job tests. */
final class Screens {
    private Screens() {
    }

    static Application start() throws Exception {
        StartApp.hostNativeLibraries();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.installProviders(app);
        // the data an earlier test stored in Firebase's stand-in (one tree per process), such as a camera config, is not this test's
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("/").removeValue();
        return app;
    }

    /** The next screen the app asked for. */
    static Intent next(Application app) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the app opened nothing", intent);
        return intent;
    }

    /** The launcher, then onboarding's "Skip", then home. */
    static Activity launchToHome(Application app) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Robolectric.buildActivity(EntryActivity.class, launcher).setup();
        ShadowLooper.idleMainLooper();
        Activity onboarding = open(app, shadowOf(app).getNextStartedActivity());
        onboarding.findViewById(R.id.onboarding_negative_button).performClick();
        ShadowLooper.idleMainLooper();
        Activity home = open(app, shadowOf(app).getNextStartedActivity());
        assertEquals(ControllerHomeActivity.class, home.getClass());
        return home;
    }

    /** Starts the activity the intent resolves to; a copy of the intent, since the caller may need it for the result. */
    static Activity open(Application app, Intent intent) {
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(resolve(app, intent)).asSubclass(Activity.class), new Intent(intent)).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static String resolve(Application app, Intent intent) {
        return app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
    }

    static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
        ShadowLooper.idleMainLooper();
    }

    /** The texts shown on the screen. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the dialog shown last, or none. */
    static List<String> dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : new ArrayList<String>();
    }

    /** Idles the main looper until the condition holds, for at most 30 seconds. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * A camera found on the Wi-Fi network, stored the way the app stores one (MyCamerasDiscoveryController):
     * the row that AmcrestDiscoverer makes from the stand-in camera's WS-Discovery answer, had the
     * answer come from the LAN. The values are set on the row as the given column/value pairs.
     */
    static DiscoveredCamera storeFoundCamera(NetworkState.Connected.Wifi wifi, String host, Object... columns) {
        String port = String.valueOf(StandInHosts.CAMERA_PORT);
        DiscoveredCamera camera = DiscoveredCamera.Companion.create(CAMERA_ID, "AMCREST", "IP2M-841", "DEFAULT", host,
                "http://" + host + ":" + port, wifi.getSubnetAddress().getHostAddress(), wifi.getGatewayAddress().getHostAddress(),
                "0.0.0.0", wifi.getBssid(), wifi.getGatewayMac(), port, port, State.ADDED, Type.AUTOMATIC);
        ContentValues values = camera.contentValues();
        values.remove("_id");
        for (int i = 0; i < columns.length; i += 2) values.put((String) columns[i], String.valueOf(columns[i + 1]));
        AppHelpersKt.getViewUtils().getFileStore().insert("discovered_camera", values, SQLiteDatabase.CONFLICT_IGNORE).toBlocking().first();
        return stored(CAMERA_ID);
    }

    static final String CAMERA_ID = "02:00:00:00:00:01";

    static DiscoveredCamera stored(String cameraId) {
        return AppHelpersKt.getViewUtils().getEventManager().getDiscoveredCamera(cameraId, false).toBlocking().first();
    }
}
