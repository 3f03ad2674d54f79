/*
 * Passes each response through unchanged unless its Content-Type carries a charset name that
 * cannot be parsed. In that case the body is rebuilt with only the type and subtype, and all
 * parameters are dropped. The check runs after the network call, so code further up sees the
 * repaired header type instead of an exception.
 */
package com.welvarel.io.auth;

import java.io.IOException;
import java.nio.charset.IllegalCharsetNameException;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;

public final class ContentTypeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Response response = chain.proceed(chain.request());
        String contentType = response.header("Content-Type");
        // Responses with no Content-Type header skip parsing entirely.
        return contentType != null ? parseCharset(response) : response;
    }

    private Response parseCharset(@NotNull Response response) {
        String contentType = response.header("Content-Type");
        // MediaType.parse returns null for a header it cannot parse, and such a response is then
        // left as it is.
        MediaType mediaType = MediaType.parse(contentType);
        try {
            if (mediaType != null) {
                // This is called only for the exception it may throw; the returned charset is
                // discarded.
                mediaType.charset();
            }
        } catch (IllegalCharsetNameException ex) {
            // Remove the horribly-malformed charset
            if (mediaType == null) {
                Intrinsics.throwNpe();
            }
            ResponseBody body = response.body();
            if (body != null) {
                Pair<Long, BufferedSource> pair = TuplesKt.to(body.contentLength(), body.source());
                // The new body reuses the original source and length, so nothing is read or
                // copied. For example, "text/html; charset=<bad>" becomes "text/html".
                ResponseBody newBody = ResponseBody.create(MediaType.parse(mediaType.type() + '/' + mediaType.subtype()), pair.getFirst(),
                        (BufferedSource) pair.getSecond());
                response = response.newBuilder().body(newBody).build();
                Intrinsics.checkExpressionValueIsNotNull(response, "newBuilder().body(newResponseBody).build()");
            }
        }
        return response;
    }
}
