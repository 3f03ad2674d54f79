package com.welvarel;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;

import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.camerasettings.CameraPasswordChangeActivity;
import com.welvarel.controller.ui.activities.player.DiscoveredCameraVideoPlayerActivity;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.State;
import com.welvarel.data.Type;
import com.welvarel.di.AppComponent2;
import com.welvarel.io.cameras.CameraParams;
import com.welvarel.ui.activities.entry.EntryActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watching an owned camera live: its card on home opens the player on the stand-in camera's
 * stream, and each control's command reaches the camera.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WatchCameraTest {
    /**
     * Used both as the id the camera is stored under and as the key the password test reads the
     * stored camera back with.
     */
    static final String CAMERA_ID = "02:00:00:00:00:01";
    /**
     * Base URL printed by the camera process; startCamera also cuts the port from its end.
     */
    static String cameraUrl;
    /**
     * Static and shared by all tests, so it must be emptied after each test, which closeAll does.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Closes the screens a test opened, as leaving them would (the player ends its talk connection). */
    @After
    public void closeScreens() {
        closeAll();
    }

    static void closeAll() {
        // Walks back from the last-started screen, so a screen is closed before the one that
        // opened it; activities already destroyed are skipped.
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isDestroyed()) started.get(i).pause().stop().destroy();
        }
        // Cleared so the next test starts with no screens recorded.
        started.clear();
    }

    @Test
    public void cardOpensLiveStreamAndControlsReachCamera() throws Exception {
        Application app = startWithCamera();
        Activity player = openFromHome(app, R.id.video_card_view);
        assertEquals(DiscoveredCameraVideoPlayerActivity.class, player.getClass());
        showSurface(player);
        // The camera process counts frames it served; any nonzero count means the player really
        // pulled the stream. (?s) lets .* span line breaks in the state text.
        waitFor(() -> cameraState().matches("(?s).*\"framesServed\":[1-9].*"));
        // The progress view going away is the player's own sign that playback began.
        waitFor(() -> player.findViewById(R.id.player_progress_view).getVisibility() != View.VISIBLE);

        View left = player.findViewById(R.id.player_controller_ptz_left);
        // Press and hold: the DOWN must reach the camera as a start command before the UP is sent.
        touch(left, MotionEvent.ACTION_DOWN);
        waitFor(() -> cameraState().contains("\"ptz\":\"start Left\""));
        touch(left, MotionEvent.ACTION_UP);
        // The camera records this release as "stop Up", which is the exact string checked here.
        waitFor(() -> cameraState().contains("\"ptz\":\"stop Up\""));

        // The IR picker is opened first so the IR on button can be clicked.
        player.findViewById(R.id.player_controller_btn_ir_picker).performClick();
        player.findViewById(R.id.player_controller_btn_ir_on).performClick();
        waitFor(() -> cameraState().contains("\"Lighting[0][0].Mode\":\"Manual\""));

        // Granted before the snapshot tap and still held for the talk below, so neither action
        // stops at a permission check.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        player.findViewById(R.id.player_controller_btn_snapshot).performClick();
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getString(R.string.app_name));
        // Exactly one .jpg must be in Pictures/<app name>, so the folder has to start empty.
        waitFor(() -> album.list() != null && album.list().length == 1 && album.list()[0].endsWith(".jpg"));

        // Talking starts once the talk connection made when the camera loaded is up.
        View talk = player.findViewById(R.id.player_controller_push_to_talk);
        // A press before the talk connection is up may send nothing, so up to five press/release
        // rounds are tried, each waiting at most 20 checks (about two seconds) for an audio post.
        Callable<Boolean> posted = () -> cameraState().matches("(?s).*\"audioPosts\":[1-9].*");
        for (int attempt = 0; attempt < 5 && !posted.call(); attempt++) {
            touch(talk, MotionEvent.ACTION_DOWN);
            within(20, posted);
            touch(talk, MotionEvent.ACTION_UP);
        }
        // Checked again after the loop, since the last round can end before its post arrives.
        assertTrue("no talk reached the camera", posted.call());
    }

    @Test
    public void defaultPasswordWarningLeadsToChangingIt() throws Exception {
        Application app = startWithCamera();
        Map<String, Object> config = new HashMap<>();
        config.put("defaultUserPass", "admin:admin");
        // Writes a config entry giving admin:admin as the default credentials under
        // AMCREST/DEFAULT/ANYMODEL; it is set before the player opens so the player finds it.
        AppHelpersKt.getViewUtils().getFirebaseService().getConfigTable().child("AMCREST").child("DEFAULT").child("ANYMODEL").setValue(config);
        Activity player = openFromHome(app, R.id.video_card_view);
        showSurface(player);
        // The warning comes up as a dialog; its positive button leads to the password change
        // screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's start request be recorded before next() reads it.
        ShadowLooper.idleMainLooper();
        Activity change = next(app);
        assertEquals(CameraPasswordChangeActivity.class, change.getClass());

        // Both validation errors, same password and mismatch, appear on this one layout.
        TextInputLayout newPassword = change.findViewById(R.id.change_default_password_input_layout);
        ((EditText) change.findViewById(R.id.change_default_password_edit_text)).setText("admin");
        ((EditText) change.findViewById(R.id.change_default_password_confirmation_edit_text)).setText("admin");
        // Saving the current password "admin" must be refused with the same-password message.
        change.findViewById(R.id.action_save).performClick();
        waitFor(() -> newPassword.getError() != null);
        assertEquals(change.getString(R.string.setup_camera_change_password_validation_same_password), newPassword.getError().toString());

        ((EditText) change.findViewById(R.id.change_default_password_edit_text)).setText("s3cret");
        ((EditText) change.findViewById(R.id.change_default_password_confirmation_edit_text)).setText("s3cert");
        change.findViewById(R.id.action_save).performClick();
        // A mismatched confirmation must switch the error to the mismatch message.
        waitFor(() -> newPassword.getError() != null && newPassword.getError().toString().equals(change.getString(R.string.setup_camera_change_password_validation_confirmation_dont_match)));
        // The refused saves sent nothing: the camera still holds its old password.
        assertTrue(cameraState().contains("\"password\":\"admin\""));
        assertEquals(change.getString(R.string.setup_camera_change_password_validation_confirmation_dont_match), newPassword.getError().toString());

        ((EditText) change.findViewById(R.id.change_default_password_confirmation_edit_text)).setText("s3cret");
        change.findViewById(R.id.action_save).performClick();
        // A valid pair finishes the screen, with RESULT_OK checked next.
        waitFor(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertTrue(cameraState().contains("\"password\":\"s3cret\""));
        // Read back from the app's store, showing the new password was saved by the app and not
        // only on the camera.
        assertEquals("s3cret", AppHelpersKt.getViewUtils().getEventManager().getDiscoveredCamera(CAMERA_ID, false).toBlocking().first().getPassword());
    }

    /**
     * The app's start with onboarding seen and the stand-in camera stored as the setup leaves it:
     * found, logged in with its credentials, its snapshot URL set.
     */
    static Application startWithCamera() throws Exception {
        // Order matters: the camera process must be up first, because its port goes into the
        // record stored below.
        StandInHosts.start();
        String port = startCamera();
        Application app = Screens.start();
        // Marked seen so the launcher goes to home rather than onboarding.
        new AppPreferences(app.getSharedPreferences(AppPreferences.getPreferencesName(), 0)).setOnboardingSeen(true);
        AppComponent2 component = AppHelpersKt.getViewUtils();
        // Stored as a COMPLETE manual camera whose address fields all point at the camera host and
        // whose two port fields both take the process's port; first() blocks until the insert is
        // done.
        DiscoveredCamera camera = component.getEventManager().insertOrReplaceCamera(DiscoveredCamera.Companion.create(CAMERA_ID, "AMCREST", "IP2M-841",
                StandInHosts.CAMERA_HOST, "255.255.255.0", StandInHosts.CAMERA_HOST, StandInHosts.CAMERA_HOST,
                port, port, State.COMPLETE, Type.MANUAL)).toBlocking().first();
        // Logs in with admin/admin; last() blocks until the whole state refresh has run.
        component.getScriptPlayer().refreshStateWith(camera, CameraParams.create("admin", "admin", StandInHosts.CAMERA_HOST, port)).toBlocking().last();
        // await() blocks until the snapshot URI is saved, so each test starts with it in place.
        component.getEventManager().updateSnapshotUri(CAMERA_ID).await();
        return app;
    }

    /**
     * A stand-in camera of this test's own (its own process and free port), so what the test
     * changes on it (a password, a name) reaches no other test. Returns its port.
     */
    static String startCamera() throws Exception {
        // Runs standin.Camera from the compiled test classes in its own JVM; camera.port=0 lets
        // the OS pick a free port, and stderr is merged so the first output line can be read.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                new File("target/test-classes").getAbsolutePath(), "standin.Camera", "camera.port=0").redirectErrorStream(true).start();
        // The process is destroyed only when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Blocks until the camera prints its first line, which must carry its URL.
        String line = new java.io.BufferedReader(new java.io.InputStreamReader(process.getInputStream())).readLine();
        cameraUrl = line.replaceAll(".*(http://[^ ]*?)/? .*", "$1");
        // Drops everything up to the last colon, leaving the port, "4321" in the example above.
        return cameraUrl.replaceAll(".*:", "");
    }

    static String cameraState() throws Exception {
        return StandInHosts.state(cameraUrl);
    }

    /** Launches the app to home and taps the view with the given id on the camera's card. */
    static Activity openFromHome(Application app, int cardViewId) throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher screen is recorded too, so closeAll closes it.
        started.add(Robolectric.buildActivity(EntryActivity.class, launcher).setup());
        ShadowLooper.idleMainLooper();
        Activity home = next(app);
        // The card exists only once home has loaded the camera, which can take several looper
        // turns.
        waitFor(() -> home.findViewById(cardViewId) != null);
        home.findViewById(cardViewId).performClick();
        ShadowLooper.idleMainLooper();
        return next(app);
    }

    /** Starts the activity the app last asked for. */
    static Activity next(Application app) throws Exception {
        // Consumes a recorded start request; resolving it through the package manager also handles
        // intents with no explicit class.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        String name = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
        // setup() drives the activity through create, start, resume and visible, so the returned
        // screen is live.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
        started.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * The platform's part: lays the screen out and hands the player's texture view its surface,
     * as the window compositor does once the view is drawn.
     */
    static void showSurface(Activity player) throws Exception {
        View root = player.getWindow().getDecorView();
        // Measured and laid out at a fixed 480x800 so every view gets a size, as a window would
        // give it.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // The texture view may be added only after the layout, so it is waited for.
        waitFor(() -> textureView(root) != null);
        TextureView texture = textureView(root);
        SurfaceTexture surface = new SurfaceTexture(0);
        texture.setSurfaceTexture(surface);
        // The listener is called by hand with a 480x270 size, as drawing the view would, so the
        // player starts rendering to the surface.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 480, 270);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search returning the first TextureView found, or null when there is none.
     */
    private static TextureView textureView(View view) {
        if (view instanceof TextureView) return (TextureView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextureView found = textureView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static void touch(View view, int action) {
        // Touch at (1,1) inside the view. DOWN and UP come as separate calls, so a hold lasts as
        // long as the test waits between them.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        // The dispatched event is returned to the pool.
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // 100 tries 100 ms apart: about ten seconds plus the time the checks themselves take.
        assertTrue("timed out", within(100, condition));
    }

    /** Idles the main looper until the condition holds, checking it the given number of times 100 ms apart. */
    static boolean within(int tries, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < tries; i++) {
            // Idled before each check so results posted to the main thread land first; the sleep
            // gives other threads time to do their work.
            ShadowLooper.idleMainLooper();
            if (condition.call()) return true;
            Thread.sleep(100);
        }
        // False after the last try, so the caller decides; the talk loop retries instead of
        // failing.
        return false;
    }
}
