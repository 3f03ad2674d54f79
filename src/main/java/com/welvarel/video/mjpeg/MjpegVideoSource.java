/*
 * Streams frames over HTTP with OkHttp and posts each decoded Bitmap to an Android Handler. start
 * enqueues the request; onResponse then blocks on OkHttp's callback thread, reading frames with
 * MjpegFrameParser until stop clears started. The Handler gets message 1001 on start, 1000 for
 * each frame and 1002 when a stream ends; failures reach the ErrorCallback unless stop caused
 * them.
 */
package com.welvarel.video.mjpeg;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.welvarel.AppUtils;
import com.welvarel.di.DaggerServiceUtils;
import com.welvarel.video.BitmapReuseDecoder;
import com.welvarel.video.ByteRangeSource;
import com.welvarel.video.ErrorCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MjpegVideoSource implements Callback {
    private final BitmapReuseDecoder decoder;
    int width;
    int height;

    private final String url;
    private final OkHttpClient client;
    private final Request request;
    private Call call;
    /**
     * Null until the first frame of a stream, which is how onResponse spots that frame for
     * onBegin.
     */
    private Bitmap lastFrame = null;
    /**
     * streaming is true while onResponse reads; together with started it blocks a second start.
     */
    private boolean streaming = false;
    private boolean started = false;

    // Listeners
    private Handler handler;
    private ErrorCallback listener;
    private ByteRangeSource progressListener;

    /**
     * Takes the OkHttpClient from the DI service found through the context.
     */
    public static MjpegVideoSource create(Context context, String publicUrl) {
        OkHttpClient client = DaggerServiceUtils.getParentService(context).okHttpClient();
        return new MjpegVideoSource(publicUrl, client, new BitmapReuseDecoder());
    }
    MjpegVideoSource(String url, OkHttpClient client, BitmapReuseDecoder decoder) {
        this.url = url;
        this.client = client;

        this.decoder = decoder;
        request = new Request.Builder().url(url).tag(this).build();
    }

    public void start(int width, int height) {
        this.width = width;
        this.height = height;
        // The size is stored even when the start is refused.
        if (!started && !streaming) {
            started = true;
            call = client.newCall(request);
            call.enqueue(this);
            if (handler != null) {
                handler.sendEmptyMessage(1001);
            }
        } else {
            timber.log.Timber.w("VideoSource already running");
        }
    }
    /**
     * Clearing started ends the read loop before its next frame; cancelling the call makes a
     * blocked read throw, which the catch then logs at debug level.
     */
    public void stop() {
        started = false;
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setListener(ErrorCallback listener) {
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }


    @Override public void onFailure(Call call, IOException e) {
        timber.log.Timber.e("VideoSource Failure: %s", e.getMessage());
        // Resetting started lets a later start run again.
        stop();
        if (listener != null) listener.onError(e);
    }

    @Override public void onResponse(Call call, Response response) {
        try {
            okio.BufferedSource source = response.body().source();
            MjpegFrameParser parser = new MjpegFrameParser(source, decoder);
            try {
                streaming = true;
                while (true) {
                    if (!streaming || !started) break;
                    Bitmap bitmap = parser.readFrame();
                    if (progressListener != null && lastFrame == null) {
                        progressListener.onBegin();
                    }
                    lastFrame = bitmap;
                    if (handler != null && streaming && started) {
                        // Dropping an undelivered frame message keeps the Handler at most one
                        // frame behind.
                        handler.removeMessages(1000);
                        handler.sendMessage(handler.obtainMessage(1000, lastFrame));
                    }

                }
            } finally {
                streaming = false;
                AppUtils.closeQuietly(source);
                lastFrame = null;
                // Messages go out only while the Handler's looper thread is alive.
                if (handler != null && handler.getLooper().getThread().isAlive()) {
                    handler.removeMessages(1002);
                    handler.sendEmptyMessage(1002);
                }
                if (progressListener != null) {
                    progressListener.onEnd();
                }
            }
        } catch (Exception ex) {
            streaming = false;
            // started already false means stop caused the exception, so no error is reported.
            if (!started) {
                timber.log.Timber.d("Error happened when stopping.");
            } else {
                started = false;
                timber.log.Timber.e(ex, "MjpegSourceFailed");
                if (listener != null) listener.onError(ex);
            }
        }
    }
}
