/*
 * Treats a URL as a stream when it starts with "rtsp" or contains "asf", both checked
 * case-sensitively; null is never a stream.
 */
package com.welvarel.video;

import kotlin.text.StringsKt;

public final class StreamUrlsKt {
    public static final boolean isStreamUrl(String url) {
        return (url != null && StringsKt.startsWith(url, "rtsp", false))
                || (url != null && StringsKt.contains((CharSequence) url, "asf", false));
    }
}
