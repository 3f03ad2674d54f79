// Stand-in for the app's backend REST API (com.welvarel.io.api.OwlrApi, base URL from
// assets/environment.properties "owlr.host") and for the public-IP lookup services that
// io/api/IpFetcher.java calls (GET /ip answers the caller's address as plain text).
// Keeps users, tokens, purchases, devices and notification channels in memory and answers from
// them with the JSON names of the app's Moshi models (io/models). GET /_state dumps it all.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    private static final Pattern USER_PATH = Pattern.compile("/user/(\\d+)/(.*)");
    private static final Pattern DEVICE_PATH = Pattern.compile("device/(\\d+)(/.*)?");
    private static final Pattern CHANNEL_PATH = Pattern.compile("/notification_channel/(\\d+)");
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> devices = new LinkedHashMap<>();
    private final List<Map<String, Object>> purchases = new ArrayList<>();
    private final List<Map<String, Object>> portChecks = new ArrayList<>();
    private long nextId = 1;
    private HttpServer server;

    public int start(String host, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (IllegalArgumentException e) {
                Http.json(ex, 400, Map.of("error", String.valueOf(e.getMessage())));
            } catch (RuntimeException e) {
                e.printStackTrace();
                Http.json(ex, 500, Map.of("error", String.valueOf(e)));
            } finally {
                ex.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        if (method.equals("GET") && path.equals("/ip")) {
            // Answers the address the connection came from, so on loopback or a LAN this is a
            // local address, not the public address that a real IP lookup service sees behind NAT.
            Http.text(ex, 200, ex.getRemoteAddress().getAddress().getHostAddress() + "\n");
            return;
        }
        if (method.equals("GET") && path.equals("/_state")) {
            synchronized (this) {
                Map<String, Object> state = new LinkedHashMap<>();
                state.put("users", users.values());
                state.put("tokens", tokens);
                state.put("purchases", purchases);
                state.put("devices", devices.values());
                state.put("portChecks", portChecks);
                Http.json(ex, 200, state);
            }
            return;
        }
        if (method.equals("POST") && path.equals("/user/create")) {
            Map<String, Object> body = Json.parseObject(Http.body(ex));
            synchronized (this) {
                long userId = nextId++;
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("userId", userId);
                user.put("password", secret(16));
                user.put("sent", body);
                users.put(userId, user);
                Http.json(ex, 200, Map.of("userId", userId, "password", user.get("password"), "authToken", newToken(userId)));
            }
            return;
        }
        if (method.equals("POST") && path.equals("/user/login")) {
            Map<String, Object> body = Json.parseObject(Http.body(ex));
            synchronized (this) {
                Object id = body.get("userId");
                Map<String, Object> user = id instanceof Number ? users.get(((Number) id).longValue()) : null;
                if (user == null || !user.get("password").equals(body.get("password"))) {
                    Http.json(ex, 401, Map.of("error", "invalid user or password"));
                    return;
                }
                Http.json(ex, 200, Map.of("authToken", newToken((Long) user.get("userId"))));
            }
            return;
        }
        Matcher m = USER_PATH.matcher(path);
        if (!m.matches()) {
            Http.json(ex, 404, Map.of("error", "no such path"));
            return;
        }
        long userId = Long.parseLong(m.group(1));
        String rest = m.group(2);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        synchronized (this) {
            Long owner = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
            if (owner == null || owner != userId) {
                Http.json(ex, 401, Map.of("error", "missing or wrong bearer token"));
                return;
            }
        }
        if (method.equals("POST") && rest.equals("device/portcheck")) {
            portCheck(ex, userId);
            return;
        }
        Map<String, Object> body = method.equals("GET") ? null : Json.parseObject(Http.body(ex));
        synchronized (this) {
            if (method.equals("POST") && rest.equals("purchase")) {
                purchases.add(purchase(userId, body));
                Http.json(ex, 200, Map.of());
            } else if (method.equals("GET") && rest.equals("purchases")) {
                List<Object> own = new ArrayList<>();
                for (Map<String, Object> p : purchases) if (p.get("userId").equals(userId)) own.add(p);
                Http.json(ex, 200, Map.of("purchases", own));
            } else if (method.equals("POST") && rest.equals("device/create")) {
                long deviceId = nextId++;
                Map<String, Object> device = new LinkedHashMap<>();
                device.put("deviceId", deviceId);
                device.put("userId", userId);
                device.put("sent", body);
                device.put("smtp", smtp(deviceId));
                device.put("channels", new LinkedHashMap<Long, Map<String, Object>>());
                devices.put(deviceId, device);
                Http.json(ex, 200, deviceResponse(device));
            } else {
                Matcher d = DEVICE_PATH.matcher(rest);
                Map<String, Object> device = d.matches() ? devices.get(Long.parseLong(d.group(1))) : null;
                if (device == null || !device.get("userId").equals(userId)) {
                    Http.json(ex, 404, Map.of("error", "no such device"));
                    return;
                }
                deviceCall(ex, method, d.group(2) == null ? "" : d.group(2), device, body);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void deviceCall(HttpExchange ex, String method, String sub, Map<String, Object> device,
                            Map<String, Object> body) throws IOException {
        Map<Long, Map<String, Object>> channels = (Map<Long, Map<String, Object>>) device.get("channels");
        Matcher c = CHANNEL_PATH.matcher(sub);
        if (method.equals("PUT") && sub.isEmpty()) {
            ((Map<String, Object>) device.get("sent")).putAll(body);
            Http.json(ex, 200, deviceResponse(device));
        } else if (method.equals("POST") && sub.equals("/notification_channel")) {
            long channelId = nextId++;
            Map<String, Object> channel = new LinkedHashMap<>();
            channel.put("channelId", channelId);
            channel.put("type", "email");
            channel.put("enabled", true);
            channel.put("recipient", null);
            channel.put("muteUntil", null);
            channel.put("muteFrom", null);
            channel.putAll(body);
            channels.put(channelId, channel);
            Http.json(ex, 200, channel);
        } else if (method.equals("PATCH") && c.matches() && channels.containsKey(Long.parseLong(c.group(1)))) {
            Map<String, Object> channel = channels.get(Long.parseLong(c.group(1)));
            channel.putAll(body);
            Http.json(ex, 200, channel);
        } else if (method.equals("PATCH") && sub.equals("/notification_channels/mute")) {
            Object minutes = body.containsKey("duration") ? body.get("duration") : body.get("durationMinutes");
            long duration = minutes instanceof Number ? ((Number) minutes).longValue() : 0;
            long now = System.currentTimeMillis();
            for (Map<String, Object> channel : channels.values()) {
                channel.put("muteFrom", duration > 0 ? now : null);
                channel.put("muteUntil", duration > 0 ? now + duration * 60_000 : null);
            }
            Http.json(ex, 200, channels.values());
        } else {
            Http.json(ex, 404, Map.of("error", "no such path"));
        }
    }

    private void portCheck(HttpExchange ex, long userId) throws IOException {
        Map<String, Object> body = Json.parseObject(Http.body(ex));
        String host = (String) body.get("ipAddress");
        List<Object> results = new ArrayList<>();
        Object ports = body.get("ports");
        for (Object p : ports instanceof List ? (List<?>) ports : List.of()) {
            int port = ((Number) p).intValue();
            String reason = "";
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, port), 3000);
            } catch (IOException | RuntimeException e) {
                reason = e.getMessage() != null ? e.getMessage() : e.toString();
            }
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("ipAddress", host == null ? "" : host);
            check.put("port", port);
            check.put("reachable", reason.isEmpty());
            check.put("reason", reason);
            results.add(check);
        }
        synchronized (this) {
            portChecks.add(Map.of("userId", userId, "sent", body, "portChecks", results));
        }
        Http.json(ex, 200, Map.of("portChecks", results));
    }

    private Map<String, Object> purchase(long userId, Map<String, Object> body) {
        long now = System.currentTimeMillis();
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("purchaseId", nextId++);
        p.put("userId", userId);
        p.put("productId", first(body, "productId"));
        p.put("purchaseDate", now);
        p.put("expiryDate", now + 31 * DAY);
        String price = first(body, "price").replaceAll("[^0-9.]", "");
        p.put("price", price.isEmpty() ? 0.0 : Double.parseDouble(price));
        p.put("currency", first(body, "currency", "priceCurrencyCode"));
        p.put("transactionId", first(body, "orderId"));
        p.put("orderId", first(body, "orderId"));
        p.put("data", first(body, "data", "token", "purchaseToken"));
        return p;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> deviceResponse(Map<String, Object> device) {
        Map<String, Object> sent = (Map<String, Object>) device.get("sent");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("deviceId", device.get("deviceId"));
        for (String k : new String[]{"areaName", "siteName", "friendlyName", "locale", "timezone", "model", "manufacturer"}) {
            r.put(k, first(sent, k));
        }
        String type = first(sent, "deviceType");
        r.put("deviceType", type.isEmpty() ? "Camera" : type);
        r.put("notificationChannels", ((Map<Long, Object>) device.get("channels")).values());
        r.put("smtp", device.get("smtp"));
        return r;
    }

    private Map<String, Object> smtp(long deviceId) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("host", "smtp.mailrelay.example");
        s.put("port", 25);
        s.put("from", "device" + deviceId + "@mailrelay.example");
        s.put("to", "alerts" + deviceId + "@mailrelay.example");
        s.put("sslTls", false);
        s.put("username", "device" + deviceId);
        s.put("password", secret(12));
        return s;
    }

    private static String first(Map<String, Object> body, String... keys) {
        for (String k : keys) {
            Object v = body.get(k);
            if (v != null) return String.valueOf(v);
        }
        return "";
    }

    private String newToken(long userId) {
        String token = secret(32);
        tokens.put(token, userId);
        return token;
    }

    private String secret(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }
}
