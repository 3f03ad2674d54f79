/*
 * Wraps one blocking OkHttp GET to a camera as an RxJava 1 stream that emits the response's status
 * message and body text, then completes. generateState expands the endpoint template with the
 * camera params and prepares a call that skips the cache. The first next() runs that call on the
 * subscribing thread and emits a ResponseMessageBody. Any later next() only completes, because the
 * call is already executed. Unsubscribing cancels the call, which also aborts a request still in
 * flight.
 */
package com.welvarel.io.cameras;

import java.io.Closeable;
import java.io.IOException;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observer;
import rx.exceptions.Exceptions;
import rx.observables.SyncOnSubscribe;
import timber.log.Timber;

// Runs a single camera HTTP request; the prepared call is the state, its response the only item.
public final class CameraHttpProducer extends SyncOnSubscribe<Call, CameraHttpProducer.ResponseMessageBody> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private final OkHttpClient okHttpClient;
    private final CameraParams params;
    private final String endpointKey;

    @Override
    protected Call generateState() {
        Companion companion = Companion;
        // HttpUrl.parse returns null for a string that is not a valid http or https URL, which is
        // why the Referer step below is guarded.
        HttpUrl httpUrl = HttpUrl.parse(params.expandPlaceholders(endpointKey));
        // FORCE_NETWORK bypasses any response cache, and "Connection: close" asks for the socket
        // not to be kept for reuse, so each camera request gets a fresh connection.
        Request.Builder builder = new Request.Builder().url(httpUrl).cacheControl(CacheControl.FORCE_NETWORK).addHeader("Connection", "close");
        if(httpUrl != null){
            builder.addHeader("Referer", String.valueOf(new HttpUrl.Builder().scheme(httpUrl.scheme())
                    .host(httpUrl.host())
                    .port(httpUrl.port())
                    .encodedPath(httpUrl.encodedPath())));
        }
        Request request = builder.get().build();
        Timber.d("CameraRequest: call " + request);
        Timber.d("CameraRequest: call " + request.headers());
        Call call = this.okHttpClient.newCall(request);
        return call;
    }

    @Override
    protected Call next(Call state, Observer<? super CameraHttpProducer.ResponseMessageBody> observer) {
        // A call can be executed only once, so after the first pass, or once unsubscription has
        // cancelled it, this branch just ends the stream.
        if (state.isCanceled() || state.isExecuted()) {
            observer.onCompleted();
            return state;
        } else {
            try {
                String message = null;
                String bodyStr = null;
                Timber.d("CameraRequest: execute " + state);
                // execute() blocks until the response arrives; a non-2xx status is not treated as
                // an error here and is emitted like any other response.
                Response response = state.execute();
                if(response != null){
                    message = response.message();
                }
                if(response != null){
                    ResponseBody responseBody = response.body();
                    if(responseBody != null) {
            // The body is read whole into a string and then closed, with any read failure passed
            // to closeFinally so that a failure while closing does not hide it.
            Closeable closeable = responseBody;
            Throwable closeCause = (Throwable)null;

            try{
              bodyStr = responseBody.string();
            }catch (Throwable e2){
              closeCause = e2;
              throw e2;
            } finally {
              CloseableKt.closeFinally(closeable, closeCause);
            }
                      }
                }

                Timber.d("CameraResponse: " + message + "\n" + bodyStr);
                // Message and body each stay null when the response or its body is missing, and
                // the item is still emitted.
                observer.onNext(new ResponseMessageBody(message, bodyStr));
            } catch (IOException e) {
                // IOExceptions go to onError, which ends the stream without onCompleted.
                Exceptions.throwOrReport(e, observer);
                return state;
            }

            observer.onCompleted();
            return state;
        }
    }

    @Override
    protected void onUnsubscribe(Call state) {
        state.cancel();
    }

    public CameraHttpProducer(OkHttpClient okHttp, CameraParams params, String endpointKey) {
        super();
        this.okHttpClient = okHttp;
        this.params = params;
        this.endpointKey = endpointKey;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * Value pair of the status message and body text; equals and hashCode treat two null fields as
     * equal, and a null field hashes as 0.
     */
    public static final class ResponseMessageBody {
        private final String message;
        private final String body;

        public String getMessage() {
            return this.message;
        }

        public String getBody() {
            return this.body;
        }

        public ResponseMessageBody(String message, String body) {

            this.message = message;
            this.body = body;
        }

        public String toString() {
            return "ResponseMessageBody(message=" + this.message + ", body=" + this.body + ")";
        }

        public int hashCode() {
            String value = this.message;
            int messageHash = value != null?value.hashCode():0;
            value = this.body;
            int bodyHash = value != null?value.hashCode():0;
            return messageHash * 31 + bodyHash;
        }

        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof ResponseMessageBody) {
                    CameraHttpProducer.ResponseMessageBody that = (CameraHttpProducer.ResponseMessageBody)other;
                    if(Intrinsics.areEqual(this.message, that.message) && Intrinsics.areEqual(this.body, that.body)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
