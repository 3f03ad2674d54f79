/*
 * Dagger factory that creates a new UserVoiceFeedbackApi on each get from the Application and
 * ApplicationMetadata providers; create is the static way to obtain the factory.
 */
package com.welvarel.io.feedback;

import android.app.Application;

import com.welvarel.app.ApplicationMetadata;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserVoiceFeedbackApiFactory implements Factory<UserVoiceFeedbackApi> {

    private final Provider<Application> applicationProvider;
    private final Provider<ApplicationMetadata> metaDataManagerProvider;

    public UserVoiceFeedbackApiFactory(
            Provider<Application> applicationProvider,
            Provider<ApplicationMetadata> metaDataManagerProvider) {
        // These asserts reject null providers only when Java assertions are enabled.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert metaDataManagerProvider != null;
        this.metaDataManagerProvider = metaDataManagerProvider;
    }

    @Override
    public UserVoiceFeedbackApi get() {
        // Each new instance has its own lazy client and date format, so nothing is shared between
        // instances made by separate get calls.
        return new UserVoiceFeedbackApi(
                applicationProvider.get(),
                metaDataManagerProvider.get());
    }

    public static Factory<UserVoiceFeedbackApi> create(
            Provider<Application> applicationProvider,
            Provider<ApplicationMetadata> metaDataManagerProvider) {
        return new UserVoiceFeedbackApiFactory(
                applicationProvider,
                metaDataManagerProvider);
    }
}
