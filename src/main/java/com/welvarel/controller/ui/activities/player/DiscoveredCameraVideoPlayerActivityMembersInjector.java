/*
 * Injects twelve dependencies into a DiscoveredCameraVideoPlayerActivity by copying values from
 * twelve javax.inject providers onto the activity's fields. The providers are handed over once,
 * through create or the constructor, and kept in final fields. Each call to injectMembers then
 * asks every provider for a value at that moment and writes it into the target. Two activities
 * injected by the same injector may therefore get separate or shared objects, depending on how
 * each provider behaves. The only call order needed is construction before injectMembers; the
 * activity's fields are never read here.
 */
package com.welvarel.controller.ui.activities.player;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.AppRating;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.fragments.cameras.DefaultPasswordPresenter;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.player.VideoPlayerOverlayController;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.Observable;

public final class DiscoveredCameraVideoPlayerActivityMembersInjector implements MembersInjector<DiscoveredCameraVideoPlayerActivity> {
    /**
     * Gate for the constructor's null checks. The static block sets it to true and nothing changes
     * it, so every !$assertionsOff test is false and the constructor stores whatever provider it
     * receives, including null. A null provider would only show up as a NullPointerException when
     * injectMembers calls get() on it.
     */
    private static final boolean $assertionsOff;
    /**
     * Feeds the activity's bundleController field. For several entries the provider names and the
     * target field names differ, so the pairing in injectMembers is what decides where each value
     * lands.
     */
    private final Provider<ActivityExtras> extrasProvider;
    private final Provider<ToolbarController> toolbarControllerProvider;
    private final Provider<VideoPlayerOverlayController> videoPlayerOverlayControllerProvider;
    private final Provider<ActivityNavigator> navigationControllerProvider;
    private final Provider<AppRating> appRatingManagerProvider;
    private final Provider<NetworkMonitor> networkStateManagerProvider;
    /**
     * Supplies the camera-and-features stream that the activity keeps in
     * cameraAndFeatureObservable. The provider hands back the Observable itself, so any sharing or
     * threading that stream has is decided where it is built, not here.
     */
    private final Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> cameraObservableProvider;
    private final Provider<OwlrServiceManager> owlrServiceManagerProvider;
    private final Provider<AnalyticsTracker> analyticsManagerProvider;
    private final Provider<SubscriptionBilling> billingControllerProvider;
    private final Provider<DefaultPasswordPresenter> cameraPasswordCheckerControllerProvider;
    private final Provider<CameraServiceApi> cameraDataManagerProvider;
    
    static {
        $assertionsOff = true;
    }
    
