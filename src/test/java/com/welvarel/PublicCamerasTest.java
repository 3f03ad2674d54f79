/*
 * End-to-end Robolectric tests that drive the app from the launcher through the home tabs, the add
 * and preview screens, the player and the camera settings. Each test checks both the views and the
 * database rows. startHome resets sign-in and onboarding, then opens home through the entry
 * screen. next turns each intent the app starts into a running activity, and close takes it down.
 * waitFor pumps the main looper against a wall-clock deadline, so the tests can poll for
 * asynchronous results. read and seedWorldCamera reach the database through listeners. card and
 * giveSurfaces hand TextureViews a surface so that stream cards render their names. Database rows
 * outlive a single test, so every camera name carries a System.nanoTime suffix.
 */
package com.welvarel;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.data.CameraConfig;
import com.welvarel.data.NetworkState;
import com.welvarel.di.AppComponent2;
import com.welvarel.di.DaggerServiceUtils;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.firebase.OwlrConfig2;
import com.welvarel.provider.ComponentProvider;
import com.welvarel.ui.activities.addcamera.AddCameraActivity;
import com.welvarel.ui.activities.addcamerapreview.AddCameraPreviewActivity;
import com.welvarel.ui.activities.camerasettings.PublicCameraSettingsActivity;
import com.welvarel.ui.activities.entry.EntryActivity;
import com.welvarel.ui.activities.player.VideoPlayerActivity;
import com.welvarel.video.BitmapReuseDecoder;
import com.welvarel.video.mjpeg.MjpegFrameParser;
import com.welvarel.video.mjpeg.MjpegVideoSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Public cameras from the app's start: browse Discover and Favourites, add a camera by the stand-in
 * camera's MJPEG stream URL, watch one, rename and delete one's own. Firebase is the in-process
 * stand-in (one tree per test JVM, so every test names its cameras apart).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PublicCamerasTest {
    /**
     * Login is carried in the URL's userinfo. The add test builds its refused variants with
     * String.replace on that exact userinfo text, so the replace patterns must match this literal.
     */
    private static final String STREAM = "http://admin:admin@" + StandInHosts.CAMERA_HOST + ":"
            + StandInHosts.CAMERA_PORT + "/cgi-bin/mjpg/video.cgi";
    /**
     * Positions passed to TabLayout.getTabAt, so they follow the tab order of the home layout.
     */
    private static final int TAB_DISCOVER = 1;
    private static final int TAB_FAVOURITES = 2;

    /**
     * Set by startHome, or by Screens.start in the parser test, before any helper that reads it
     * runs.
     */
    private Application app;
    /**
     * The active NetworkInfo saved by setOnline(false), so that setOnline(true) can restore it.
     */
    private NetworkInfo network;

    @Test
    public void discoverListsPublicCamerasAndTheFavouriteToggleNeedsTheNetwork() throws Exception {
        Activity home = startHome();
        // A nanoTime suffix keeps these names apart from rows that earlier tests left in the
        // database.
        String harbour = "Harbour " + System.nanoTime();
        String attic = "Attic " + System.nanoTime();
        // The returned push key is checked later as key + "={", which is how String.valueOf prints
        // that entry inside the favourites map.
        String key = seedWorldCamera(harbour, true);
        seedWorldCamera(attic, false);
        showTab(home, TAB_DISCOVER);
        View card = card(home, harbour);
        // The attic camera has no channels entry, so Discover must leave it out. This check runs
        // after card() has waited for the list to render.
        assertNull("a camera not in the public channel is listed", findText(root(home), attic));

        // While offline, the favourite click must show the failure toast and write nothing.
        setOnline(false);
        card.findViewById(R.id.video_item_favourite_button).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.camera_item_failed_to_favourite_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(read(repository().getFavoriteCamerasTableName()).contains(harbour));

        setOnline(true);
        card.findViewById(R.id.video_item_favourite_button).performClick();
        // The favourite is written asynchronously, so the test polls the table until the entry
        // keyed by the camera's push key appears.
        waitFor(() -> read(repository().getFavoriteCamerasTableName()).contains(key + "={"));
        showTab(home, TAB_FAVOURITES);
        assertNotNull(card(home, harbour));

        // the signed-in account refuses its name, which its email shows, as password
        String name = ((ComponentProvider) app).getPreferences().getString("username", null);
        // The email is the stored username plus a domain that depends on the dev-build flag.
        String email = name + (OwlrConfig2.companion.isDevBuild() ? "@dev.users.example" : "@users.example");
        // The task's exception is cast straight to FirebaseAuthException. Any other failure type,
        // or a successful sign-in, fails the test.
        Exception refused = auth().signInWithEmailAndPassword(email, name).getException();
        assertEquals("ERROR_WRONG_PASSWORD", ((FirebaseAuthException) refused).getErrorCode());
    }

    /**
     * Native graphics lets BitmapFactory decode the camera's real JPEG frames at their true size.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addCameraByStreamUrl() throws Exception {
        Activity home = startHome();
        showTab(home, TAB_FAVOURITES);
        waitFor(() -> home.findViewById(R.id.favourites_add_manually).isShown());
        home.findViewById(R.id.favourites_add_manually).performClick();
        ActivityController<?> addScreen = next(AddCameraActivity.class);
        Activity add = addScreen.get();
        ((EditText) add.findViewById(R.id.add_camera_edit)).setText("camera at home");
        // Text with no URL scheme is rejected on the main thread, so idling the looper once is
        // enough before reading the error.
        add.findViewById(R.id.add_camera_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.add_camera_error_invalid_url), ((TextInputLayout) add.findViewById(R.id.add_camera_input)).getError());
        // the camera refuses the stream without its login, or with a wrong password
        for (String refused : new String[]{STREAM.replace("admin:admin@", ""), STREAM.replace("admin:admin@", "admin:wrong@")}) {
            ((EditText) add.findViewById(R.id.add_camera_edit)).setText(refused);
            add.findViewById(R.id.add_camera_button).performClick();
            waitFor(() -> add.findViewById(R.id.add_camera_button).isEnabled()
                    && findText(root(add), app.getString(R.string.camera_item_invalid_stream_mjpg)) != null);
            assertNull(shadowOf(app).peekNextStartedActivity());
        }
        ((EditText) add.findViewById(R.id.add_camera_edit)).setText(STREAM);
        // This first camera uses the URL typed into the field just above.
        String typed = addThroughPreview(addScreen);

        // a stream URL on the clipboard fills the field when the screen opens
        String pasted = STREAM + "?channel=1&subtype=1";
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("url", pasted));
        // Opens the add screen from the toolbar's menu item this time, not from the favourites
        // button.
        assertTrue(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0));
        addScreen = next(AddCameraActivity.class);
        assertEquals(pasted, ((EditText) addScreen.get().findViewById(R.id.add_camera_edit)).getText().toString());
        String second = addThroughPreview(addScreen);

        String world = read(repository().getWorldCamerasTableName());
        // Replacing "}" with "," lets "streamUri=" + STREAM + "," match a value at the end of the
        // map as well. It also keeps the pasted URL from matching here, because STREAM +
        // "?channel" is not followed by a comma.
        assertTrue(world, world.contains("name=" + typed) && world.replace("}", ",").contains("streamUri=" + STREAM + ",") && world.contains("location=Back yard"));
        assertTrue(world, world.contains("name=" + second) && world.contains("streamUri=" + pasted));
        // Set by the submittedSwitch click in addThroughPreview.
        assertTrue(world, world.contains("shared=true"));
        assertTrue(read(repository().getFavoriteCamerasTableName()).contains("name=" + typed));
        View card = card(home, typed);
        // The settings button is checked as shown, as opposed to the player test, where a camera
        // owned by someone else hides the settings action.
        assertTrue("an own camera shows its settings", card.findViewById(R.id.video_item_settings_button).isShown());
    }

    /** Adds the URL in the add screen's field: the preview shows the camera's frame, then it is named and saved. */
    private String addThroughPreview(ActivityController<?> addScreen) throws Exception {
        Activity add = addScreen.get();
        // The add button starts a background probe of the URL, so the test polls until the preview
        // activity is requested.
        add.findViewById(R.id.add_camera_button).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<?> previewScreen = next(AddCameraPreviewActivity.class);
        Activity preview = previewScreen.get();
        ImageView image = preview.findViewById(R.id.video_preview_image_view);
        // The preview image only becomes a BitmapDrawable once the first MJPEG frame has been
        // decoded.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap frame = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Comparing the product accepts the frame in either orientation, for example 320 x 240 or
        // 240 x 320.
        assertEquals("the camera's 320 x 240 frame", 320 * 240, frame.getWidth() * frame.getHeight());

        // With the name empty, saving shows the error synchronously and the screen stays open.
        preview.findViewById(R.id.add_camera_favourites_button).performClick();
        assertEquals(app.getString(R.string.add_camera_preview_add_camera_preview_error_no_name),
                ((TextInputLayout) preview.findViewById(R.id.preview_name_input_layout)).getError());
        String name = "Garden " + System.nanoTime();
        ((EditText) preview.findViewById(R.id.preview_name_edittext)).setText(name);
        ((EditText) preview.findViewById(R.id.preview_location_edittext)).setText("Back yard");
        // One click toggles the switch, and the add test then expects shared=true in the stored
        // row.
        preview.findViewById(R.id.submittedSwitch).performClick();
        preview.findViewById(R.id.add_camera_favourites_button).performClick();
        // The preview finishes only after the save completes, so its result code is read after
        // this wait.
        waitFor(preview::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        close(previewScreen);
        // Robolectric does not route a finished activity's result back to the screen that started
        // it, so RESULT_OK is handed to the add screen here, which makes it finish.
        shadowOf(add).receiveResult(new Intent(add, AddCameraPreviewActivity.class), Activity.RESULT_OK, null);
        assertTrue(add.isFinishing());
        close(addScreen);
        return name;
    }

    /**
     * The shadow makes TextureView.getBitmap return a bitmap, so the snapshot button has an image
     * to save.
     */
    @Test
    @Config(shadows = RenderedTextureView.class)
    public void watchPublicCamera() throws Exception {
        Activity home = startHome();
        String name = "Lighthouse " + System.nanoTime();
        String key = seedWorldCamera(name, true);
        showTab(home, TAB_DISCOVER);
        card(home, name).performClick();
        ActivityController<?> playerScreen = next(VideoPlayerActivity.class);
        Activity player = playerScreen.get();

        View progress = player.findViewById(R.id.player_progress_view);
        // Surfaces are handed out inside the loop because the player's TextureViews can appear
        // after the screen starts. The progress view hides once playback is under way.
        waitFor(() -> {
            giveSurfaces(root(player));
            return !progress.isShown();
        });
        assertTrue(((com.welvarel.video.view.IjkVideoView) player.findViewById(R.id.player_video_view)).isPlaying());
        Toolbar toolbar = player.findViewById(R.id.toolbar);
        assertEquals(name, toolbar.getTitle());
        assertTrue(toolbar.getMenu().findItem(R.id.action_favourite).isVisible());
        // The camera is owned by someone else, so only the favourite action is offered.
        assertFalse(toolbar.getMenu().findItem(R.id.action_settings).isVisible());

        toolbar.getMenu().performIdentifierAction(R.id.action_favourite, 0);
        waitFor(() -> read(repository().getFavoriteCamerasTableName()).contains(key + "={"));
        // The snapshot is written to shared storage, so the permission is granted before the
        // click.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        player.findViewById(R.id.player_controller_btn_snapshot).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.video_snackbar_snapshot_saved), ShadowToast.getTextOfLatestToast());
        // The snapshot lands in Pictures under a folder named after the app. After this single
        // click the folder must hold exactly one .jpg file.
        String[] saved = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES), app.getString(R.string.app_name)).list();
        assertTrue(saved != null && saved.length == 1 && saved[0].endsWith(".jpg"));
        // Pausing and stopping the screen must also stop playback.
        playerScreen.pause().stop();
        assertFalse(((com.welvarel.video.view.IjkVideoView) player.findViewById(R.id.player_video_view)).isPlaying());
    }

    @Test
    public void renameAndDeleteOwnCamera() throws Exception {
        Activity home = startHome();
        String name = "Porch " + System.nanoTime();
        String renamed = "Front porch " + System.nanoTime();
        // Created through the app's connection manager rather than the UI, so the row belongs to
        // the signed-in account, and the test polls until the write shows up.
        components().getConnectionManager().addCamera(name, "Street", STREAM, false).subscribe();
        waitFor(() -> read(repository().getWorldCamerasTableName()).contains("name=" + name));
        showTab(home, TAB_FAVOURITES);
        card(home, name).findViewById(R.id.video_item_settings_button).performClick();
        ActivityController<?> settingsScreen = next(PublicCameraSettingsActivity.class);
        Activity settings = settingsScreen.get();
        assertEquals(name, ((TextView) settings.findViewById(R.id.camera_name_preview)).getText().toString());
        // the user leaves the app and comes back
        settingsScreen.pause().stop().restart().resume();

        // Clicking the name row flips the ViewFlipper to the name editing page.
        settings.findViewById(R.id.camera_name_layout).performClick();
        EditText nameField = settings.findViewById(R.id.camera_settings_camera_name);
        nameField.setText("");
        settings.findViewById(R.id.camera_settings_save_name).performClick();
        // The TextInputLayout is the field's grandparent, so the error is read two parents up.
        assertEquals(app.getString(R.string.camera_settings_name_error), ((TextInputLayout) nameField.getParent().getParent()).getError());
        nameField.setText(renamed);
        settings.findViewById(R.id.camera_settings_save_name).performClick();
        ViewFlipper pages = settings.findViewById(R.id.camera_settings_view_flipper);
        // A valid save flips back to the first page, which marks the asynchronous rename as done.
        waitFor(() -> pages.getDisplayedChild() == 0);
        String world = read(repository().getWorldCamerasTableName());
        // The old name must be gone from the world table, not just joined by the new one.
        assertTrue(world, world.contains("name=" + renamed) && !world.contains("name=" + name));
        assertTrue(read(repository().getFavoriteCamerasTableName()).contains("name=" + renamed));
        assertEquals(renamed, ((TextView) settings.findViewById(R.id.camera_name_preview)).getText().toString());

        settings.findViewById(R.id.camera_url_layout).performClick();
        EditText urlField = settings.findViewById(R.id.camera_settings_url);
        // A single space counts as an empty URL.
        urlField.setText(" ");
        settings.findViewById(R.id.camera_settings_save_url).performClick();
        assertEquals(app.getString(R.string.camera_settings_url_error), ((TextInputLayout) urlField.getParent().getParent()).getError());
        // Back from the URL page returns to the first page without saving, so the stored streamUri
        // stays unchanged.
        settings.onBackPressed();
        assertEquals(0, pages.getDisplayedChild());
        assertTrue(read(repository().getWorldCamerasTableName()).contains("streamUri=" + STREAM));

        settings.findViewById(R.id.camera_settings_delete).performClick();
        // The looper is idled so the confirmation dialog is showing before its positive button is
        // clicked.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(settings::isFinishing);
        assertFalse(read(repository().getWorldCamerasTableName()).contains(renamed));
        assertFalse(read(repository().getFavoriteCamerasTableName()).contains(renamed));
        // The home screen's list must drop the deleted camera's card on its own.
        waitFor(() -> findText(root(home), renamed) == null);
        close(settingsScreen);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mjpegFramesAndDefaultCredentialsSplitOnTheirDelimiters() throws Exception {
        // Two different sizes tell the first and second frames apart.
        byte[] first = jpeg(32, 24);
        byte[] second = jpeg(16, 12);
        // The first part gives a Content-Length and the second does not, so the parser must also
        // find a frame's end at the next boundary.
        Buffer stream = new Buffer()
                .writeUtf8("--myboundary\r\nContent-Type: image/jpeg\r\nContent-Length: " + first.length + "\r\n\r\n")
                .write(first)
                .writeUtf8("\r\n--myboundary\r\nContent-Type: image/jpeg\r\n\r\n")
                .write(second)
                .writeUtf8("\r\n--myboundary\r\n");
        MjpegFrameParser parser = new MjpegFrameParser(stream, new BitmapReuseDecoder());
        Bitmap frame = parser.readFrame();
        assertEquals(32, frame.getWidth());
        assertEquals(24, frame.getHeight());
        frame = parser.readFrame();
        assertEquals(16, frame.getWidth());
        assertEquals(12, frame.getHeight());

        // a connection lost while a frame is awaited ends the stream, not a null frame
        Source reset = new ForwardingSource(new Buffer().writeUtf8("--myboundary\r\nContent-Type: image/jpeg\r\n\r\n")) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                if (read == -1) throw new SocketException("Connection reset");
                return read;
            }
        };
        MjpegFrameParser broken = new MjpegFrameParser(Okio.buffer(reset), new BitmapReuseDecoder());
        assertThrows(SocketException.class, broken::readFrame);

        // a stream stopped while the camera sends nothing lets go of the connection at once
        app = Screens.start();
        // Port 0 picks a free port on loopback, and a backlog of 1 is enough for the single
        // client.
        try (ServerSocket camera = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread stalled = new Thread(() -> {
                try (Socket client = camera.accept()) {
                    // The server sends one HTTP multipart part holding the first frame, then
                    // blocks on reading until the client closes.
                    client.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: multipart/x-mixed-replace; boundary=b\r\n\r\n"
                            + "--b\r\nContent-Type: image/jpeg\r\nContent-Length: " + first.length + "\r\n\r\n").getBytes("US-ASCII"));
                    client.getOutputStream().write(first);
                    while (client.getInputStream().read() != -1) ; // nothing more until the app hangs up
                } catch (IOException ignored) {
                }
            });
            // A daemon thread cannot keep the JVM alive if the read never returns.
            stalled.setDaemon(true);
            stalled.start();
            // Holds each message code the source posts. The handler runs on the main looper, which
            // waitFor idles.
            List<Integer> messages = new CopyOnWriteArrayList<>();
            MjpegVideoSource source = MjpegVideoSource.create(app, "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + camera.getLocalPort() + "/");
            source.setHandler(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    messages.add(message.what);
                }
            });
            source.start(32, 24);
            // The test waits for code 1000 after start, then for code 1002 after stop. The second
            // must come within 5 seconds, while the server is still sending nothing.
            waitFor(() -> messages.contains(1000));
            source.stop();
            long stopped = System.currentTimeMillis();
            waitFor(() -> messages.contains(1002));
            assertTrue(System.currentTimeMillis() - stopped < 5000);
        }

        // The first argument, "user:password", is split at the colon into the default username and
        // password.
        CameraConfig config = new CameraConfig("admin:1234", "", "", "", new com.welvarel.data.CameraFeatures());
        assertEquals("admin", config.getDefUsername());
        assertEquals("1234", config.getDefPassword());
    }

    /**
     * ImageIO encodes a blank RGB image, which gives real JPEG bytes of the given size for the
     * parser to decode.
     */
    private static byte[] jpeg(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /** The launcher, with onboarding already seen, opens home. */
    private Activity startHome() throws Exception {
        // Starts the hosts defined in StandInHosts, which the stream URLs point at.
        StandInHosts.start();
        app = Screens.start();
        // a new install has no one signed in; the stand-in's sign-in lasts as long as the test JVM
        Field signedIn = FirebaseAuth.class.getDeclaredField("currentUser");
        signedIn.setAccessible(true);
        signedIn.set(auth(), null);
        // With onboarding marked as seen, the entry screen goes straight to home.
        new AppPreferences(app.getSharedPreferences(AppPreferences.getPreferencesName(), 0)).setOnboardingSeen(true);
        // An intent built like the platform's launcher intent, limited to this app's package.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Robolectric.buildActivity(EntryActivity.class, launcher).setup();
        ShadowLooper.idleMainLooper();
        // The entry screen's request to open home is turned into a running activity by next.
        return next(com.welvarel.controller.ui.activities.home.ControllerHomeActivity.class).get();
    }

    /** Starts the activity the app asked for, as the platform would. */
    private ActivityController<?> next(Class<? extends Activity> expected) throws Exception {
        // getNextStartedActivity consumes the intent, so each started activity is checked once. An
        // implicit intent is resolved through the package manager, and its first match is taken.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was opened", intent);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
        assertEquals(expected.getName(), name);
        // setup() takes the activity through create, start, resume and visible. The looper is then
        // idled so posted work runs.
        ActivityController<?> controller = Robolectric.buildActivity(expected, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** The platform takes a finished activity down. */
    private static void close(ActivityController<?> controller) {
        // The controller is moved through pause, stop and destroy in order, then the looper is
        // idled so any work posted during teardown runs.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    private static void showTab(Activity home, int position) {
        ((TabLayout) home.findViewById(R.id.home_tab_layout)).getTabAt(position).select();
        // Idling lets the tab's page attach its views before the caller looks them up.
        ShadowLooper.idleMainLooper();
    }

    /** The card of the named camera, once its stream plays (the name shows when the first frame renders). */
    private View card(Activity home, String name) throws Exception {
        // Surfaces are handed out on each pass, because cards added later also need one before
        // their names show.
        waitFor(() -> {
            giveSurfaces(root(home));
            return findText(root(home), name) != null;
        });
        View view = findText(root(home), name);
        while (!(view instanceof CardView)) view = (View) view.getParent();
        return view;
    }

    /**
     * The platform's renderer hands a TextureView its surface once the view is drawn with hardware
     * acceleration, which Robolectric doesn't do.
     */
    private static void giveSurfaces(View view) {
        // The tag under the R.id.toolbar key marks a view that already got a surface, so each
        // TextureView gets one once. Views without a listener are skipped. Sizes are kept at least
        // 1, because a view not yet laid out has width 0.
        if (view instanceof TextureView && !((TextureView) view).isAvailable() && view.getTag(R.id.toolbar) == null
                && ((TextureView) view).getSurfaceTextureListener() != null) {
            view.setTag(R.id.toolbar, "surface given");
            ((TextureView) view).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0),
                    Math.max(1, view.getWidth()), Math.max(1, view.getHeight()));
        }
        // Depth-first, so nested views inside cards are reached.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) giveSurfaces(((ViewGroup) view).getChildAt(i));
        }
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static View findText(View view, String text) {
        // contentEquals compares a CharSequence that may carry spans. isShown skips hidden views,
        // such as cards on another tab. The first match found depth-first is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The platform's renderer copies a TextureView's frame into a bitmap; Robolectric has no renderer. */
    @Implements(TextureView.class)
    public static class RenderedTextureView extends org.robolectric.shadows.ShadowView {
        /**
         * Robolectric injects the TextureView being shadowed, whose size decides the bitmap's
         * size.
         */
        @RealObject private TextureView view;

        @Implementation
        protected Bitmap getBitmap() {
            // A blank bitmap, at least 1 x 1, sized to the view.
            return Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        }
    }

    /** Turns the device's network off or back on; the app hears of it by the connectivity broadcast. */
    private void setOnline(boolean online) throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved only when going offline, so setOnline(true) needs an earlier
        // setOnline(false). Otherwise it would restore null and stay offline.
        if (!online) network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The test waits until the app's own network state matches, so later clicks see the
        // change.
        waitFor(() -> (components().getNetworkState().getNetworkState() instanceof NetworkState.Connected) == online);
    }

    private AppComponent2 components() {
        return DaggerServiceUtils.getParentService(app);
    }

    /** The sign-in of the app's Firebase repository, whose app is named CACHED. */
    private FirebaseAuth auth() {
        // The CACHED app is initialized with no options, and the FirebaseAuth instance for that
        // app is returned.
        return FirebaseAuth.getInstance(FirebaseApp.initializeApp(app, null, "CACHED"));
    }

    private FirebaseCameraRepository repository() {
        return components().getFirebaseService();
    }

    /** A public camera as the database holds it: owned by someone else, in the public channel or not. */
    private String seedWorldCamera(String name, boolean inPublicChannel) throws Exception {
        // push() gives a new, unique key under the world cameras table.
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference(repository().getWorldCamerasTableName()).push();
        Map<String, Object> value = new HashMap<>();
        value.put("name", name);
        value.put("location", "Seaside");
        value.put("streamUri", STREAM);
        value.put("ownedBy", "someone-else");
        value.put("shared", true);
        value.put("createdAt", "2018-01-01T00:00:00.000Z");
        // Only cameras in the public channel get the channels map.
        if (inPublicChannel) value.put("channels", java.util.Collections.singletonMap("public", true));
        // A one-element array lets the lambda set the flag, because a lambda can only capture an
        // effectively final local.
        boolean[] done = new boolean[1];
        // Only success is listened for, so a failed write ends in waitFor's timeout.
        ref.setValue(value).addOnSuccessListener(v -> done[0] = true);
        waitFor(() -> done[0]);
        return ref.getKey();
    }

    /** What the database holds under the path, as text. */
    private static String read(String path) {
        Object[] value = new Object[1];
        boolean[] done = new boolean[1];
        // A single-value listener reads the path once. onCancelled also sets done but leaves the
        // value null, so the caller gets the text "null".
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                done[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
                done[0] = true;
            }
        });
        try {
            waitFor(() -> done[0]);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // String.valueOf of the snapshot's map gives text such as {key={name=..., location=...}},
        // which the tests search with contains.
        return String.valueOf(value[0]);
    }

    /** Runs the main looper (and its clock) until the condition holds; background work gets 20 s. */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        // The deadline is wall-clock time, 20 seconds from the call.
        long end = System.currentTimeMillis() + 20000;
        // The condition is checked first, so nothing is idled if it already holds.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The 20 ms of real sleep lets background threads progress. The looper then advances
            // 50 ms, so delayed posts also run.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }
}
