package com.welvarel.video.mjpeg;

import android.graphics.Bitmap;

import c.c_2;
import c.e;
import c.f;

import com.welvarel.AppUtils;
import com.welvarel.video.BitmapReuseDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MjpegFrameParser {

    static {
        AppUtils.setStaticField("okio.SegmentPool", "MAX_SIZE", 1 * 1024 * 1024L);
    }
    private final BitmapReuseDecoder decoder;

    private final e source;
    private final c_2 buffer = new c_2();

    public MjpegFrameParser(e source, BitmapReuseDecoder decoder) {
        this.source = source;
        this.decoder = decoder;
    }

    private final InputStream bodyStream = buffer.g();
    long headerEnd = -1;
    long contentLength = -1;

    private static final f firstDelimiter = f.a(new byte[]{});
    private static final f secondDelimiter =  f.a(new byte[]{});
    private Properties headers = null;

    public Bitmap readFrame() throws IOException {
        buffer.u();
        try {
            headerEnd = findPatternStart(source, firstDelimiter);
        } catch (IOException exc) {
            return null;
        }

        buffer.a(source, headerEnd);
        try {
            contentLength = readContentLength(bodyStream);
        } catch (IllegalArgumentException exc) {
            // No usable Content-Length header: scan for the closing delimiter instead
            contentLength = findPatternEnd(source, secondDelimiter);
        } catch (IOException exc) {
            return null;
        }

        buffer.u();
        buffer.a(source, contentLength);
        Bitmap bitmap = null;
        try {
            bitmap = decoder.decodeBitmap(buffer);
            if (bitmap != null) {
                decoder.setReusableBitmap(bitmap);
            }
            return bitmap;
        } finally {
            buffer.u();
        }
    }
    private long findPatternStart(e source, f pattern) throws IOException {
        long end = findPatternEnd(source, pattern);
        if (end < 0) return -1;
        return end - pattern.g();
    }

    private long findPatternEnd(e source, f pattern) throws IOException {
        long headerEnd = findPattern(source, pattern);
        if (headerEnd == -1) {
            return headerEnd;
        } else {
            return headerEnd + pattern.g();
        }
    }

    private int readContentLength(InputStream stream) throws IOException {
        if (headers == null) {
            headers = new Properties();
        }
        headers.load(stream);
        int length = Integer.parseInt(headers.getProperty("Content-Length"));
        if (length < 0) {
            throw new IllegalArgumentException("Invalid Content-Length: " + length);
        }
        return length;
    }

    /**
     * Returns the position of targetBytes, or -1 if they are not found.
     */
    private static long findPattern(e source, f targetBytes)
            throws IOException {
        return findPatternFrom(source, targetBytes, 0);
    }

    private static long findPatternFrom(e source, f targetBytes, long fromIndex)
            throws IOException {
        long curOffset = fromIndex;
        int targetByteCount = targetBytes.g();
        while (true) {
            // Scan through the buffer in the requested range.
            long index =  source.a(targetBytes.a(0), curOffset);
            if (index == -1) {
                return -1;
            }

            // Ensure data at index is available, and then check if tail bytes present.
            curOffset = index + 1;
            if (!source.b(index + targetByteCount)) {
                return -1;
            }
            // Check the tail bytes
            boolean match = true;
            for (int i = 1; i < targetByteCount; i++) {
                if (source.c().c(index + i) != targetBytes.a(i)) {
                    match = false;
                    break;
                }
            }
            if (match)
                return index;
        }
    }
}
