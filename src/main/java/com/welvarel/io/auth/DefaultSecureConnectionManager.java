/*
 * Supplies a trust manager, a hostname verifier and an SSL socket factory whose decisions are left
 * to callbacks. Each of the three objects is created lazily on first use and then reused. The SSL
 * context is initialised with the callback trust manager, so the socket factory and
 * getX509TrustManager share that one instance. Callbacks are held by soft references in concurrent
 * queues. Once the garbage collector clears a callback, it is pruned the next time verification
 * runs. With an empty queue, checkServerTrusted throws nothing and verify returns true.
 */
package com.welvarel.io.auth;

import java.lang.ref.SoftReference;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultSecureConnectionManager implements SecureConnectionManager {

    /**
     * LazyKt.lazy uses synchronized initialisation by default, so concurrent first calls still
     * create a single instance.
     */
    private final Lazy trustManager = LazyKt.lazy(new TrustManagerProvider());
    private final Lazy hostnameVerifier = LazyKt
            .lazy(new HostnameVerifierProvider());
    private final Lazy sslContext = LazyKt.lazy(new SslContextProvider());

    @Override
    public X509TrustManager getX509TrustManager() {
        return getCallbackTrustManager();
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return getCallbackHostnameVerifier();
    }

    @Override
    public SSLSocketFactory getSocketFactory() {
        SSLContext sslContext = getSslContext();
        Intrinsics.checkExpressionValueIsNotNull(sslContext, "sslContext");
        // Asking for the context forces its lazy creation, which in turn forces creation of the
        // trust manager it embeds.
        return sslContext.getSocketFactory();
    }

    @Override
    public void addCallback(@NotNull Function2<? super String, ? super SSLSession, Boolean> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // Only a SoftReference is stored, so the caller must keep its own strong reference for the
        // callback to stay registered.
        getCallbackHostnameVerifier().getCallbacks().add(new SoftReference(callback));
    }

    public final CallbackTrustManager getCallbackTrustManager() {
        Lazy lazy = this.trustManager;
        KProperty property = propertyDelegates[0];
        return (CallbackTrustManager) lazy.getValue();
    }

    public final DefaultSecureConnectionManager.CallbackHostnameVerifier getCallbackHostnameVerifier() {
        Lazy lazy = this.hostnameVerifier;
        KProperty property = propertyDelegates[1];
        return (CallbackHostnameVerifier) lazy.getValue();
    }

    public final SSLContext getSslContext() {
        Lazy lazy = this.sslContext;
        KProperty property = propertyDelegates[2];
        return (SSLContext) lazy.getValue();
    }

    static final KProperty[] propertyDelegates = new KProperty[]
            {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DefaultSecureConnectionManager.class),
                    "trustManager",
                    "getTrustManager()Lcom/welvarel/io/okhttp/DefaultSecureConnectionManager$CallbackTrustManager;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DefaultSecureConnectionManager.class),
                    "hostnameVerifier",
                    "getHostnameVerifier()Lcom/welvarel/io/okhttp/DefaultSecureConnectionManager$CallbackHostnameVerifier;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DefaultSecureConnectionManager.class),
                    "sslContext",
                    "getSslContext()Ljavax/net/ssl/SSLContext;"))};

    /**
     * Accepts a server chain only when every callback still held accepts it, and any rejection
     * becomes a CertificateException.
     */
    public final class CallbackTrustManager implements X509TrustManager {

        /**
         * The concurrent queue's iterator is weakly consistent, so it allows removal during
         * iteration while other threads add callbacks.
         */
        @NotNull
        private final ConcurrentLinkedQueue<SoftReference<Function1<X509Certificate[], Boolean>>> callbacks = new ConcurrentLinkedQueue();

        @Override
        public void checkServerTrusted(@NotNull X509Certificate[] chain, @Nullable String authType) throws CertificateException {
            Intrinsics.checkParameterIsNotNull(chain, "chain");
            Iterator iterator = this.callbacks.iterator();

            // Iterate through our callbacks and attempt to verify the certificate
            while(iterator.hasNext()) {
                SoftReference next = (SoftReference)iterator.next();
                Function1 callback = (Function1)next.get();
                if (callback == null) {
                    // Trust callback has been cleared by GC, remove it from this list
                    iterator.remove();
                } else if (!(Boolean) callback.invoke(chain)) {
                    // The first rejecting callback ends the check, and callbacks after it are not
                    // consulted.
                    throw new CertificateException("Failed Certificate Validation");
                }
            }
        }

        /**
         * Client certificate chains are not examined.
         */
        @Override
        public void checkClientTrusted(@NotNull X509Certificate[] chain, @Nullable String authType) {
        }

        @NotNull
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Advertises no accepted issuers.
            return new X509Certificate[0];
        }

        CallbackTrustManager() {
        }
    }

    /**
     * Returns true only if every callback still held accepts the hostname and session.
     */
    public final class CallbackHostnameVerifier implements HostnameVerifier {

        @NotNull
        private final ConcurrentLinkedQueue<SoftReference<Function2<String, SSLSession, Boolean>>> callbacks =
                new ConcurrentLinkedQueue();

        /**
         * Returns the live queue itself, which is how addCallback registers new callbacks.
         */
        @NotNull
        public final ConcurrentLinkedQueue<SoftReference<Function2<String, SSLSession, Boolean>>> getCallbacks() {
            return this.callbacks;
        }

        @Override
        public boolean verify(@NotNull String hostname, @NotNull SSLSession session) {
            Intrinsics.checkParameterIsNotNull(hostname, "hostname");
            Intrinsics.checkParameterIsNotNull(session, "session");
            Iterator iterator = this.callbacks.iterator();

            while(iterator.hasNext()) {
                SoftReference next = (SoftReference)iterator.next();
                Function2 callback = (Function2)next.get();
                if (callback == null) {
                    // Cleared references are pruned during verification rather than when they are
                    // registered.
                    iterator.remove();
                } else if (!(Boolean)callback.invoke(hostname, session)) {
                    // Short-circuits. For example, with callbacks A returning true and B returning
                    // false, a third callback C is never invoked.
                    return false;
                }
            }

            return true;
        }

        CallbackHostnameVerifier() {
        }
    }

    /**
     * Lazy initialiser for the trustManager property; Lazy invokes it at most once.
     */
    private final class TrustManagerProvider extends Lambda implements Function0 {

        @NotNull
        public final CallbackTrustManager createTrustManager() {
            return new CallbackTrustManager();
        }

        TrustManagerProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return this.createTrustManager();
        }
    }

    /**
     * Lazy initialiser for the hostnameVerifier property, which addCallback reaches through
     * getCallbackHostnameVerifier.
     */
    private final class HostnameVerifierProvider extends Lambda implements Function0 {

        @NotNull
        public final CallbackHostnameVerifier createHostnameVerifier() {
            return new CallbackHostnameVerifier();
        }

        HostnameVerifierProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return this.createHostnameVerifier();
        }
    }

    private final class SslContextProvider extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            return this.createSslContext();
        }

        @NotNull
        public final SSLContext createSslContext() {
            try {
                SSLContext ssl = SSLContext.getInstance("SSL");
                // With no key managers, no client certificate is offered. The callback trust
                // manager of the enclosing instance becomes the context's only trust manager, and
                // reading it forces its lazy creation.
                ssl.init(new KeyManager[0],
                        new TrustManager[] {(TrustManager) getCallbackTrustManager()},
                        new SecureRandom());
                return ssl;
            } catch (Throwable thrown) {
                // Checked exceptions from getInstance or init propagate unwrapped.
                throw rethrow(thrown);
            }
        }

        SslContextProvider() {
            super(0);
        }

        // Rethrows a checked exception without wrapping or declaring it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
