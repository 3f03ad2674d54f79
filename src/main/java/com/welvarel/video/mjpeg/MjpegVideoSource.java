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

import okhttp3.ac;
import okhttp3.ae;
import okhttp3.e;
import okhttp3.f;
import okhttp3.z;

public class MjpegVideoSource implements f {
    private final BitmapReuseDecoder decoder;
    int width;
    int height;

    private final String url;
    private final z client;
    private final ac request;
    private e call;
    private Bitmap lastFrame = null;
    private boolean streaming = false;
    private boolean started = false;

    // Listeners
    private Handler handler;
    private ErrorCallback listener;
    private ByteRangeSource progressListener;

    public static MjpegVideoSource create(Context context, String publicUrl) {
        z client = DaggerServiceUtils.getParentService(context).okHttpClient();
        return new MjpegVideoSource(publicUrl, client, new BitmapReuseDecoder());
    }
    MjpegVideoSource(String url, z client, BitmapReuseDecoder decoder) {
        this.url = url;
        this.client = client;

        this.decoder = decoder;
        request = new ac.a_2().a(url).a(this).b();
    }

    public void start(int width, int height) {
        this.width = width;
        this.height = height;
        if (!started && !streaming) {
            started = true;
            call = client.a(request);
            call.a(this);
            if (handler != null) {
                handler.sendEmptyMessage(1001);
            }
        } else {
            d.a.a_2.d("VideoSource already running");
        }
    }
    public void stop() {
        started = false;
        if (call != null && !call.d() && !call.c()) {
            call.b();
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


    @Override public void a(e call, IOException e) {
        d.a.a_2.d("VideoSource Failure: %s", e.getMessage());
        stop();
        if (listener != null) listener.onError(e);
    }

    @Override public void a(e call, ae response) {
        try {
            c.e source = response.g().d();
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
                        handler.removeMessages(1000);
                        handler.sendMessage(handler.obtainMessage(1000, lastFrame));
                    }

                }
            } finally {
                streaming = false;
                AppUtils.closeQuietly(source);
                lastFrame = null;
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
            if (!started) {
                d.a.a_2.a("Error happened when stopping.");
            } else {
                started = false;
                d.a.a_2.d(ex, "MjpegSourceFailed");
                if (listener != null) listener.onError(ex);
            }
        }
    }
}
