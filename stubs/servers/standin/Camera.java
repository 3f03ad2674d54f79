// Stand-in for an IP camera on the LAN (a device, so a plain stand-in): an HTTP server that
// answers the AMCREST commands of assets/camera_scripts_v2.json (the CGI paths magicBox.cgi,
// configManager.cgi, userManager.cgi, ptz.cgi) behind HTTP basic auth, keeps what it is set
// (name, user and password, SMTP, motion detection, IR mode, mirror and flip, UPnP ports), serves
// an MJPEG stream and a JPEG snapshot drawn at run time, accepts the push-to-talk audio POST of
// owlrnative/AmcrestPushToTalk.kt, and answers an SSDP M-SEARCH and a WS-Discovery Probe sent to
// its UDP port with its own address. GET /_state dumps what it holds as JSON.
// Settings (argument "key=value", else system property, else default): camera.host (else host,
// else 127.0.0.1), camera.port (18082), camera.udpPort (same number as camera.port; 0 = any free
// port), camera.id (02:00:00:00:00:01, reported as serial number and UUID), camera.name,
// camera.model (IP2M-841), camera.user (admin), camera.password (admin).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class Camera {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final String BOUNDARY = "standinframe";
    private static final String MANUFACTURER = "Amcrest";
    private static final String FIRMWARE = "2.420.AC00.18.R";

    private final String host;
    private final int requestedPort;
    private final int requestedUdpPort;
    private final String id;
    private final String model;
    private final String uuid;
    private String user;
    private String password;
    private final Map<String, String> config = new LinkedHashMap<>();
    private String ptz = "stop";
    private final AtomicLong frames = new AtomicLong();
    private final AtomicLong snapshots = new AtomicLong();
    private final AtomicLong audioBytes = new AtomicLong();
    private final AtomicLong audioPosts = new AtomicLong();
    private final AtomicLong streamClients = new AtomicLong();
    private HttpServer server;
    private DatagramSocket udp;
    private int port;

    public Camera(Map<String, String> args) {
        host = Http.setting(args, "camera.host", Http.setting(args, "host", "127.0.0.1"));
        requestedPort = Http.intSetting(args, "camera.port", 18082);
        requestedUdpPort = Http.intSetting(args, "camera.udpPort", requestedPort);
        id = Http.setting(args, "camera.id", "02:00:00:00:00:01");
        model = Http.setting(args, "camera.model", "IP2M-841");
        user = Http.setting(args, "camera.user", "admin");
        password = Http.setting(args, "camera.password", "admin");
        uuid = UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8)).toString();
        config.put("General.MachineName", Http.setting(args, "camera.name", "Standin Camera"));
        config.put("Email.Enable", "false");
        config.put("Email.Address", "");
        config.put("Email.Port", "25");
        config.put("Email.TlsEnable", "false");
        config.put("Email.UserName", "");
        config.put("Email.Password", "");
        config.put("Email.SendAddress", "");
        config.put("Email.Receivers[0]", "");
        config.put("MotionDetect[0].Enable", "false");
        config.put("MotionDetect[0].EventHandler.MailEnable", "false");
        config.put("MotionDetect[0].EventHandler.SnapshotEnable", "false");
        config.put("MotionDetect[0].MotionDetectWindow[0].Sensitive", "50");
        config.put("VideoInOptions[0].Mirror", "false");
        config.put("VideoInOptions[0].Flip", "false");
        config.put("Lighting[0][0].Mode", "Auto");
    }

    public static void main(String[] args) throws IOException {
        Camera camera = new Camera(Http.args(args));
        camera.start();
        System.out.println("camera  " + camera.url() + " (udp " + camera.udpPort() + ", id " + camera.id + ")");
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), requestedPort), 0);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (IOException e) {
                // the client went away, as a stream viewer or a talk session does
            } finally {
                ex.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        port = server.getAddress().getPort();
        synchronized (this) {
            config.put("UPnP.Enable", "true");
            config.put("UPnP.MapTable[0].Enable", "true");
            config.put("UPnP.MapTable[0].ServiceName", "WebService");
            config.put("UPnP.MapTable[0].Protocol", "TCP");
            config.put("UPnP.MapTable[0].InnerPort", String.valueOf(port));
            config.put("UPnP.MapTable[0].OuterPort", String.valueOf(port));
        }
        udp = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(host), requestedUdpPort));
        Thread t = new Thread(this::answerDiscovery, "camera-discovery-" + port);
        t.setDaemon(true);
        t.start();
    }

    public void stop() {
        server.stop(0);
        udp.close();
    }

    public String url() {
        return "http://" + host + ":" + port + "/";
    }

    public int port() {
        return port;
    }

    public int udpPort() {
        return udp.getLocalPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = Http.query(ex);
        if (path.equals("/")) {
            Http.send(ex, 200, "text/html", "<html><head><title>WEB SERVICE</title></head><body>"
                    + MANUFACTURER + " " + model + "</body></html>");
            return;
        }
        if (path.equals("/upnp/device.xml")) {
            Http.send(ex, 200, "text/xml; charset=utf-8", deviceDescription());
            return;
        }
        if (path.equals("/_state")) {
            Http.json(ex, 200, state());
            return;
        }
        if (!authorized(ex)) {
            ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Login to " + id + "\"");
            Http.text(ex, 401, "Error\r\nUnauthorized\r\n");
            return;
        }
        String action = q.getOrDefault("action", "");
        switch (path) {
            case "/cgi-bin/magicBox.cgi":
                if (action.equals("getDeviceType")) answer(ex, "type=" + model + "\r\n");
                else if (action.equals("getSoftwareVersion")) answer(ex, "version=" + FIRMWARE + "\r\n");
                else if (action.equals("getSerialNo")) answer(ex, "sn=" + id + "\r\n");
                else if (action.equals("getMachineName")) answer(ex, "name=" + name() + "\r\n");
                else answer(ex, null);
                break;
            case "/cgi-bin/configManager.cgi":
                configManager(ex, action, q);
                break;
            case "/cgi-bin/userManager.cgi":
                userManager(ex, action, q);
                break;
            case "/cgi-bin/ptz.cgi":
                // PTZ commands only record the last action and code, for the frame text and
                // /_state; nothing moves, unlike a pan-tilt camera.
                synchronized (this) {
                    ptz = action + " " + q.getOrDefault("code", "");
                }
                answer(ex, action.equals("start") || action.equals("stop") ? "OK\r\n" : null);
                break;
            case "/cgi-bin/snapshot.cgi":
                byte[] jpeg = frame(snapshots.incrementAndGet(), "snapshot");
                ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                ex.sendResponseHeaders(200, jpeg.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(jpeg);
                }
                break;
            case "/cgi-bin/mjpg/video.cgi":
                stream(ex);
                break;
            case "/cgi-bin/audio.cgi":
                talk(ex);
                break;
            default:
                Http.text(ex, 404, "Error\r\nNot Found\r\n");
        }
    }

    private boolean authorized(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) return false;
        String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.ISO_8859_1);
        synchronized (this) {
            return pair.equals(user + ":" + password);
        }
    }

    private static void answer(HttpExchange ex, String text) throws IOException {
        if (text == null) Http.text(ex, 400, "Error\r\nBad Request!\r\n");
        else Http.text(ex, 200, text);
    }

    private synchronized void configManager(HttpExchange ex, String action, Map<String, String> q) throws IOException {
        if (action.equals("getConfig")) {
            String name = q.getOrDefault("name", "");
            StringBuilder b = new StringBuilder();
            for (Map.Entry<String, String> e : config.entrySet()) {
                String k = e.getKey();
                if (!name.isEmpty() && (k.equals(name) || k.startsWith(name + ".") || k.startsWith(name + "["))) {
                    b.append("table.").append(k).append('=').append(e.getValue()).append("\r\n");
                }
            }
            answer(ex, b.length() == 0 ? null : b.toString());
        } else if (action.equals("setConfig") && q.size() > 1) {
            for (Map.Entry<String, String> e : q.entrySet()) {
                if (!e.getKey().equals("action")) config.put(e.getKey(), e.getValue());
            }
            answer(ex, "OK\r\n");
        } else {
            answer(ex, null);
        }
    }

    private synchronized void userManager(HttpExchange ex, String action, Map<String, String> q) throws IOException {
        String name = q.getOrDefault("name", "");
        if (action.equals("getUserInfo") && name.equals(user)) {
            answer(ex, "user.Group=admin\r\nuser.Id=1\r\nuser.Name=" + user + "\r\nuser.Sharable=true\r\n");
        } else if (action.equals("modifyPassword") && name.equals(user) && password.equals(q.get("pwdOld"))
                && q.get("pwd") != null && !q.get("pwd").isEmpty()) {
            password = q.get("pwd");
            answer(ex, "OK\r\n");
        } else {
            answer(ex, null);
        }
    }

    private void stream(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "multipart/x-mixed-replace; boundary=" + BOUNDARY);
        ex.sendResponseHeaders(200, 0);
        streamClients.incrementAndGet();
        try (OutputStream out = ex.getResponseBody()) {
            while (true) {
                byte[] jpeg = frame(frames.incrementAndGet(), "live");
                out.write(("--" + BOUNDARY + "\r\nContent-Type: image/jpeg\r\nContent-Length: " + jpeg.length + "\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII));
                out.write(jpeg);
                out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                // Frames go out every 200 ms, about five a second, whatever frame rate the config
                // holds, while a real camera's MJPEG rate follows its encoder settings.
                Thread.sleep(200);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            streamClients.decrementAndGet();
        }
    }

    private void talk(HttpExchange ex) throws IOException {
        audioPosts.incrementAndGet();
        byte[] buffer = new byte[4096];
        try (InputStream in = ex.getRequestBody()) {
            int n;
            while ((n = in.read(buffer)) > 0) audioBytes.addAndGet(n);
        } catch (IOException e) {
            // the app closes the socket when talking ends; there is no one left to answer
            return;
        }
        Http.text(ex, 200, "OK\r\n");
    }

    private byte[] frame(long count, String kind) throws IOException {
        String name = name();
        String flags;
        synchronized (this) {
            // Mirror, flip and IR mode are only printed on the picture, not applied to it as a
            // real camera would.
            flags = "mirror=" + config.get("VideoInOptions[0].Mirror") + " flip=" + config.get("VideoInOptions[0].Flip")
                    + "\nir=" + config.get("Lighting[0][0].Mode") + " ptz=" + ptz;
        }
        // Every snapshot and stream frame is this drawn 320x240 picture: a dot that moves 7 pixels
        // per frame, the name, a counter, the time and the settings. A real camera sends its
        // sensor image at its own resolution.
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(20, 40, 70));
        g.fillRect(0, 0, 320, 240);
        g.setColor(new Color(240, 180, 40));
        g.fillOval((int) (count * 7 % 300), 150, 20, 20);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 18));
        g.drawString(name, 10, 30);
        g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 14));
        g.drawString(kind + " frame " + count, 10, 60);
        g.drawString(LocalTime.now().withNano(0).toString(), 10, 80);
        g.drawString(flags.split("\n")[0], 10, 110);
        g.drawString(flags.split("\n")[1], 10, 130);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private synchronized String name() {
        return config.get("General.MachineName");
    }

    private synchronized Map<String, Object> state() {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", id);
        s.put("uuid", uuid);
        s.put("name", config.get("General.MachineName"));
        s.put("manufacturer", MANUFACTURER);
        s.put("model", model);
        s.put("firmware", FIRMWARE);
        s.put("host", host);
        s.put("httpPort", port);
        s.put("udpPort", udpPort());
        s.put("user", user);
        s.put("password", password);
        s.put("config", new LinkedHashMap<>(config));
        s.put("ptz", ptz);
        s.put("framesServed", frames.get());
        s.put("snapshotsServed", snapshots.get());
        s.put("streamClients", streamClients.get());
        s.put("audioPosts", audioPosts.get());
        s.put("audioBytes", audioBytes.get());
        return s;
    }

    private String deviceDescription() {
        String base = "http://" + host + ":" + port;
        String name = name();
        // The description names /upnp/basic.xml, /upnp/control and /upnp/event. handle() answers
        // these with 401 without credentials and 404 with them, whereas a UPnP device serves its
        // service description at the SCPDURL.
        return "<?xml version=\"1.0\"?>\n"
                + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n"
                + "<specVersion><major>1</major><minor>0</minor></specVersion>\n"
                + "<URLBase>" + base + "</URLBase>\n"
                + "<device>\n"
                + "<deviceType>urn:schemas-upnp-org:device:Basic:1</deviceType>\n"
                + "<friendlyName>" + xml(name) + "</friendlyName>\n"
                + "<manufacturer>" + MANUFACTURER + "</manufacturer>\n"
                + "<manufacturerURL>http://camera.example/</manufacturerURL>\n"
                + "<modelDescription>IP Camera</modelDescription>\n"
                + "<modelName>" + xml(model) + "</modelName>\n"
                + "<modelNumber>" + xml(model) + "</modelNumber>\n"
                + "<serialNumber>" + xml(id) + "</serialNumber>\n"
                + "<UDN>uuid:" + uuid + "</UDN>\n"
                + "<serviceList><service>\n"
                + "<serviceType>urn:schemas-upnp-org:service:Basic:1</serviceType>\n"
                + "<serviceId>urn:upnp-org:serviceId:Basic</serviceId>\n"
                + "<SCPDURL>/upnp/basic.xml</SCPDURL><controlURL>/upnp/control</controlURL><eventSubURL>/upnp/event</eventSubURL>\n"
                + "</service></serviceList>\n"
                + "<presentationURL>" + base + "/</presentationURL>\n"
                + "</device>\n"
                + "</root>\n";
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void answerDiscovery() {
        byte[] buffer = new byte[8192];
        while (!udp.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buffer, buffer.length);
                udp.receive(in);
                String text = new String(in.getData(), 0, in.getLength(), StandardCharsets.UTF_8);
                String reply = null;
                if (text.startsWith("M-SEARCH")) reply = ssdpReply(text);
                else if (text.contains("Probe") && !text.contains("ProbeMatch")) reply = wsReply(text);
                if (reply != null) {
                    byte[] out = reply.getBytes(StandardCharsets.UTF_8);
                    udp.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
                }
            } catch (IOException e) {
                if (!udp.isClosed()) e.printStackTrace();
            }
        }
    }

    private String ssdpReply(String search) {
        Matcher st = Pattern.compile("(?im)^ST:\\s*(\\S+)").matcher(search);
        String target = st.find() ? st.group(1) : "upnp:rootdevice";
        return "HTTP/1.1 200 OK\r\n"
                + "CACHE-CONTROL: max-age=1800\r\n"
                + "EXT:\r\n"
                + "LOCATION: http://" + host + ":" + port + "/upnp/device.xml\r\n"
                + "SERVER: Linux/3.10, UPnP/1.0, standin/1.0\r\n"
                + "ST: " + target + "\r\n"
                + "USN: uuid:" + uuid + "::" + target + "\r\n"
                + "\r\n";
    }

    private String wsReply(String probe) {
        Matcher id = Pattern.compile("MessageID[^>]*>\\s*([^<\\s]+)").matcher(probe);
        String relatesTo = id.find() ? id.group(1) : "";
        // XAddrs points at /onvif/device_service, which handle() answers with 401 or 404; an ONVIF
        // device answers SOAP device-service requests there.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://www.w3.org/2003/05/soap-envelope\""
                + " xmlns:wsa=\"http://schemas.xmlsoap.org/ws/2004/08/addressing\""
                + " xmlns:d=\"http://schemas.xmlsoap.org/ws/2005/04/discovery\""
                + " xmlns:dn=\"http://www.onvif.org/ver10/network/wsdl\">\n"
                + "<SOAP-ENV:Header>\n"
                + "<wsa:MessageID>uuid:" + UUID.randomUUID() + "</wsa:MessageID>\n"
                + "<wsa:RelatesTo>" + relatesTo + "</wsa:RelatesTo>\n"
                + "<wsa:To>http://schemas.xmlsoap.org/ws/2004/08/addressing/role/anonymous</wsa:To>\n"
                + "<wsa:Action>http://schemas.xmlsoap.org/ws/2005/04/discovery/ProbeMatches</wsa:Action>\n"
                + "</SOAP-ENV:Header>\n"
                + "<SOAP-ENV:Body>\n"
                + "<d:ProbeMatches><d:ProbeMatch>\n"
                + "<wsa:EndpointReference><wsa:Address>urn:uuid:" + uuid + "</wsa:Address></wsa:EndpointReference>\n"
                + "<d:Types>dn:NetworkVideoTransmitter</d:Types>\n"
                + "<d:Scopes>onvif://www.onvif.org/type/video_encoder onvif://www.onvif.org/Profile/Streaming"
                + " onvif://www.onvif.org/name/" + MANUFACTURER + " onvif://www.onvif.org/hardware/" + model + "</d:Scopes>\n"
                + "<d:XAddrs>http://" + host + ":" + port + "/onvif/device_service</d:XAddrs>\n"
                + "<d:MetadataVersion>1</d:MetadataVersion>\n"
                + "</d:ProbeMatch></d:ProbeMatches>\n"
                + "</SOAP-ENV:Body>\n"
                + "</SOAP-ENV:Envelope>\n";
    }
}
