// Starts the three host stand-ins in one JVM on loopback and keeps running: the app's backend
// (standin.Backend, also serving GET /ip for IpFetcher), the feedback service (standin.Feedback)
// and one IP camera (standin.Camera). Prints the chosen ports and URLs.
// Usage: java -cp <classes> standin.StandIns [key=value ...]; each key may also be given as a
// system property. Keys: host (127.0.0.1), backend.port (18080), feedback.port (18081), and the
// camera.* keys of standin.Camera (camera.port 18082). A port of 0 picks any free port.
package standin;

import java.io.IOException;
import java.util.Map;

public final class StandIns {
    private StandIns() {
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        Map<String, String> settings = Http.args(args);
        String host = Http.setting(settings, "host", "127.0.0.1");
        int backendPort = new Backend().start(host, Http.intSetting(settings, "backend.port", 18080));
        int feedbackPort = new Feedback().start(host, Http.intSetting(settings, "feedback.port", 18081));
        Camera camera = new Camera(settings);
        camera.start();
        System.out.println("backend  http://" + host + ":" + backendPort + "/  (owlr.host; public IP at /ip)");
        System.out.println("feedback http://" + host + ":" + feedbackPort + "  (com.uservoice.baseUrl)");
        System.out.println("camera   " + camera.url() + "  (udp " + host + ":" + camera.udpPort()
                + " for devicediscovery.ssdp.address and devicediscovery.ws.address)");
        System.out.flush();
        Thread.currentThread().join();
    }
}
