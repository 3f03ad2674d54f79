/*
 * Decodes an image held in an okio Buffer into a Bitmap, reusing the memory of a bitmap handed in
 * through setReusableBitmap when that bitmap is large enough. decodeBitmap reads the bytes twice
 * through the shared source buffer and its stream. The first pass decodes only the bounds, which
 * fills outWidth and outHeight. configureReuse then asks obtainReusableBitmap for a candidate,
 * which canReuse checks against those bounds before the full decode. Each decode consumes the
 * candidate whether or not it fits, so a reuse bitmap must be set again before every decode that
 * should reuse one.
 */
package com.welvarel.video;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.graphics.BitmapCompat;

import java.io.InputStream;
import java.lang.ref.SoftReference;

import okio.Buffer;

public class BitmapReuseDecoder
{
    /**
     * Held softly, so the garbage collector may clear the candidate before it is used;
     * obtainReusableBitmap then treats it as absent.
     */
    SoftReference<Bitmap> reusableBitmap = null;
    Buffer source = new Buffer();
    /**
     * Reading from this stream drains source, which is why decodeBitmap refills source before the
     * second decode.
     */
    InputStream stream = source.inputStream();
    BitmapFactory.Options decodeOptions = null;

    private static void configureReuse(BitmapFactory.Options options, BitmapReuseDecoder ref)
    {
        // A mutable result can later be passed back as a reuse candidate, since
        // obtainReusableBitmap rejects immutable ones.
        options.inMutable = true;
        if (ref != null)
        {
            Bitmap image = ref.obtainReusableBitmap(options);
            if (image != null)
                options.inBitmap = image;
        }
    }

    static boolean canReuse(Bitmap b, BitmapFactory.Options options)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // From Android 4.4 (KitKat) onward we can re-use if the byte size of
            // the new bitmap is no larger than the reusable bitmap candidate
            // allocation byte count.
            int width = options.outWidth / options.inSampleSize;
            int height = options.outHeight / options.inSampleSize;
            // Example: a 1280x720 image with inSampleSize 1 and an ARGB_8888 candidate needs
            // 1280*720*4 = 3,686,400 bytes, so the candidate must have at least that much
            // allocated.
            int byteCount = width * height * bytesPerPixel(b.getConfig());
            return byteCount <= BitmapCompat.getAllocationByteCount(b);
        }
        else
        {
            // On earlier versions, the dimensions must match exactly and the inSampleSize must be 1
            return b.getWidth() == options.outWidth
                && b.getHeight() == options.outHeight
                && options.inSampleSize == 1;
        }
    }

    /**
     * A helper function to return the byte usage per pixel of a bitmap based on its configuration.
     */
    static int bytesPerPixel(Bitmap.Config config)
    {
        if (config == Bitmap.Config.ARGB_8888)
        {
            return 4;
        }
        else if (config == Bitmap.Config.RGB_565)
        {
            return 2;
        }
        else if (config == Bitmap.Config.ARGB_4444)
        {
            return 2;
        }
        else if (config == Bitmap.Config.ALPHA_8)
        {
            return  1;
        }
        else
        {
            // Any other configuration is counted as one byte per pixel.
            return 1;
        }
    }

    public void setReusableBitmap(Bitmap bitmap){
        reusableBitmap = new SoftReference<Bitmap>(bitmap);
    }

    public Bitmap decodeBitmap(Buffer input)
    {
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inJustDecodeBounds = true;
        try
        {
            // copyTo leaves input intact, so the same bytes can be read again for the full decode.
            input.copyTo(source, 0, input.size());
            BitmapFactory.decodeStream(stream, null, decodeOptions);

            // canReuse divides by inSampleSize, so it must be set before configureReuse runs.
            decodeOptions.inSampleSize = 1;
            decodeOptions.inJustDecodeBounds = false;
            configureReuse(decodeOptions, this);
            source.clear();
            // This write moves the bytes out of input, so the caller's buffer is empty after a
            // decode.
            source.write(input, input.size());
            Bitmap b = BitmapFactory.decodeStream(stream, null, decodeOptions);
            return b;
        }
        finally
        {
            // Runs even when decoding throws, so no bytes are left in source for the next call.
            source.clear();
        }
    }

    protected Bitmap obtainReusableBitmap(BitmapFactory.Options options) {

        Bitmap ret = null;

        if (reusableBitmap != null) {
            ret = reusableBitmap.get();
        }

        if (ret != null && ret.isMutable()) {

            if (!canReuse(ret, options)) {
                // A candidate that does not fit is recycled here rather than kept for a later
                // decode.
                ret.recycle();
                ret = null;
            }
        } else {
            ret = null;
        }

        // Cleared on every call, so one candidate serves at most one decode.
        reusableBitmap = null;
        return ret;
    }
}
