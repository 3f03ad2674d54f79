/*
 * Contract for a video surface backed by a TextureView. Callers set the aspect mode and sizes and
 * register RenderSurfaceCallback objects, which get a RenderSurfaceHolder linking back to this
 * view and exposing its Surface.
 */
package com.welvarel.video.view;

import android.view.Surface;
import android.view.TextureView;

public interface VideoRenderView {
    interface RenderSurfaceCallback {
        void onSurfaceCreated(RenderSurfaceHolder holder);
        void onSurfaceChanged(RenderSurfaceHolder holder, int w, int h);
        void onSurfaceChangedWithFormat(RenderSurfaceHolder holder, int format, int w, int h);
    }

    interface RenderSurfaceHolder {
        VideoRenderView getVideoView();
        Surface getSurface();
    }

    void setAspectRatio(int aspectRatio);

    void setVideoSize(int left, int top);

    void addCallback(RenderSurfaceCallback callback);
    void removeCallback(RenderSurfaceCallback callback);

    TextureView getView();

    void setDisplaySize(int left, int top);

}
