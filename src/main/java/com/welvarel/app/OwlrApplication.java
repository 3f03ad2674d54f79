/*
 * Boots the process-wide application state: onCreate runs a fixed sequence of logging, crash
 * reporting, strict mode, dependency injection, table registration, upgrade check, activity
 * callbacks, fonts, image loading, analytics and hooks. The Dagger component is built lazily on
 * the first getComponent call, and injectComponent fills the public fields that most later steps
 * read, so those steps depend on running after it. getSystemService hands the component out for
 * names that DaggerServiceUtils recognises, letting code that only holds a Context reach it. The
 * constructor stores the instance statically for getInstance.
 */
package com.welvarel.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.support.v7.app.AppCompatDelegate;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.welvarel.R;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.camera.HookRegistry;
import com.welvarel.OwlrConfigHolder;
import com.welvarel.di.AppModule;
import com.welvarel.di.DaggerAppComponent;
import com.welvarel.di.DaggerServiceUtils;
import com.welvarel.di.OwlrComponent;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.db.SqlStatementHelper;
import com.welvarel.provider.ComponentProvider;

import dagger.Lazy;

import io.fabric.sdk.android.Fabric;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okhttp3.OkHttpClient;

import rx.functions.Action0;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class OwlrApplication extends Application
    implements ComponentProvider
{
    static {
        // Runs once when the class loads, before any activity exists, so AppCompat can inflate
        // vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    
    public static final Companion Companion = new Companion(null);
    /**
     * Single property reference describing the lazily delegated component; getComponent reads
     * index 0, the only entry.
     */
    static final KProperty[] componentDelegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OwlrApplication.class), "component", "getComponent()Lcom/welvarel/di/OwlrComponent;"))};
    /**
     * Set in the constructor, so it is non-null from the moment the Application object exists,
     * although injected fields stay null until onCreate calls injectComponent.
     */
    private static OwlrApplication sInstance;
    /**
     * These public fields are written by OwlrApplicationMembersInjector; Lazy ones build their
     * object on the first get() and reuse it afterwards.
     */
    public Lazy<AnalyticsTracker> analyticsManager;
    public ActivityTracker lifeCycleManager;
    public AppPreferences localPreferenceManager;
    
    private final kotlin.Lazy component;
    public Lazy<com.welvarel.app.preferences.UserPreferences> owlrPreferenceManager;
    public OkHttpClient frescoOkHttp;
    public Lazy<FirebaseCameraRepository> firebaseManager;
    public Lazy<com.welvarel.camera.HookRegistry> hookManager;
    public AppRating appRatingManager;

    
    public OwlrApplication()
    {
        // The lambda runs on the first getComponent call only; later calls return the same
        // component, built with an AppModule that holds this application.
        component = LazyKt.lazy((Function0) new Function0<OwlrComponent>()
        {
            @Override
            public OwlrComponent invoke()
            {
                return DaggerAppComponent.builder().appModule(new AppModule(OwlrApplication.this)).build();
            }
        });
        sInstance = (OwlrApplication) this;
    }
    
    /**
     * Throws UninitializedPropertyAccessException instead of returning null if no OwlrApplication
     * has been constructed yet.
     */
    public static final OwlrApplication getInstance()
    {
        OwlrApplication instance = sInstance;
        if (instance == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("sInstance");
        }
        return instance;
    }
    
    /**
     * Throws if called before injectComponent has filled the field.
     */
    public final Lazy<AnalyticsTracker> getAnalyticsManager()
    {
        Lazy<AnalyticsTracker> analyticsManager = this.analyticsManager;
        if (analyticsManager == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
        }
        return analyticsManager;
    }
    
    public final Lazy<com.welvarel.app.preferences.UserPreferences> getOwlrPreferenceManager()
    {
        Lazy<com.welvarel.app.preferences.UserPreferences> owlrPreferenceManager = this.owlrPreferenceManager;
        if (owlrPreferenceManager == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("owlrPreferenceManager");
        }
        return owlrPreferenceManager;
    }
    
    @Override
    public void onCreate()
    {
        super.onCreate();
        if (OwlrConfigHolder.isDebug())
        {
            // The debug tree is planted only in debug builds; release builds log only through any
            // tree that initCrashReporting plants.
            Timber.plant((Timber.Tree)new Timber.DebugTree());
        }
        initCrashReporting();
        setupStrictMode();
        // Must stay before checkVersionUpgrade, registerLifeCycleCallbacks, setupAnalyticsUserId
        // and initHooks, which read injected fields and would throw or fail on null if moved above
        // it.
        injectComponent();
        registerSqlTables(SqlStatementHelper.Companion.getInstance());
        checkVersionUpgrade();
        registerLifeCycleCallbacks();
        initCalligraphy();
        initFresco();
        setupAnalyticsUserId();
        initHooks();
    }
    
    protected void registerLifeCycleCallbacks()
    {
        ActivityTracker lifeCycleManager = this.lifeCycleManager;
        if (lifeCycleManager == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("lifeCycleManager");
        }
        // Registers the injected tracker so it receives lifecycle events for every activity
        // created after this point.
        registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks)lifeCycleManager);
    }
    
    protected void initCalligraphy()
    {
        // Sets the default font path and the attribute Calligraphy reads for per-view fonts.
        uk.co.chrisjenx.calligraphy.CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Roboto-Light.ttf").setFontAttrId(R.attr.fontPath).build());
    }
    
    protected void registerSqlTables(SqlStatementHelper sqlStatementHelper)
    {
        Intrinsics.checkParameterIsNotNull(sqlStatementHelper, "sqlStatementHelper");
        // Registers three table names with the shared helper; the null check above throws on a
        // null helper.
        sqlStatementHelper.registerTable("public_camera");
        sqlStatementHelper.registerTable("public_camera_channel");
        sqlStatementHelper.registerTable("public_channel");
    }
    
    protected void setupStrictMode()
    {
        // When the config holder is not initialized, both policies are left at platform defaults.
        if (!OwlrConfigHolder.isInitialized())
        {
            return;
        }
        // Network access on the main thread crashes the process; other thread violations flash the
        // screen and log, and VM violations only log.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyDeathOnNetwork().penaltyFlashScreen().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
    }
    
    protected final void initCrashReporting()
    {
        // When enabled, Crashlytics is started through Fabric and a CrashReportingTree is planted
        // so Timber output also reaches it.
        if (OwlrConfigHolder.isCrashReportingEnabled())
        {
            CrashlyticsCore core = new CrashlyticsCore.Builder().build();
            Crashlytics crashlytics = new Crashlytics.Builder().core(core).build();
            Fabric.with((Context)this, crashlytics);
            Timber.plant((Timber.Tree)new CrashReportingTree());
        }
    }
    
    /**
     * Reads the version stored on the last launch, compares it with the hard-coded target 22819 /
     * "2.7.3", then saves the current version; saving before reading would make the stored and
     * current versions match and skip the upgrade check.
     */
    protected void checkVersionUpgrade()
    {
        AppPreferences appPreferences = localPreferenceManager;
        if (appPreferences == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("localPreferenceManager");
        }
        int versionCode = appPreferences.getVersionCode();
        AppPreferences appPreferences2 = localPreferenceManager;
        if (appPreferences2 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("localPreferenceManager");
        }
        String versionName = appPreferences2.getVersionName();
        Timber.d("Last opened VersionCode: %s %s", new Object[] {Integer.valueOf(versionCode), versionName});
        handleVersionUpgrade(versionCode, versionName, 22819, "2.7.3");
        AppPreferences appPreferences3 = localPreferenceManager;
        if (appPreferences3 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("localPreferenceManager");
        }
        appPreferences3.saveCurrentVersion();
    }
    
    protected void handleVersionUpgrade(int fromVersionCode, String fromVersionName, int toVersionCode, String toVersionName)
    {
        Intrinsics.checkParameterIsNotNull(fromVersionName, "fromVersionName");
        Intrinsics.checkParameterIsNotNull(toVersionName, "toVersionName");
        // Only a strictly lower stored code counts as an upgrade: stored 22000 calls
        // checkForUpgrade(oldName, "2.7.3"), while a stored 22819 or higher does nothing.
        if (fromVersionCode < toVersionCode)
        {
            AppRating appRating = appRatingManager;
            if (appRating == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("appRatingManager");
            }
            appRating.checkForUpgrade(fromVersionName, toVersionName);
        }
    }
    
    protected void setupAnalyticsUserId()
    {
        // Runs on an RxJava io worker so both Lazy objects are created off the main thread.
        rx.schedulers.Schedulers.io().createWorker().schedule((Action0) new Action0() {
            @Override
            public final void call()
            {
                long userId = ((UserPreferences)getOwlrPreferenceManager().get()).getUserId();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker)getAnalyticsManager().get();
                // Only positive ids are sent as text; for example 42 becomes "42", while 0 or a
                // negative id becomes null.
                String userIdValue = userId > 0 ? String.valueOf(userId) : null;
                analyticsTracker.trackScreen(userIdValue);
            }
        });
    }
    
    protected void initHooks()
    {
        // The first get() here creates the registry, which then registers its hooks with this
        // application.
        HookRegistry hookRegistry = (HookRegistry)hookManager.get();
        hookRegistry.registerHooks((Application)this);
    }
    
    /**
     * Same result as getComponent.
     */
    public final OwlrComponent getComponent2()
    {
        return getComponent();
    }
    
    @Override
    public Object getSystemService(String name)
    {
        Intrinsics.checkParameterIsNotNull(name, "name");
        // Recognised names return the Dagger component itself; every other name falls through to
        // the platform service lookup.
        if (DaggerServiceUtils.isParentService(name))
        {
            return getComponent();
        }
        return super.getSystemService(name);
    }
    
    protected void injectComponent()
    {
        // Builds the component on first use and writes all injected fields into this instance.
        getComponent().injectApp(this);
    }
    
    @Override
    public SharedPreferences getPreferences()
    {
        // Mode 0 is MODE_PRIVATE; the file name comes from AppPreferences.
        return getSharedPreferences(AppPreferences.Companion.getPreferencesName(), 0);
    }
    
    protected void initFresco()
    {
        // One params object with all five limits set to zero is supplied to both the bitmap and
        // the encoded memory caches.
        MemoryCacheParams poolParams = new MemoryCacheParams(0, 0, 0, 0, 0);
        Supplier supplier = (Supplier)new ComponentSupplier(poolParams);
        OwlrApplication application = this;
        OkHttpClient client = frescoOkHttp;
        boolean enabled = true;
        // Network fetches use the injected OkHttpClient, with downsampling and resize-and-rotate
        // for network images enabled.
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory.newBuilder(application, client).setDownsampleEnabled(true).setBitmapMemoryCacheParamsSupplier(supplier).setEncodedMemoryCacheParamsSupplier(supplier).setResizeAndRotateEnabledForNetwork(enabled).build();
        Fresco.initialize((Context)application, config);
    }
    
    public OwlrComponent getComponent()
    {
        kotlin.Lazy component = this.component;
        // The property reference is read, but only getValue decides the returned component.
        KProperty property = componentDelegates[0];
        return (OwlrComponent)component.getValue();
    }

    /**
     * Static-style accessor so callers can reach getInstance through OwlrApplication.Companion.
     */
    public static final class Companion
    {
        private Companion() {}

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }
        
        public final OwlrApplication getInstance()
        {
            return OwlrApplication.getInstance();
        }
    }
}
