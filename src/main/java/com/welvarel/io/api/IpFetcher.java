/*
 * Looks up the device's public IP address by querying two lookup services at once and keeping
 * whichever answers first. getOkHttpRequest turns one enqueued OkHttp call into an Observable.
 * getTextResponse adds logging, swallows errors and moves subscription onto the io scheduler, and
 * fetchPublicIp merges the two sources. The OkHttpClient is obtained lazily on first subscription
 * and the same instance is reused afterwards.
 */
package com.welvarel.io.api;

import timber.log.Timber;

import dagger.Lazy;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Cancellable;
import rx.schedulers.Schedulers;

public final class IpFetcher {
    private static final String API_ICANHAZIP = "https://ipv4.icanhazip.com/";
    // The system property ipfetcher.url, when set, replaces both lookup URLs.
    private static final String API_IPINFO = System.getProperty("ipfetcher.url", "https://ipinfo.io/ip");
    private static final String API_IPIFY = System.getProperty("ipfetcher.url", "https://api.ipify.org");

    public static final Companion Companion = new Companion();
    private final Lazy<OkHttpClient> okHttpClient;

    public IpFetcher(Lazy<OkHttpClient> okHttp) {
        this.okHttpClient = okHttp;
    }

    public static final class Companion {

        private Companion() {

        }
    }

    /**
     * If both sources fail or return no usable address, the result completes without emitting
     * anything, because each source's errors were already turned into an empty completion.
     */
    public final Observable<String> fetchPublicIp() {
        // take(1) keeps the first address either source emits and unsubscribes from the other,
        // which cancels that source's HTTP call.
        Observable result = Observable.merge(getTextResponse(API_IPINFO), getTextResponse(API_IPIFY)).take(1);
        return result;
    }

    private final Observable<String> getTextResponse(final String apiAddress) {
        // onErrorResumeNext(empty) turns a failed lookup into plain completion, so one failing
        // service does not end the merge before the other answers.
        Observable result = getOkHttpRequest(apiAddress).doOnNext(new Action1<String>() {
            @Override
            public final void call(String ip) {
                Timber.d("Got IP: %s From: %s", ip, apiAddress);
            }
        }).onErrorResumeNext(Observable.empty()).subscribeOn(Schedulers.io());
        return result;
    }

    private final Observable<String> getOkHttpRequest(final String apiAddress) {
        Observable result = Observable.create(new Action1<Emitter<String>>() {
            @Override
            public final void call(final Emitter<String> emitter) {
                Timber.d("Subscribe for APIAddress: %s", apiAddress);
                // FORCE_NETWORK bypasses any cached response, so each subscription asks the
                // service again.
                final Call call = okHttpClient.get().newCall(new Request.Builder().url(apiAddress).cacheControl(CacheControl.FORCE_NETWORK).build());
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call okHttpCall, IOException e) {
                        // This error reaches onErrorResumeNext in getTextResponse and is dropped
                        // there.
                        emitter.onError(e);
                    }

                    @Override
                    public void onResponse(Call okHttpCall, Response response) throws IOException {
                        // A response with no body, or with an error status, completes without
                        // emitting a value.
                        ResponseBody responseBody = response != null ? response.body() : null;
                        if (responseBody != null) {
                            // try-with-resources closes the body after it is read, and also closes
                            // it when the status is not successful.
                            try (ResponseBody it = responseBody) {
                                if (response.isSuccessful()) {
                                    emitter.onNext(it.string().trim());
                                }
                            }
                        }

                        emitter.onCompleted();
                    }
                });
                // Unsubscribing cancels the HTTP call, for example when take(1) already has the
                // other source's address.
                emitter.setCancellation(new Cancellable() {
                    @Override
                    public final void cancel() {
                        call.cancel();
                    }
                });
            }
        }, Emitter.BackpressureMode.BUFFER).unsubscribeOn(Schedulers.io());
        return result;
    }
}
