/*
 * Robolectric tests that start the app from its manifest and check which screen the launcher
 * activity opens. With nothing saved it opens onboarding, and once the onboarding flag is in the
 * app's preferences it opens home. Both tests go through start, which also checks the application
 * class the manifest names, and then launch. launch resolves the launcher intent, runs
 * EntryActivity and then builds and sets up whichever activity EntryActivity asked to start.
 */
package com.welvarel;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.controller.app.OwlrControllerApplication;
import com.welvarel.controller.ui.activities.home.ControllerHomeActivity;
import com.welvarel.controller.ui.activities.onboarding.OnBoardingActivity;
import com.welvarel.ui.activities.entry.EntryActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start through the manifest: its application is created, and the launcher routes to
 * onboarding on a first start and to home once onboarding was seen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @Test
    public void firstStartOpensOnboarding() throws Exception {
        assertEquals(OnBoardingActivity.class.getName(), launch(start()));
    }

    @Test
    public void startAfterOnboardingOpensHome() throws Exception {
        Application app = start();
        // Must run between start and launch: the flag is written to the preferences file named by
        // AppPreferences.getPreferencesName(), so EntryActivity finds onboarding already seen.
        new AppPreferences(app.getSharedPreferences(AppPreferences.getPreferencesName(), 0)).setOnboardingSeen(true);
        assertEquals(ControllerHomeActivity.class.getName(), launch(app));
    }

    private static Application start() throws Exception {
        Application app = Screens.start();
        // Fails early if the manifest names another application class, before any screen is
        // opened.
        assertEquals(OwlrControllerApplication.class, app.getClass());
        return app;
    }

    /** Starts the launcher activity, then opens the screen it asked for and returns its class name. */
    private static String launch(Application app) throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Proves the manifest declares EntryActivity as the launcher; only the first match is
        // looked at.
        assertEquals(EntryActivity.class.getName(), found.get(0).activityInfo.name);
        Robolectric.buildActivity(EntryActivity.class, launcher).setup();
        // Runs what EntryActivity posted to the main looper, so a start it defers is recorded
        // before the next line reads it.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the launcher opened nothing", next);
        // The started intent is resolved through the package manager instead of read for a
        // component, so an implicit intent works too; building the activity then proves the screen
        // can actually be created.
        String name = app.getPackageManager().queryIntentActivities(next, 0).get(0).activityInfo.name;
        assertNotNull(Robolectric.buildActivity(Class.forName(name).asSubclass(android.app.Activity.class), next).setup().get());
        return name;
    }
}
