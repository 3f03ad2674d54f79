/*
 * Fills AboutActivity's injected fields from three Dagger providers. The constructor, or create,
 * stores the providers, and injectMembers takes one value from each and assigns it to the
 * activity. The ActivityExtras value goes to bundleController, a field AboutActivity inherits, and
 * the other two go to toolbarController and controller.
 */
package com.welvarel.ui.activities.about;

import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ToolbarController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivityMembersInjector implements MembersInjector<AboutActivity> {
    private final Provider<ActivityExtras> resultDispatcherProvider;
    private final Provider<ToolbarController> toolbarControllerProvider;
    private final Provider<AboutController> controllerProvider;
    /**
     * Because this flag is true, every null check in the constructor is skipped, and a null
     * provider only shows up when injectMembers calls get on it.
     */
    private static final boolean assertionsOff = true;
    public AboutActivityMembersInjector(Provider<ActivityExtras> provider,
     Provider<ToolbarController> provider1, Provider<AboutController> provider2) {
        if (!assertionsOff && provider == null) {
            throw new AssertionError();
        } else {
            resultDispatcherProvider = provider;

            if (!assertionsOff && provider1 == null) {
                throw new AssertionError();
            } else {
                toolbarControllerProvider = provider1;

                if (assertionsOff || provider2 != null) {
                    controllerProvider = provider2;
                } else {
                    throw new AssertionError();
                }
            }
        }
    }

    @Override
    public void injectMembers(AboutActivity aboutActivity) {
        // A null target fails here with a clear message instead of at the first field write.
        if (aboutActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            aboutActivity.bundleController = resultDispatcherProvider.get();
            aboutActivity.toolbarController = toolbarControllerProvider.get();
            aboutActivity.controller = controllerProvider.get();
        }
    }

    public static MembersInjector<AboutActivity> create
     (Provider<ActivityExtras> provider, Provider<ToolbarController> provider1,
     Provider<AboutController> provider2) {
        return new AboutActivityMembersInjector(provider, provider1, provider2);
    }
}
