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

import okhttp3.z;

public class NetworkModule {
    /**
     * Concurrent map because the authenticator and the interceptor share it across request
     * threads.
     */
    Map<String, RequestAuthenticator> provideConnectionsMap() {
        return new ConcurrentHashMap<>();
    }

    /**
     * Registers basic and digest schemes by their header names; cached connections go into the
     * shared map.
     */
    okhttp3.b_2 provideAuthenticator(Map<String, RequestAuthenticator> connections) {
        DigestAuthScheme digestAuthScheme = new DigestAuthScheme();
        BasicAuthenticator basicAuthenticator = new BasicAuthenticator();

        AuthSchemeRegistry.AuthSchemeRegistryBuilder builder = new AuthSchemeRegistry.AuthSchemeRegistryBuilder();
        AuthSchemeRegistry authSchemeRegistry = builder.register("basic", basicAuthenticator)
                .register("digest", digestAuthScheme)
                .build();

        return new CachingAuthenticator(authSchemeRegistry, connections);
    }

    okhttp3.w provideAuthInterceptor(Map<String, RequestAuthenticator> connections) {
        // Must receive the same map as the authenticator so cached credentials reach later
        // requests.
        return new CachedAuthInterceptor(connections);
    }

    okhttp3.w provideInterceptor() {
        return new ContentTypeInterceptor();
    }

    z buildClient(okhttp3.b_2 cachingAuthenticator, okhttp3.w authInterceptor,
                   okhttp3.w contentTypeInterceptor,
                   SecureConnectionManager secureConnectionManager,
                   BuilderProvider builderProvider) {

        // Timeouts are 10s connect and 15s for the other two; this client uses the custom socket
        // factory, trust manager and hostname verifier.
        z.a_2 builder = builderProvider.createBuilder()
                .a(10, TimeUnit.SECONDS)
                .c(15, TimeUnit.SECONDS)
                .b(15, TimeUnit.SECONDS)
                .a(true)
                .a(cachingAuthenticator)
                .b(authInterceptor)
                .b(contentTypeInterceptor)
                .a(secureConnectionManager.getSocketFactory(), secureConnectionManager.getX509TrustManager())
                .a(secureConnectionManager.getHostnameVerifier2());
        // Logs headers only, leaving bodies out of the log.
        if (isLoggingAvailable()) {
            okhttp3.a.a_2 interceptor  = new okhttp3.a.a_2();
            interceptor.a(okhttp3.a.a_2.a_3.HEADERS);
            builder.b(interceptor);
        }

        return builder.a();
    }

    public z buildApiClient(AuthInterceptor authInterceptor,
                                 AppHeadersInterceptor appHeadersInterceptor,
                                 BuilderProvider builderProvider) {

        // The API client keeps the configurer's other timeouts and sets one 35s timeout.
        z.a_2 builder = builderProvider.createBuilder()
                .a(authInterceptor)
                .a(appHeadersInterceptor)
                .b(35, TimeUnit.SECONDS);

        // Body logging is added ahead of network calls, so request and response bodies are logged.
        if (isLoggingAvailable()) {
            okhttp3.a.a_2 interceptor  = new okhttp3.a.a_2();
            interceptor.a(okhttp3.a.a_2.a_3.BODY);
            builder.a(interceptor);
        }

        return builder.a();
    }

    /**
     * Short timeouts for quick calls without authentication.
     */
    z buildBaseClient(BuilderProvider builderProvider) {
        z.a_2 builder = builderProvider.createBuilder()
                .a(5, TimeUnit.SECONDS)
                .c(5, TimeUnit.SECONDS)
                .b(10, TimeUnit.SECONDS);

        return builder.a();
    }

    /**
     * Every builder gets the configurer's settings before module-specific ones, so later calls
     * override them.
     */
    public BuilderProvider provideClientBuilder(final HttpClientConfigurer client) {
        return new BuilderProvider() {
            @Override public z.a_2 createBuilder() {
                z.a_2 builder = new z.a_2();
                client.configureClient(builder);
                return builder;
            }
        };
    }

    // The logging interceptor is optional; only attach it when its class is on the classpath.
    private boolean isLoggingAvailable() {
        try {
            // Only probes the class; LinkageError is caught too, so a broken class also counts as
            // absent.
            Class.forName("okhttp3.a.a");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (LinkageError e) {
            return false;
        }
    }

    SecureConnectionManager adaptConfig(DefaultSecureConnectionManager secureConnectionManager) {
        return secureConnectionManager;
    }

    public interface BuilderProvider {
        z.a_2 createBuilder();
    }
}
