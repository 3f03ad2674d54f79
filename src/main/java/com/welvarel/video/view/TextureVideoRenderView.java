/*
 * One object serves as both the render view and its surface holder, so getView, getVideoView and
 * each callback's holder argument are all this view. The three size setters feed the measurer and
 * request a layout, and onMeasure takes the measurer's result. The TextureView's surface events
 * are relayed to the registered callbacks, and the current Surface is kept for getSurface.
 */
package com.welvarel.video.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Renders video onto a TextureView sized by AspectRatioMeasurer. The callback names do not match
 * the events: onSurfaceChanged reports a new surface, onSurfaceChangedWithFormat a resize and
 * onSurfaceCreated the loss of the surface (see IjkVideoView).
 */
public class TextureVideoRenderView extends TextureView implements VideoRenderView, VideoRenderView.RenderSurfaceHolder, TextureView.SurfaceTextureListener {
    private final AspectRatioMeasurer measurer = new AspectRatioMeasurer(this);
    /**
     * Copy-on-write lets a callback add or remove itself while a notification loop is iterating
     * over this list.
     */
    private final List<RenderSurfaceCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Null until the texture is available and again after it is destroyed, and getSurface returns
     * that null in between.
     */
    private Surface surface;

    public TextureVideoRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        measurer.setAspectMode(aspectRatio);
        requestLayout();
    }

    @Override
    public void setVideoSize(int width, int height) {
        measurer.setVideoSize(width, height);
        requestLayout();
    }

    @Override
    public void setDisplaySize(int sarNum, int sarDen) {
        measurer.setVideoSar(sarNum, sarDen);
        requestLayout();
    }

    @Override
    public void addCallback(RenderSurfaceCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeCallback(RenderSurfaceCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public TextureView getView() {
        return this;
    }

    @Override
    public VideoRenderView getVideoView() {
        return this;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measurer combines the specs with the values given by the setters above, and its
        // result must still be applied through setMeasuredDimension.
        measurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measurer.getMeasuredWidth(), measurer.getMeasuredHeight());
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        for (RenderSurfaceCallback callback : callbacks) callback.onSurfaceChanged(this, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        // The format argument is passed as 0 to every callback.
        for (RenderSurfaceCallback callback : callbacks) callback.onSurfaceChangedWithFormat(this, 0, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Callbacks are told before the Surface is released, while it is still valid.
        for (RenderSurfaceCallback callback : callbacks) callback.onSurfaceCreated(this);
        surface.release();
        surface = null;
        // Returning true hands the SurfaceTexture back for release, so nothing here keeps it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
