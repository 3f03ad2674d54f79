/*
 * Answers Digest challenges with the user and password taken from the request URL. The challenge's
 * parameters are parsed and stored per host and port, and the Authorization header is built from
 * them. Through authenticateRequest, later requests to that host carry the header before any
 * challenge arrives. One counter supplies nc for every host.
 */
package com.welvarel.io.auth;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okio.ByteString;

/**
 * HTTP Digest authentication (MD5, qop "auth" or none) with the user and password of the request
 * URL. The last challenge of each host:port is kept, so later requests answer it up front.
 */
public final class DigestAuthScheme implements RequestAuthenticator {
    /**
     * Matches name=value pairs, quoted or bare: for realm="cam", nonce=abc, group 2 holds cam and
     * group 3 holds abc.
     */
    private static final Pattern PARAM = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,\\s]*))");
    private final Map<String, Map<String, String>> challenges = new ConcurrentHashMap<>();
    /**
     * Shared across all hosts and incremented once per header that uses qop.
     */
    private final AtomicInteger nonceCount = new AtomicInteger();

    @Override
    public Request authenticate(Route route, Response response) {
        Request request = response.request();
        // Without a username in the URL there is nothing to answer with.
        if (!Credentials.Companion.hasUsername(request)) {
            return null;
        }
        for (String value : response.headers("WWW-Authenticate")) {
            // A case-insensitive test of the first six characters, so "digest realm=..." also
            // matches; parameters are parsed from after that prefix.
            if (value.regionMatches(true, 0, "Digest", 0, 6)) {
                Map<String, String> params = new HashMap<>();
                Matcher matcher = PARAM.matcher(value.substring(6));
                while (matcher.find()) {
                    // Names are lowercased so lookups such as "nonce" work in whatever case the
                    // camera sends them.
                    params.put(matcher.group(1).toLowerCase(Locale.US), matcher.group(2) != null ? matcher.group(2) : matcher.group(3));
                }
                // An answer to this same nonce was refused, so the credentials are wrong.
                String answered = request.header("Authorization");
                // For example, if the sent header held nonce="abc" and the new challenge again
                // gives nonce abc, returning null ends the retries instead of resending the same
                // refused answer.
                if (answered != null && answered.contains("nonce=\"" + params.get("nonce") + "\"")) {
                    return null;
                }
                // Stored before the header is built because authenticateRequest reads it from the
                // map; this replaces any earlier challenge for the host.
                challenges.put(key(request), params);
                return authenticateRequest(request);
            }
        }
        return null;
    }

    @Override
    public Request authenticateRequest(Request request) {
        Map<String, String> params = challenges.get(key(request));
        if (params == null || !Credentials.Companion.hasUsername(request)) {
            return null;
        }
        HttpUrl url = request.url();
        // The digest is computed over the path plus query as sent, for example /snap.cgi?res=1.
        String uri = url.encodedPath() + (url.encodedQuery() != null ? "?" + url.encodedQuery() : "");
        String realm = params.get("realm");
        String nonce = params.get("nonce");
        // The username and password are the decoded values from the URL's userinfo.
        String ha1 = md5(url.username() + ":" + realm + ":" + url.password());
        String ha2 = md5(request.method() + ":" + uri);
        StringBuilder header = new StringBuilder("Digest username=\"" + url.username() + "\", realm=\"" + realm
                + "\", nonce=\"" + nonce + "\", uri=\"" + uri + "\"");
        // When the challenge carries any qop, the answer uses qop=auth with nc and cnonce; without
        // qop, the simpler response of ha1, nonce and ha2 is used.
        if (params.get("qop") != null) {
            // %08x pads the counter to eight hex digits, so the 26th answer gives nc=0000001a.
            String nc = String.format(Locale.US, "%08x", nonceCount.incrementAndGet());
            // The cnonce is the current nanoTime in hex, so it differs between answers.
            String cnonce = Long.toHexString(System.nanoTime());
            header.append(", qop=auth, nc=").append(nc).append(", cnonce=\"").append(cnonce)
                    .append("\", response=\"").append(md5(ha1 + ":" + nonce + ":" + nc + ":" + cnonce + ":auth:" + ha2)).append('"');
        } else {
            header.append(", response=\"").append(md5(ha1 + ":" + nonce + ":" + ha2)).append('"');
        }
        if (params.get("opaque") != null) {
            header.append(", opaque=\"").append(params.get("opaque")).append('"');
        }
        // header() replaces any Authorization header already on the request.
        return request.newBuilder().header("Authorization", header.toString()).build();
    }

    private static String key(Request request) {
        return request.url().host() + ':' + request.url().port();
    }

    private static String md5(String text) {
        // Lowercase hex MD5 of the UTF-8 bytes.
        return ByteString.encodeUtf8(text).md5().hex();
    }
}
