package com.welvarel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.find.FindCamerasActivity;
import com.welvarel.controller.ui.activities.home.ControllerHomeActivity;
import com.welvarel.ui.activities.entry.EntryActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finding cameras on the Wi-Fi network (issue 12), from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FindCamerasTest {

    /**
     * Home's add button opens the find screen, which shows the Wi-Fi network; its "Find cameras"
     * returns to home, which searches the network (UPnP and WS-Discovery, sent to the stand-in
     * camera) while a progress dialog shows. The stand-in answers from loopback, which the app's
     * WS-Discovery rule does not accept (an ONVIF address on a private LAN and a MAC address in
     * the ARP table), so the search ends at the finders' timeouts with the list still empty.
     */
    @Test
    public void findScreenSearchesTheWifiFromHome() throws Exception {
        List<String> log = Collections.synchronizedList(new ArrayList<String>());
        Timber.plant(new Timber.Tree() {
            @Override protected void log(int priority, String tag, String message, Throwable t) {
                log.add(message);
            }
        });
        StandInHosts.start();
        Application app = start();
        long t0 = System.currentTimeMillis();
        DeviceWifi.join(app);
        System.out.println("TIMING join " + (System.currentTimeMillis() - t0));
        Activity home = launchToHome(app);

        home.findViewById(R.id.my_cameras_empty_add_button).performClick();
        ShadowActivity.IntentForResult find = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(FindCamerasActivity.class.getName(), resolve(app, find.intent));
        Activity findScreen = Robolectric.buildActivity(FindCamerasActivity.class, new Intent(find.intent)).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(findScreen.getWindow().getDecorView()).toString(), texts(findScreen.getWindow().getDecorView()).contains("\"" + DeviceWifi.SSID + "\""));

        findScreen.findViewById(R.id.find_cameras_search_button).performClick();
        assertTrue(findScreen.isFinishing());
        shadowOf(home).receiveResult(find.intent, shadowOf(findScreen).getResultCode(), shadowOf(findScreen).getResultIntent());
        ShadowLooper.idleMainLooper();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue("a progress dialog shows while searching", progress != null && progress.isShowing());
        for (long end = System.currentTimeMillis() + 30_000; progress.isShowing() && System.currentTimeMillis() < end; Thread.sleep(100)) {
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the search ended", !progress.isShowing());
        System.out.println("TIMING all " + (System.currentTimeMillis() - t0));
        System.out.println("LOG " + log);
        assertTrue(log.toString(), log.stream().anyMatch(m -> m.startsWith("Found WS-Discovery") && m.contains("onvif://www.onvif.org/name/Amcrest")));
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyView).getVisibility());
    }

    static Application start() throws Exception {
        StartApp.hostNativeLibraries();
        Application app = RuntimeEnvironment.getApplication();
        StartApp.installProviders(app);
        return app;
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

    static Activity open(Application app, Intent intent) {
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(resolve(app, intent)).asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static String resolve(Application app, Intent intent) {
        return app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }
}
