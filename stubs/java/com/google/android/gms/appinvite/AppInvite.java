// Stand-in for play-services-appinvite's com.google.android.gms.appinvite.AppInvite, which no
// registry here serves. API is an Api whose client (LocalClient) connects at once without Play
// services, so a GoogleApiClient built with it connects under Robolectric too. getInvitation
// answers, on the main looper, with the deep link the activity was opened with (its intent's
// data), or with a failure status when there is none.
package com.google.android.gms.appinvite;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

public final class AppInvite {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("AppInvite.API", new Api.AbstractClientBuilder<LocalClient, Api.ApiOptions.NoOptions>() {
        @Override
        public LocalClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                       GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
            return new LocalClient(looper, callbacks);
        }
    }, new Api.ClientKey<LocalClient>());

    /**
     * autoLaunchDeepLink is ignored: this stub never starts the deep link's activity, which the
     * library does when it is true.
     */
    public static final AppInviteApi AppInviteApi = (client, activity, autoLaunchDeepLink) -> {
        final Intent intent = activity.getIntent();
        final boolean hasLink = intent != null && intent.getData() != null;
        return PendingResults.immediatePendingResult((AppInviteInvitationResult) new AppInviteInvitationResult() {
            @Override
            public Status getStatus() {
                return hasLink ? Status.RESULT_SUCCESS : new Status(CommonStatusCodes.ERROR, "No invitation");
            }

            @Override
            public Intent getInvitationIntent() {
                return hasLink ? intent : null;
            }
        });
    };

    private AppInvite() {
    }

    /**
     * The client of API: there is no service to bind to, so, on the client's looper, it reports
     * the binding done as soon as it is asked to connect, and itself connected as soon as the
     * GoogleApiClient asks for the remote service.
     */
    static final class LocalClient implements Api.Client {
        private final Looper looper;
        private final GoogleApiClient.ConnectionCallbacks callbacks;
        private volatile boolean connected;

        LocalClient(Looper looper, GoogleApiClient.ConnectionCallbacks callbacks) {
            this.looper = looper;
            this.callbacks = callbacks;
        }

        @Override
        public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks progress) {
            new Handler(looper).post(() -> progress.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS));
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
            connected = true;
            new Handler(looper).post(() -> callbacks.onConnected(null));
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public String getEndpointPackageName() {
            return null;
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }
    }
}
