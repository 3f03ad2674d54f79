/*
 * Builds the OkHttp clients and their parts. Every client starts from a BuilderProvider, which
 * runs the HttpClientConfigurer on a fresh builder; each client then applies its own timeouts and
 * interceptors on top. The device client pairs an authenticator built from basic and digest
 * schemes with an interceptor that applies cached credentials, both over the connections map
 * passed in. The API client adds app-level interceptors, while the base client only sets short
 * timeouts. HTTP logging is attached when the logging class can be loaded.
 */
package com.welvarel.io;

import com.welvarel.app.HttpClientConfigurer;
import com.welvarel.io.api.AppHeadersInterceptor;
import com.welvarel.io.api.AuthInterceptor;
import com.welvarel.io.auth.AuthSchemeRegistry;
import com.welvarel.io.auth.BasicAuthenticator;
import com.welvarel.io.auth.CachedAuthInterceptor;
import com.welvarel.io.auth.CachingAuthenticator;
import com.welvarel.io.auth.ContentTypeInterceptor;
import com.welvarel.io.auth.DefaultSecureConnectionManager;
import com.welvarel.io.auth.DigestAuthScheme;
import com.welvarel.io.auth.RequestAuthenticator;
import com.welvarel.io.auth.SecureConnectionManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkModule {
    Map<String, RequestAuthenticator> provideConnectionsMap() {
        // Concurrent map because OkHttp may call the authenticator and the interceptor from
        // several threads at once.
        return new ConcurrentHashMap<>();
    }

    okhttp3.Authenticator provideAuthenticator(Map<String, RequestAuthenticator> connections) {
        DigestAuthScheme digestAuthScheme = new DigestAuthScheme();
        BasicAuthenticator basicAuthenticator = new BasicAuthenticator();

        AuthSchemeRegistry.AuthSchemeRegistryBuilder builder = new AuthSchemeRegistry.AuthSchemeRegistryBuilder();
        // The registry, together with the connections map, backs the caching authenticator; only
        // these two scheme names are registered.
        AuthSchemeRegistry authSchemeRegistry = builder.register("basic", basicAuthenticator)
                .register("digest", digestAuthScheme)
                .build();

        return new CachingAuthenticator(authSchemeRegistry, connections);
    }

    okhttp3.Interceptor provideAuthInterceptor(Map<String, RequestAuthenticator> connections) {
        return new CachedAuthInterceptor(connections);
    }

    okhttp3.Interceptor provideInterceptor() {
        return new ContentTypeInterceptor();
    }

    OkHttpClient buildClient(okhttp3.Authenticator cachingAuthenticator, okhttp3.Interceptor authInterceptor,
                   okhttp3.Interceptor contentTypeInterceptor,
                   SecureConnectionManager secureConnectionManager,
                   BuilderProvider builderProvider) {

        // These settings run after the configurer, so they override any timeouts it set, and
        // interceptors are appended after any it added. Network interceptors run once per network
        // request, including each retry or redirect, and see the headers actually sent.
        OkHttpClient.Builder builder = builderProvider.createBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .authenticator(cachingAuthenticator)
                .addNetworkInterceptor(authInterceptor)
                .addNetworkInterceptor(contentTypeInterceptor)
                .sslSocketFactory(secureConnectionManager.getSocketFactory(), secureConnectionManager.getX509TrustManager())
                .hostnameVerifier(secureConnectionManager.getHostnameVerifier());
        // Added last, so the HEADERS log shows headers set by the auth and content-type
        // interceptors.
        if (isLoggingAvailable()) {
            okhttp3.logging.HttpLoggingInterceptor interceptor  = new okhttp3.logging.HttpLoggingInterceptor();
            interceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS);
            builder.addNetworkInterceptor(interceptor);
        }

        return builder.build();
    }

    public OkHttpClient buildApiClient(AuthInterceptor authInterceptor,
                                 AppHeadersInterceptor appHeadersInterceptor,
                                 BuilderProvider builderProvider) {

        // Application interceptors run once per call, before redirects and retries, in the order
        // added. Only the read timeout changes here, so connect and write timeouts are whatever
        // the configurer or OkHttp's defaults give.
        OkHttpClient.Builder builder = builderProvider.createBuilder()
                .addInterceptor(authInterceptor)
                .addInterceptor(appHeadersInterceptor)
                .readTimeout(35, TimeUnit.SECONDS);

        // Logs full request and response bodies; since it is added last, it sees requests after
        // the auth and app header interceptors have run.
        if (isLoggingAvailable()) {
            okhttp3.logging.HttpLoggingInterceptor interceptor  = new okhttp3.logging.HttpLoggingInterceptor();
            interceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
        }

        return builder.build();
    }

    /**
     * Short timeouts, and no auth or interceptors beyond what the configurer adds.
     */
    OkHttpClient buildBaseClient(BuilderProvider builderProvider) {
        OkHttpClient.Builder builder = builderProvider.createBuilder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);

        return builder.build();
    }

    public BuilderProvider provideClientBuilder(final HttpClientConfigurer client) {
        return new BuilderProvider() {
            // A new builder is made per call, so clients built from this provider don't share
            // builder state.
            @Override public OkHttpClient.Builder createBuilder() {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                client.configureClient(builder);
                return builder;
            }
        };
    }

    // The logging interceptor is optional; only attach it when its class is on the classpath.
    private boolean isLoggingAvailable() {
        try {
            // Loading the class by name avoids a hard dependency; this check runs again for every
            // client built.
            Class.forName("okhttp3.logging.HttpLoggingInterceptor");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (LinkageError e) {
            return false;
        }
    }

    /**
     * Exposes the default manager as the SecureConnectionManager interface that buildClient takes.
     */
    SecureConnectionManager adaptConfig(DefaultSecureConnectionManager secureConnectionManager) {
        return secureConnectionManager;
    }

    public interface BuilderProvider {
        OkHttpClient.Builder createBuilder();
    }
}
