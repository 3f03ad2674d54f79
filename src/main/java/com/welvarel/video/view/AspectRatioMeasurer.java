package com.welvarel.video.view;

import android.view.View;

import java.lang.ref.WeakReference;

public final class AspectRatioMeasurer {
    public static final int RENDER_W4_H3 = 5;
    public static final int RENDER_W16_H9 = 4;
    private static final int RENDER_MATCH_PARENT = 3;
    public static final int RENDER_FIXED_PARENT = 1;
    public static final int RENDER_ORIGINAL = 0;
    private WeakReference<View> viewRef;
    private int videoWidth;
    private int videoHeight;
    private int measuredWidth;
    private int measuredHeight;
    private int sarNum;
    private int sarDen;
    private int aspectMode = AspectRatioMeasurer.RENDER_ORIGINAL;

    public AspectRatioMeasurer(View view) {
        viewRef = new WeakReference<>(view);
    }

    public void setVideoSize(int width,  int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void setVideoSar(int num, int den) {
        sarNum = num;
        sarDen = den;
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        if (aspectMode == RENDER_MATCH_PARENT) {
            // Skip automatic sizing
            width = widthMeasureSpec;
            height = heightMeasureSpec;
        } else if (videoWidth <= 0 || videoHeight <= 0) {
            width = View.getDefaultSize(videoWidth, widthMeasureSpec);
            height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        } else {

            int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
            if (widthSpecMode == View.MeasureSpec.AT_MOST && heightSpecMode == View.MeasureSpec.AT_MOST) {
                float specAspectRatio = (float)widthSpecSize / (float)heightSpecSize;

                float displayAspectRatio;
                switch (aspectMode) {
                    case RENDER_W16_H9:
                        displayAspectRatio = 16.0F / 9.0F;
                        break;
                    case RENDER_W4_H3:
                        displayAspectRatio = 4.0F / 3.0F;
                        break;
                    default:
                        displayAspectRatio = (float)videoWidth / (float)videoHeight;
                        if (sarNum > 0 && sarDen > 0) {
                            displayAspectRatio = displayAspectRatio * (float)sarNum / (float)sarDen;
                        }
                        break;
                }

                boolean shouldBeWider = displayAspectRatio > specAspectRatio;
                switch (aspectMode) {
                    case RENDER_ORIGINAL:
                    case RENDER_W16_H9:
                    case RENDER_W4_H3:
                        if (shouldBeWider) {
                            // too high -> decrease height and sets width to maintain aspect ratio
                            height = (int)((float)widthSpecSize / displayAspectRatio);
                            width = widthSpecSize;
                        } else {
                            // too wide -> decrease width and sets height to keep aspect ratio
                            width = (int)((float)heightSpecSize * displayAspectRatio);
                            height = heightSpecSize;
                        }
                        break;
                    case RENDER_FIXED_PARENT:
                        if (shouldBeWider) {
                            // fill the height, width grows to keep aspect ratio
                            width = (int)((float)heightSpecSize * displayAspectRatio);
                            height = heightSpecSize;
                        } else {
                            // fill the width, height grows to keep aspect ratio
                            height = (int)((float)widthSpecSize / displayAspectRatio);
                            width = widthSpecSize;
                        }
                        break;
                    default:
                        if (shouldBeWider) {
                            // width capped at the video width, height follows the aspect ratio
                            width = Math.min(videoWidth, widthSpecSize);
                            height = (int)((float)width / displayAspectRatio);
                        } else {
                            // height capped at the video height, width follows the aspect ratio
                            height = Math.min(videoHeight, heightSpecSize);
                            width = (int)((float)height * displayAspectRatio);
                        }
                }
            } else if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY) {
                if (videoWidth * heightSpecSize < videoHeight * widthSpecSize) {
                    // too wide -> adjust width so fits the height and maintain aspect ratio
                    width = (videoWidth * heightSpecSize / videoHeight);
                } else if (videoWidth * heightSpecSize > videoHeight * widthSpecSize) {
                    // too high -> adjust height so fits the width and maintain aspect ratio
                    height = videoHeight * widthSpecSize / videoWidth;
                }
            } else if (widthSpecMode == View.MeasureSpec.EXACTLY) {
                // too high -> decrease height to keep aspect ratio
                height = videoHeight * widthSpecSize / videoWidth;
                if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                    // height was too big -> use exact height
                    height = heightSpecSize;
                }
            } else if (heightSpecMode == View.MeasureSpec.EXACTLY) {
                // too wide -> decrease width to keep aspect ratio
                width = (videoWidth * heightSpecSize / videoHeight);
                if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                    // width was too big -> use exact width
                    width = widthSpecSize;
                }
            } else {
                // either one or both dimensions are unspecified -> try to find a size that works
                width = videoWidth;
                height = videoHeight;
                if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                    // we're not allowed to go as high -> find smaller
                    width = videoWidth * heightSpecSize / videoHeight;
                    height = heightSpecSize;
                }
                if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                    // we're still not allowed to be that wide -> find smaller again
                    height = videoHeight * widthSpecSize / videoWidth;
                    width = widthSpecSize;
                }
            }
        }

        measuredWidth = width;
        measuredHeight = height;
    }


    public int getMeasuredWidth() {
        return measuredWidth;
    }


    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public void setAspectMode(int aspectMode) {
        this.aspectMode = aspectMode;
    }
}
