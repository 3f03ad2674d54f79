// Stand-in for the feedback service that io/feedback/UserVoiceFeedbackApi.java reaches through
// the stubs' com.uservoice.Client (base URL from system property com.uservoice.baseUrl).
// POST /api/v1/tickets.json keeps the posted ticket and answers {"ticket": {"id": ..., ...}};
// GET /_state lists the tickets kept.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Feedback {
    private final List<Map<String, Object>> tickets = new ArrayList<>();
    private HttpServer server;

    public int start(String host, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        server.createContext("/", ex -> {
            try {
                String path = ex.getRequestURI().getPath();
                if (ex.getRequestMethod().equals("POST") && path.equals("/api/v1/tickets.json")) {
                    Map<String, Object> params = Json.parseObject(Http.body(ex));
                    Map<String, Object> ticket = new LinkedHashMap<>();
                    Object sent = params.get("ticket");
                    if (sent instanceof String) sent = Json.parse((String) sent);
                    if (sent instanceof Map) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) sent).entrySet()) ticket.put(String.valueOf(e.getKey()), e.getValue());
                    }
                    synchronized (this) {
                        // Ticket ids count up from 1 in posting order and the tickets are held
                        // only in this object's memory, so every new start begins again at 1,
                        // unlike the real hosted service, whose tickets persist.
                        ticket.put("id", (long) tickets.size() + 1);
                        ticket.put("email", params.get("email"));
                        ticket.put("name", params.get("name"));
                        ticket.put("created_at", java.time.Instant.now().toString());
                        tickets.add(ticket);
                    }
                    Http.json(ex, 200, Map.of("ticket", ticket));
                } else if (ex.getRequestMethod().equals("GET") && path.equals("/_state")) {
                    synchronized (this) {
                        Http.json(ex, 200, Map.of("tickets", tickets));
                    }
                } else {
                    Http.json(ex, 404, Map.of("errors", Map.of("message", "no such path")));
                }
            } catch (IllegalArgumentException e) {
                Http.json(ex, 400, Map.of("errors", Map.of("message", String.valueOf(e.getMessage()))));
            } finally {
                ex.close();
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
