package com.welvarel.io.auth;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Manager utility class for providing client requests with the ability to
 * establish secure connections.
 * <p>
 * This class provides for specifying certificate callbacks which will be executed
 * when trying to verify connection security.
 */
public interface SecureConnectionManager {

    /**
     * Gets an X.509 certificate trust manager used for verifying the certificate payload.
     *
     * @return X509TrustManager for verifying certificate
     */
    @NotNull
    X509TrustManager getX509TrustManager();

    /**
     * Gets a hostname verifier used to match expected hostnames with those specified in
     * a certificate.
     *
     * @return HostnameVerifier for verifying the host
     */
    @NotNull
    HostnameVerifier getHostnameVerifier();

    /**
     * Gets a socket factory for establishing an SSL connection.
     *
     * @return SSLSocketFactory to establish secure connection
     */
    @NotNull
    SSLSocketFactory getSocketFactory();

    /**
     * Adds a callback to the list of delegates for handling a certificate which might
     * be untrusted.
     *
     * @param callback the callback to add
     */
    void addCallback(@NotNull Function2<? super String, ? super SSLSession, Boolean> callback);

}
