package com.welvarel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Starts the stand-in hosts (stubs/servers: backend, feedback service, IP camera) once, in their
 * own JVM, on the ports that the app's settings name (assets/environment.properties: the backend
 * on 18080), and points the app's other settings (system properties) at them.
 */
public final class StandInHosts {
    public static final String BACKEND = "http://127.0.0.1:18080";
    public static final String FEEDBACK = "http://127.0.0.1:18081";
    public static final String CAMERA_HOST = "127.0.0.1";
    public static final int CAMERA_PORT = 18082;
    private static Process process;

    private StandInHosts() {
    }

    public static synchronized void start() throws Exception {
        // At most one process per JVM; synchronized so two callers can't start two processes.
        if (process != null) return;
        // the class file's own URL: under Robolectric's class loader a class has no code source
        String classes = new java.io.File(StandInHosts.class.getResource("/standin/StandIns.class").toURI()).getParentFile().getParent();
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classes, "standin.StandIns")
                .redirectErrorStream(true).start();
        // Ends the process when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        // Echoes the output until a line starting with "camera". If the process ends first,
        // readLine returns null and the loop stops anyway.
        for (String line; (line = out.readLine()) != null; ) {
            System.out.println(line);
            if (line.startsWith("camera")) break;
        }
        System.setProperty("com.uservoice.baseUrl", FEEDBACK);
        System.setProperty("ipfetcher.url", BACKEND + "/ip");
        System.setProperty("devicediscovery.ssdp.address", CAMERA_HOST + ":" + CAMERA_PORT);
        System.setProperty("devicediscovery.ws.address", CAMERA_HOST + ":" + CAMERA_PORT);
    }

    /** What a stand-in holds, as the JSON text of its GET /_state. */
    public static String state(String base) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/_state").openConnection();
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // An empty body yields "".
            return in.useDelimiter("\\A").hasNext() ? in.next() : "";
        }
    }

    public static String cameraState() throws Exception {
        return state("http://" + CAMERA_HOST + ":" + CAMERA_PORT);
    }
}
