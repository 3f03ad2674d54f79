/*
 * Holds camera API settings as a map from literal "{NAME}" placeholder strings to values, and
 * expandPlaceholders substitutes every stored entry into a request template. Factory.create starts
 * a map with scheme, user, password, host and port. Both constructors add null entries for the
 * four network keys. The configure, apply and with methods then add or overwrite entries on the
 * same instance and return it for chaining. Only keys present in the map are substituted, so a
 * placeholder never stored stays as literal text in the expanded template.
 */
package com.welvarel.io.cameras;

import android.support.v4.util.SimpleArrayMap;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.io.models.DeviceSmtp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlin.text.StringsKt;

/**
 * Stores camera API parameters, keyed by the "{NAME}" placeholders used in request templates.
 */
public final class CameraParams extends SimpleArrayMap<String, String> {

    /**
     * Keys are the exact placeholder text, braces included; a template must spell them
     * identically, since substitution is a plain literal match.
     */
    private static final String SCHEME = "{SCHEME}";

    // Owlr Settings
    private static final String OWLR_USER = "{OWLR_USER}";
    private static final String OWLR_PASS = "{OWLR_PASS}";
    private static final String OWLR_NEW_PASS = "{OWLR_NEW_PASS}";
    private static final String OWLR_PORT = "{OWLR_PORT}";
    private static final String OWLR_IP_ADDR = "{OWLR_IP_ADDR}";

    // HTTP Requests
    private static final String HTTP_PORT = "{HTTP_PORT}";
    private static final String HTTPS_PORT = "{HTTPS_PORT}";
    private static final String MEDIA_PORT = "{MEDIA_PORT}";
    private static final String RTSP_PORT = "{RTSP_PORT}";

    // Camera networking info
    private static final String CAMERA_IP = "{CAMERA_IP}";
    private static final String GATEWAY_IP = "{GATEWAY_IP}";
    private static final String SUBNET_IP = "{SUBNET_IP}";
    private static final String DNS_IP = "{DNS_IP}";

    // SMTP email notifications
    private static final String SMTP_HOST = "{SMTP_HOST}";
    private static final String SMTP_PORT = "{SMTP_PORT}";
    private static final String SMTP_USER = "{SMTP_USER}";
    private static final String SMTP_PASS = "{SMTP_PASS}";
    private static final String SMTP_SENDER = "{SMTP_SENDER}";
    private static final String SMTP_EMAIL = "{SMTP_EMAIL}";

    // Motion params
    private static final String MOTION_ENABLED = "{MOTION_ENABLED}";
    private static final String MOTION_SENSITIVITY = "{MOTION_SENSITIVITY}";

    /**
     * A public static instance; the private Factory constructor makes it the only one, and the
     * static create and copyOf methods delegate to it.
     */
    public static final Factory Factory = new Factory();

    public static CameraParams create(String user, String password, String hostname, String cameraPort, boolean secure) {
        return Factory.create(user, password, hostname, cameraPort, secure);
    }

    /**
     * Same as the five-argument overload with secure false, so the scheme entry is "http".
     */
    public static CameraParams create(String user, String password, String hostname, String cameraPort) {
        return Factory.create(user, password, hostname, cameraPort, false);
    }

    public static CameraParams copyOf(CameraParams params) {
        return Factory.copyOf(params);
    }

    public static final class Factory {

        private Factory() {
        }

        /**
         * The map holds scheme, user, password, host and port, plus the four null network entries
         * from the constructor; port, SMTP and motion keys stay absent until configured.
         */
        public CameraParams create(String user, String password, String hostname, String cameraPort, boolean secure) {
            CameraParams params = new CameraParams();
            params.putScheme(secure ? "https" : "http");
            params.putOwlrUser(user);
            params.putOwlrPass(password);
            params.putOwlrIpAddr(hostname);
            params.putOwlrPort(cameraPort);
            return params;
        }

        public CameraParams copyOf(CameraParams params) {
            return new CameraParams(params);
        }

    }

    /**
     * Copies every entry, then overwrites the four network keys with null. A copy keeps
     * credentials, ports, SMTP and motion values but always loses the network addresses.
     */
    private CameraParams(CameraParams params) {
        super(params);
        // Camera networking info
        putCameraIp(null);
        putSubnetIp(null);
        putGatewayIp(null);
        putDnsIp(null);
    }

    /**
     * 8 is only an initial capacity; the map grows as later puts add keys.
     */
    private CameraParams() {
        super(8);
        // Camera networking info
        putCameraIp(null);
        putSubnetIp(null);
        putGatewayIp(null);
        putDnsIp(null);
    }