    /**
     * Takes the twelve providers in a fixed positional order that matches the fields. Every
     * parameter has a distinct provided type, so passing two of them in swapped positions is
     * rejected at compile time rather than producing a mis-wired activity.
     */
    public DiscoveredCameraVideoPlayerActivityMembersInjector(Provider<ActivityExtras> extrasProvider, Provider<ToolbarController> toolbarControllerProvider, Provider<VideoPlayerOverlayController> videoPlayerOverlayControllerProvider, Provider<ActivityNavigator> navigationControllerProvider, Provider<AppRating> appRatingManagerProvider, Provider<NetworkMonitor> networkStateManagerProvider, Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> cameraObservableProvider, Provider<OwlrServiceManager> owlrServiceManagerProvider, Provider<AnalyticsTracker> analyticsManagerProvider, Provider<SubscriptionBilling> billingControllerProvider, Provider<DefaultPasswordPresenter> cameraPasswordCheckerControllerProvider, Provider<CameraServiceApi> cameraDataManagerProvider) {
        // Each check guards one provider, and the next assignment sits in its else branch. If the
        // checks were active, the first null provider would stop construction before any later
        // field is set.
        if(!$assertionsOff && extrasProvider == null) {
            throw new AssertionError();
        } else {
            this.extrasProvider = extrasProvider;
            if(!$assertionsOff && toolbarControllerProvider == null) {
                throw new AssertionError();
            } else {
                this.toolbarControllerProvider = toolbarControllerProvider;
                if(!$assertionsOff && videoPlayerOverlayControllerProvider == null) {
                    throw new AssertionError();
                } else {
                    this.videoPlayerOverlayControllerProvider = videoPlayerOverlayControllerProvider;
                    if(!$assertionsOff && navigationControllerProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.navigationControllerProvider = navigationControllerProvider;
                        if(!$assertionsOff && appRatingManagerProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.appRatingManagerProvider = appRatingManagerProvider;
                            if(!$assertionsOff && networkStateManagerProvider == null) {
                                throw new AssertionError();
                            } else {
                                this.networkStateManagerProvider = networkStateManagerProvider;
                                if(!$assertionsOff && cameraObservableProvider == null) {
                                    throw new AssertionError();
                                } else {
                                    this.cameraObservableProvider = cameraObservableProvider;
                                    if(!$assertionsOff && owlrServiceManagerProvider == null) {
                                        throw new AssertionError();
                                    } else {
                                        this.owlrServiceManagerProvider = owlrServiceManagerProvider;
                                        if(!$assertionsOff && analyticsManagerProvider == null) {
                                            throw new AssertionError();
                                        } else {
                                            this.analyticsManagerProvider = analyticsManagerProvider;
                                            if(!$assertionsOff && billingControllerProvider == null) {
                                                throw new AssertionError();
                                            } else {
                                                this.billingControllerProvider = billingControllerProvider;
                                                if(!$assertionsOff && cameraPasswordCheckerControllerProvider == null) {
                                                    throw new AssertionError();
                                                } else {
                                                    this.cameraPasswordCheckerControllerProvider = cameraPasswordCheckerControllerProvider;
                                                    if(!$assertionsOff && cameraDataManagerProvider == null) {
                                                        throw new AssertionError();
                                                    } else {
                                                        this.cameraDataManagerProvider = cameraDataManagerProvider;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Static entry point equivalent to the constructor. It returns the injector typed as
     * MembersInjector, so callers depend only on injectMembers.
     */
    public static MembersInjector<DiscoveredCameraVideoPlayerActivity> create(Provider<ActivityExtras> extrasProvider, Provider<ToolbarController> toolbarControllerProvider, Provider<VideoPlayerOverlayController> videoPlayerOverlayControllerProvider, Provider<ActivityNavigator> navigationControllerProvider, Provider<AppRating> appRatingManagerProvider, Provider<NetworkMonitor> networkStateManagerProvider, Provider<Observable<CameraServiceApi.CameraAndFeaturesResult>> cameraObservableProvider, Provider<OwlrServiceManager> owlrServiceManagerProvider, Provider<AnalyticsTracker> analyticsManagerProvider, Provider<SubscriptionBilling> billingControllerProvider, Provider<DefaultPasswordPresenter> cameraPasswordCheckerControllerProvider, Provider<CameraServiceApi> cameraDataManagerProvider) {
        return new DiscoveredCameraVideoPlayerActivityMembersInjector(extrasProvider, toolbarControllerProvider, videoPlayerOverlayControllerProvider, navigationControllerProvider, appRatingManagerProvider, networkStateManagerProvider, cameraObservableProvider, owlrServiceManagerProvider, analyticsManagerProvider, billingControllerProvider, cameraPasswordCheckerControllerProvider, cameraDataManagerProvider);
    }
    
    @Override
    public void injectMembers(DiscoveredCameraVideoPlayerActivity instance) {
        // A null target is rejected before any provider is queried, so no provider's get() runs
        // for a failed call.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each line pulls a value from its provider at injection time and writes it straight
            // into a field of the activity. Those fields must be non-private and visible from this
            // package for these assignments to compile.
            instance.bundleController = this.extrasProvider.get();
            instance.toolbarController = this.toolbarControllerProvider.get();
            instance.videoPlayerOverlayController = this.videoPlayerOverlayControllerProvider.get();
            instance.navigationController = this.navigationControllerProvider.get();
            instance.appRatingManager = this.appRatingManagerProvider.get();
            instance.networkStateManager = this.networkStateManagerProvider.get();
            // The Observable itself is stored, not an emitted value, so nothing is subscribed
            // during injection.
            instance.cameraAndFeatureObservable = this.cameraObservableProvider.get();
            // owlrService is the only field not taken from a plain get(). It is wrapped through
            // DoubleCheck.lazy.
            instance.owlrService = dagger.internal.DoubleCheck.lazy(this.owlrServiceManagerProvider);
            instance.analyticsManager = this.analyticsManagerProvider.get();
            instance.billingController = this.billingControllerProvider.get();
            instance.cameraPasswordCheckerController = this.cameraPasswordCheckerControllerProvider.get();
            // Each field is independent, so reordering these assignments changes only the order in
            // which the providers are called.
            instance.cameraDataManager = this.cameraDataManagerProvider.get();
        }
    }
}
