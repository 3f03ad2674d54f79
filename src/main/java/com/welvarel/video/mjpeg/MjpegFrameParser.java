/*
 * Splits a multipart byte stream into frames and decodes each into a Bitmap. readFrame moves the
 * bytes before the first delimiter into the shared buffer as a header block, takes the frame
 * length from its Content-Length or else from the position just past the second delimiter, then
 * moves that many bytes to the decoder. Positions count from the source's current read point.
 */
package com.welvarel.video.mjpeg;

import android.graphics.Bitmap;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import com.welvarel.AppUtils;
import com.welvarel.video.BitmapReuseDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MjpegFrameParser {

    static {
        // Runs once when the class loads, before any parser is built.
        AppUtils.setStaticField("okio.SegmentPool", "MAX_SIZE", 1 * 1024 * 1024L);
    }
    private final BitmapReuseDecoder decoder;

    private final BufferedSource source;
    private final Buffer buffer = new Buffer();

    public MjpegFrameParser(BufferedSource source, BitmapReuseDecoder decoder) {
        this.source = source;
        this.decoder = decoder;
    }

    private final InputStream bodyStream = buffer.inputStream();
    long headerEnd = -1;
    long contentLength = -1;

    private static final ByteString firstDelimiter = ByteString.of(new byte[]{(byte) 0xFF, (byte) 0xD8});
    private static final ByteString secondDelimiter =  ByteString.of(new byte[]{(byte) 0xFF, (byte) 0xD9});
    private Properties headers = null;

    public Bitmap readFrame() throws IOException {
        buffer.clear();
        // A read error reaches the caller, which ends the stream
        headerEnd = findPatternStart(source, firstDelimiter);

        // The header block stays in the buffer, where bodyStream reads it.
        buffer.write(source, headerEnd);
        try {
            contentLength = readContentLength(bodyStream);
        } catch (IllegalArgumentException exc) {
            // No usable Content-Length header: scan for the closing delimiter instead
            contentLength = findPatternEnd(source, secondDelimiter);
        }

        buffer.clear();
        // The frame starts at the first delimiter; with Content-Length: 5000 the next 5000 bytes
        // are taken.
        buffer.write(source, contentLength);
        Bitmap bitmap = null;
        try {
            bitmap = decoder.decodeBitmap(buffer);
            if (bitmap != null) {
                // A decoded bitmap is handed back to the decoder as its reusable bitmap.
                decoder.setReusableBitmap(bitmap);
            }
            return bitmap;
        } finally {
            // Frame bytes are dropped whether decoding returns or throws.
            buffer.clear();
        }
    }
    private long findPatternStart(BufferedSource source, ByteString pattern) throws IOException {
        long end = findPatternEnd(source, pattern);
        if (end < 0) return -1;
        return end - pattern.size();
    }

    private long findPatternEnd(BufferedSource source, ByteString pattern) throws IOException {
        long headerEnd = findPattern(source, pattern);
        if (headerEnd == -1) {
            return headerEnd;
        } else {
            return headerEnd + pattern.size();
        }
    }

    private int readContentLength(InputStream stream) throws IOException {
        if (headers == null) {
            headers = new Properties();
        }
        headers.load(stream);
        // A missing header makes parseInt see null and throw NumberFormatException, an
        // IllegalArgumentException, so readFrame falls back just as it does for a negative length.
        int length = Integer.parseInt(headers.getProperty("Content-Length"));
        if (length < 0) {
            throw new IllegalArgumentException("Invalid Content-Length: " + length);
        }
        return length;
    }

    /**
     * Returns the position of targetBytes, or -1 if they are not found.
     */
    private static long findPattern(BufferedSource source, ByteString targetBytes)
            throws IOException {
        return findPatternFrom(source, targetBytes, 0);
    }

    /**
     * Finds the first byte with indexOf, then compares the rest in the buffer; on a mismatch it
     * resumes one byte later. For pattern AB over xAxAB: A at 1 fails, A at 3 matches, so 3 is
     * returned, and findPatternEnd gives 5.
     */
    private static long findPatternFrom(BufferedSource source, ByteString targetBytes, long fromIndex)
            throws IOException {
        long curOffset = fromIndex;
        int targetByteCount = targetBytes.size();
        while (true) {
            // Scan through the buffer in the requested range.
            long index =  source.indexOf(targetBytes.getByte(0), curOffset);
            if (index == -1) {
                return -1;
            }

            // Ensure data at index is available, and then check if tail bytes present.
            curOffset = index + 1;
            // request fails only when the stream ends before the whole pattern is buffered, which
            // also ends the search.
            if (!source.request(index + targetByteCount)) {
                return -1;
            }
            // Check the tail bytes
            boolean match = true;
            for (int i = 1; i < targetByteCount; i++) {
                if (source.buffer().getByte(index + i) != targetBytes.getByte(i)) {
                    match = false;
                    break;
                }
            }
            if (match)
                return index;
        }
    }
}