    /**
     * Blank means empty or whitespace only, so both "" and "  " count.
     */
    private static boolean isNullOrBlank(CharSequence value) {
        return value == null || StringsKt.isBlank(value);
    }

    private void putScheme(String value) {
        this.put(SCHEME, value);
    }

    public final String getOwlrUser() {
        return get(OWLR_USER);
    }

    private void putOwlrUser(String value) {
        this.put(OWLR_USER, value);
    }

    public final String getOwlrPass() {
        return get(OWLR_PASS);
    }

    private void putOwlrPass(String value) {
        this.put(OWLR_PASS, value);
    }

    private void putOwlrNewPass(String value) {
        this.put(OWLR_NEW_PASS, value);
    }

    public final String getOwlrPort() {
        return get(OWLR_PORT);
    }

    private void putOwlrPort(String value) {
        this.put(OWLR_PORT, value);
    }

    public final String getOwlrIpAddr() {
        return get(OWLR_IP_ADDR);
    }

    private void putOwlrIpAddr(String value) {
        this.put(OWLR_IP_ADDR, value);
    }

    public final String getHttpPort() {
        return get(HTTP_PORT);
    }

    private void putHttpPort(String value) {
        this.put(HTTP_PORT, value);
    }

    private void putHttpsPort(String value) {
        this.put(HTTPS_PORT, value);
    }

    public final String getMediaPort() {
        return get(MEDIA_PORT);
    }

    private void putMediaPort(String value) {
        this.put(MEDIA_PORT, value);
    }

    public final String getRtspPort() {
        return get(RTSP_PORT);
    }

    private void putRtspPort(String value) {
        this.put(RTSP_PORT, value);
    }

    private void putCameraIp(String value) {
        this.put(CAMERA_IP, value);
    }

    private void putGatewayIp(String value) {
        this.put(GATEWAY_IP, value);
    }

    private void putSubnetIp(String value) {
        this.put(SUBNET_IP, value);
    }

    private void putDnsIp(String value) {
        this.put(DNS_IP, value);
    }

    private void putSmtpHost(String value) {
        this.put(SMTP_HOST, value);
    }

    private void putSmtpPort(String value) {
        this.put(SMTP_PORT, value);
    }

    private void putSmtpUser(String value) {
        this.put(SMTP_USER, value);
    }

    private void putSmtpPass(String value) {
        this.put(SMTP_PASS, value);
    }

    private void putSmtpSender(String value) {
        this.put(SMTP_SENDER, value);
    }

    private void putSmtpEmail(String value) {
        this.put(SMTP_EMAIL, value);
    }

    private void putMotionEnabled(String value) {
        this.put(MOTION_ENABLED, value);
    }

    private void putMotionSensitivity(String value) {
        this.put(MOTION_SENSITIVITY, value);
    }

