/*
 * Prepares each request for the API. It forces a vendor JSON Accept header, adds a bearer
 * authorization header when a stored auth token is present, and re-wraps a non-empty body so it is
 * sent with the vendor content type. The token is read from UserPreferences on every request, so a
 * newly saved or cleared token applies from the next call on.
 */
package com.welvarel.io.api;

import java.io.IOException;

import com.welvarel.app.preferences.UserPreferences;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

public final class AuthInterceptor implements Interceptor {

    public static final Companion Companion = new Companion();

    private final UserPreferences preferenceManager;

    public AuthInterceptor(UserPreferences owlrPreferenceManager) {
        super();
        this.preferenceManager = owlrPreferenceManager;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // header replaces any Accept value the caller already set, unlike addHeader, which
        // appends.
        Request.Builder requestBuilder = chain.request().newBuilder().header("Accept", "application/vnd.com.example-1.0+json");
        CharSequence authToken = this.preferenceManager.getAuthToken();
        // A null token counts as blank, so no authorization header is added; for a token abc123
        // the header reads Bearer abc123.
        boolean blank = authToken != null ? StringsKt.isBlank(authToken) : true;
        if (!blank) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Bearer ");
            stringBuilder.append(this.preferenceManager.getAuthToken());
            requestBuilder.header("authorization", stringBuilder.toString());
        }
        String method = chain.request().method();
        RequestBody body = chain.request().body();
        // Non-empty bodies are re-sent with the API's vendor content type
        if (body != null && body.contentLength() > 0) {
            // A body whose contentLength is -1, meaning unknown, is not wrapped and keeps its own
            // content type.
            requestBuilder.method(method, new JsonRequestBody(body));
        }
        Response proceed = chain.proceed(requestBuilder.build());
        return proceed;
    }

    /**
     * Writes the wrapped body's bytes unchanged and reports only a different content type.
     */
    public static final class JsonRequestBody extends RequestBody {
        private final RequestBody requestBody;

        public JsonRequestBody(RequestBody requestBody) {
            super();
            this.requestBody = requestBody;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/vnd.com.example-1.0+json");
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            this.requestBody.writeTo(sink);
        }
    }

    public static final class Companion {
        private Companion() {
            super();
        }
    }
}
