/*
 * Holds a user name and password pair taken from a request URL's user info, with value equality
 * and hashing. The static Companion helpers work on a request directly. One tests whether its URL
 * names a user, and the other encodes that URL's pair as a Basic Authorization value, as
 * BasicAuthenticator does before retrying. The instances can be built empty, from explicit strings
 * or from a request, and loadFrom can refill them later.
 */
package com.welvarel.io.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Credentials {
    public static final Companion Companion = new Companion(null);
    @Nullable
    private String userName;
    @Nullable
    private String password;

    public Credentials(@Nullable String userName, @Nullable String password) {
        this.userName = userName;
        this.password = password;
    }

    /**
     * Both fields start as empty strings and are then replaced by the URL's values, which HttpUrl
     * gives as empty strings when absent.
     */
    public Credentials(Request request) {
        this("", "");
        Intrinsics.checkParameterIsNotNull(request, "request");
        loadFrom(request);
    }

    /**
     * Overwrites both fields from the URL in place, so an existing instance can be reused for
     * another request.
     */
    public final void loadFrom(@NotNull Request request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        HttpUrl url = request.url();
        this.userName = url.username();
        this.password = url.password();
    }

    @Nullable
    public final String getUserName() {
        return userName;
    }


    @Nullable
    public final String getPassword() {
        return password;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Credentials) {
                Credentials it = (Credentials) obj;
                // Intrinsics.areEqual treats two nulls as equal, so two instances with both fields
                // null compare equal.
                if (Intrinsics.areEqual(this.userName, it.userName) && Intrinsics.areEqual(this.password, it.password)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.userName;
        int result = value != null ? value.hashCode() : 0;
        value = this.password;
        // Combines the fields with a multiplier of 31, and a null field counts as 0, so equal
        // instances always hash alike.
        result = result * 31 + (value != null ? value.hashCode() : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "Credentials(userName=" + this.userName + ", password=" + this.password + ")";
    }


    public static final class Companion {
        public final boolean hasUsername(@NotNull Request request) {
            Intrinsics.checkParameterIsNotNull(request, "request");
            String userName = request.url().username();
            Intrinsics.checkExpressionValueIsNotNull(userName, "it.username()");
            // A user name made only of whitespace counts as absent. For example, " " gives false,
            // and BasicAuthenticator then sends nothing.
            return !StringsKt.isBlank((CharSequence) userName);
        }

        public final String buildBasicCredentials(@NotNull Request request) {
            Intrinsics.checkParameterIsNotNull(request, "request");
            HttpUrl url = request.url();
            // Produces "Basic " followed by the Base64 of "user:password". OkHttp encodes the text
            // as ISO-8859-1 by default.
            String credentials = okhttp3.Credentials.basic(url.username(), url.password());
            Intrinsics.checkExpressionValueIsNotNull(credentials, "okhttp3.Credentials.basi…sername(), it.password())");
            String result = credentials;
            Intrinsics.checkExpressionValueIsNotNull(credentials, "request.url().let { okht…rname(), it.password()) }");
            return result;
        }

        private Companion() {
        }

        /**
         * Takes an unused marker argument, and builds the single static Companion instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