    /**
     * Replaces every stored placeholder in the given template with its value. Values equal to the
     * user or password are URL-encoded; a value equal to the port becomes "80" when it is not positive.
     */
    public final String expandPlaceholders(String value) {
        // A null or blank template returns "" with no substitution.
        if (isNullOrBlank(value)) {
            return "";
        }
        String result = value;
        String k;
        String v;

        String useUtf8 = "UTF-8";

        // Entries are visited in map index order, and each replacement runs on the previous
        // result, so text inserted for one key is searched again for later keys.
        for (int i = 0; i < size(); i++) {
            k = keyAt(i);
            v = valueAt(i);
            // Null values, such as unset network addresses or cleared credentials, expand to empty
            // text.
            if (v == null) {
                v = "";
            }

            // Matching is by value, so any entry whose text equals the user or password is
            // encoded, e.g. "p@ss word" becomes "p%40ss+word". This branch takes precedence over
            // the port branch, and when user and password are null nothing matches.
            if (v.equals(this.getOwlrUser()) || v.equals(this.getOwlrPass())) {
                try {
                    v = URLEncoder.encode(v, useUtf8);
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            } else if (v.equals(this.getOwlrPort()) && (!v.isEmpty() || k.equals(OWLR_PORT))) {
                // Port matching compares values, not keys, so any other non-empty entry whose value
                // equals the port string also goes through parseInt; a non-numeric, non-empty port
                // value throws NumberFormatException here. Empty, zero or negative becomes 80,
                // e.g. "0" -> "80".
                if (v.isEmpty() || Integer.parseInt(v) <= 0) {
                    v = "80";
                }
            }

            // String.replace swaps every occurrence literally, without regex.
            result = result.replace(k, v);
        }
        return result;
    }

    public final CameraParams configurePorts(String httpPort, String mediaPort, String httpsPort, String rtspPort,
                                             String newPort, String newRtspPort, String newHttpsPort) {
        // The passed ports are stored first so the non-blank overrides below can replace them.
        this.putHttpPort(httpPort);
        this.putHttpsPort(httpsPort);
        this.putMediaPort(mediaPort);
        this.putRtspPort(rtspPort);

        // A non-blank newPort replaces both the HTTP and the media port, e.g. "8081" sets both
        // regardless of the httpPort and mediaPort arguments.
        if (!isNullOrBlank(newPort)) {
            this.putHttpPort(newPort);
            this.putMediaPort(newPort);
        }
        if (!isNullOrBlank(newHttpsPort)) {
            this.putHttpsPort(newHttpsPort);
        }
        if (!isNullOrBlank(newRtspPort)) {
            this.putRtspPort(newRtspPort);
        }
        // default rtsp to media
        boolean emptyRtsp = isNullOrBlank(this.getRtspPort());
        // Runs after the overrides, so a blank RTSP port takes the final media port, e.g. rtspPort
        // "" with newPort "8081" gives RTSP "8081". If the media port is null too, RTSP stays
        // null.
        if (emptyRtsp) {
            this.putRtspPort(this.getMediaPort());
        }

        return this;
    }

    /**
     * Each port takes the external value when non-blank, otherwise the internal one, which may
     * itself be blank. The argument order matches configurePorts: HTTP, media, HTTPS, RTSP, then
     * new HTTP, new RTSP, new HTTPS.
     */
    public final CameraParams fromCamera(DiscoveredCamera camera) {
        // Prefer the external ports, fall back to the internal ones
        String httpPort = !isNullOrBlank(camera.getPortExternal()) ? camera.getPortExternal() : camera.getPort();
        String httpsPort = !isNullOrBlank(camera.getPortHttpsExternal()) ? camera.getPortHttpsExternal() : camera.getPortHttps();
        String mediaPort = !isNullOrBlank(camera.getPortMediaExternal()) ? camera.getPortMediaExternal() : camera.getPortMedia();
        String rtspPort = !isNullOrBlank(camera.getPortRtspExternal()) ? camera.getPortRtspExternal() : camera.getPortRtsp();

        return this.configurePorts(httpPort, mediaPort, httpsPort, rtspPort,
                camera.getPortNew(), camera.getPortRtspNew(), camera.getPortHttpsNew());
    }

    /**
     * Values are stored as given; a null here expands to empty text, the same as the constructor's
     * default.
     */
    public final CameraParams configureNetwork(String cameraIp, String gateway, String subnet, String dns) {
        this.putCameraIp(cameraIp);
        this.putGatewayIp(gateway);
        this.putSubnetIp(subnet);
        this.putDnsIp(dns);

        return this;
    }

    /**
     * Overwrites all six SMTP entries on this instance and returns it.
     */
    public final CameraParams applySmtp(DeviceSmtp deviceSmtp) {
        putSmtpHost(deviceSmtp.getHost());
        // The port is stored as its String.valueOf text.
        putSmtpPort(String.valueOf(deviceSmtp.getPort()));
        putSmtpUser(deviceSmtp.getUsername());
        putSmtpPass(deviceSmtp.getPassword());
        putSmtpSender(deviceSmtp.getFrom());
        putSmtpEmail(deviceSmtp.getTo());
        return this;
    }

    /**
     * Both values are stored as given under their placeholder keys.
     */
    public final CameraParams configureMotion(String enabled, String sensitivity) {
        this.putMotionEnabled(enabled);
        this.putMotionSensitivity(sensitivity);
        return this;
    }

    /**
     * Clears the stored user and password
     */
    public final CameraParams clearCredentials() {
        // The keys remain with null values, so their placeholders expand to "" instead of staying
        // literal, and no value is URL-encoded afterwards.
        this.putOwlrUser(null);
        this.putOwlrPass(null);
        return this;
    }

    /**
     * Sets the camera password
     */
    public final CameraParams withPassword(String password) {
        // Replaces the password entry, which also changes which values expandPlaceholders
        // URL-encodes.
        this.putOwlrPass(password);
        return this;
    }

    /**
     * Sets the new camera password
     */
    public final CameraParams withNewPassword(String password) {
        // Stored under its own key; expandPlaceholders URL-encodes it only when its text equals
        // the current user or password.
        this.putOwlrNewPass(password);
        return this;
    }

}
