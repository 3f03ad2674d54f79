package com.welvarel;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import com.facebook.soloader.SoLoader;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the app's host. This does the host's part only: it starts the stand-in
 * hosts and points the app's settings at them (as the tests do), creates the manifest's
 * application, starts the activity that MAIN/LAUNCHER resolves to, starts each activity the app
 * then asks for, prints the texts on the last screen and saves it as target/start-N.png.
 * -Dtaps=id1,id2 clicks views by resource id name on the screen shown, as a user would;
 * -Dstarts=2 starts the launcher again afterwards in the same process (its data kept). At the end
 * it prints what the backend stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandInHosts.start();
        hostNativeLibraries();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        installProviders(app);
        PlayStore.install(app);
        // Defaults to 1 start.
        int starts = Integer.getInteger("starts", 1);
        for (int n = 1; n <= starts; n++) {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            Activity shown = follow(app, launch);
            String taps = System.getProperty("taps", "");
            // Taps apply to the first start only.
            if (n == 1 && !taps.isEmpty()) {
                for (String tap : taps.split(",")) {
                    int id = app.getResources().getIdentifier(tap, "id", app.getPackageName());
                    View v = shown.findViewById(id);
                    System.out.println("tap " + tap + (v == null ? ": not on screen" : ""));
                    if (v != null) v.performClick();
                    // Runs up to 1 s of main-looper time, so delayed tasks after the click run
                    // too.
                    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                    // A null intent takes whatever the app asked for next. When it asked for
                    // nothing, the current screen stays.
                    Activity next = follow(app, null);
                    if (next != null) shown = next;
                }
            }
            show(shown, n);
        }
        // the app registers its user with the backend in the background: up to 10 s for it
        String backend = StandInHosts.state(StandInHosts.BACKEND);
        // Up to 50 × 100 ms ≈ 10 s, plus each GET, rereading the state each pass.
        for (int i = 0; i < 50 && !backend.contains("\"userId\""); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            backend = StandInHosts.state(StandInHosts.BACKEND);
        }
        System.out.println("backend state: " + backend);
    }

    /**
     * The platform gives every app a native library directory; Robolectric leaves
     * ApplicationInfo.nativeLibraryDir null, so SoLoader (Fresco) loads nothing in its test mode, and
     * this loads Fresco's memory library (the stand-in in target/native) as SoLoader would on a
     * device. Runs before the application is created (LazyApplication).
     */
    static void hostNativeLibraries() throws java.io.IOException {
        // Set on every call, even when the library is already loaded.
        SoLoader.setInTestMode();
        if (imagepipelineLoaded) return;
        try {
            // The first sandbox loads the library straight from java.library.path.
            System.loadLibrary("imagepipeline");
        } catch (UnsatisfiedLinkError loadedInAnotherSandbox) {
            // a native library serves one class loader, and each Robolectric sandbox has its own: this one loads a copy
            java.nio.file.Path copy = java.nio.file.Files.createTempFile("imagepipeline", ".so");
            // The temporary copy is removed when the JVM exits.
            copy.toFile().deleteOnExit();
            java.nio.file.Files.copy(new File(System.getProperty("java.library.path"), System.mapLibraryName("imagepipeline")).toPath(),
                    copy, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            System.load(copy.toString());
        }
        imagepipelineLoaded = true;
    }

    /** Per sandbox: each has its own copy of this class. */
    private static boolean imagepipelineLoaded;

    /** The platform creates the manifest's content providers at the app's start; Robolectric doesn't. */
    static void installProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // providers is null when the manifest declares none.
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /** Starts the given intent (or the next one the app asked for), and each one after it. */
    private static Activity follow(Application app, Intent intent) {
        Activity last = null;
        // At most 8 hops, so activities that keep starting one another cannot loop forever.
        for (int hop = 0; hop < 8; hop++) {
            if (intent == null) intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) break;
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            // An explicit component wins; otherwise the first resolved activity is used. A null
            // name ends the chain.
            String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : found.isEmpty() ? null : found.get(0).activityInfo.name;
            System.out.println("start " + intent + " -> " + name);
            if (name == null) break;
            try {
                Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
                last = Robolectric.buildActivity(cls, intent).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
            // Cleared so the next hop reads the next intent the app asked for.
            intent = null;
        }
        return last;
    }

    private static void show(Activity activity, int n) throws Exception {
        if (activity == null) {
            System.out.println("no screen shown");
            return;
        }
        View root = activity.getWindow().getDecorView();
        // Lays the view out at a fixed 480 × 800, so drawing has a size and matches the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("screen " + n + ": " + activity.getClass().getName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-" + n + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Unlike Screens.texts, empty texts are skipped here.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
