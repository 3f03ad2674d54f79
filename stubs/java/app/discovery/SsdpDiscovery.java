// Stand-in for the device-discovery library's SSDP search (app.discovery.SsdpDiscovery, a Kotlin
// object): sends the M-SEARCH over UDP to the address in system property
// devicediscovery.ssdp.address (default the SSDP group 239.255.255.250:1900) and emits every
// answer that comes back before the request's MX seconds run out.
package app.discovery;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;

import devicediscovery.DiscoveryHooks;
import devicediscovery.SsdpMessage;
import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class SsdpDiscovery {
    public static final SsdpDiscovery INSTANCE = new SsdpDiscovery();
    static final Charset UTF_8 = Charset.forName("UTF-8");

    private SsdpDiscovery() {
    }

    public final Observable<SsdpMessage> discover(SsdpMessage request) {
        String target = System.getProperty("devicediscovery.ssdp.address", "239.255.255.250:1900");
        return search(target, request.toString(), Integer.parseInt(request.getHeaders().get("MX")))
                .map(new Func1<DatagramPacket, SsdpMessage>() {
                    @Override
                    public SsdpMessage call(DatagramPacket packet) {
                        return SsdpMessage.parse(new String(packet.getData(), packet.getOffset(), packet.getLength(), UTF_8));
                    }
                });
    }

    /** Sends the text to host:port over UDP and emits each packet answered within the seconds. */
    static Observable<DatagramPacket> search(final String target, final String text, final int seconds) {
        return Observable.create(new Action1<Emitter<DatagramPacket>>() {
            @Override
            public void call(Emitter<DatagramPacket> emitter) {
                try (DatagramSocket socket = new DatagramSocket()) {
                    int colon = target.lastIndexOf(':');
                    byte[] data = text.getBytes(UTF_8);
                    socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(target.substring(0, colon)), Integer.parseInt(target.substring(colon + 1))));
                    DiscoveryHooks.INSTANCE.debug("Search sent to " + target);
                    long deadline = System.currentTimeMillis() + seconds * 1000L;
                    for (long left = seconds * 1000L; left > 0; left = deadline - System.currentTimeMillis()) {
                        socket.setSoTimeout((int) left);
                        DatagramPacket packet = new DatagramPacket(new byte[8192], 8192);
                        try {
                            socket.receive(packet);
                        } catch (SocketTimeoutException timeout) {
                            break;
                        }
                        DiscoveryHooks.INSTANCE.debug("Answer from " + packet.getAddress());
                        emitter.onNext(packet);
                    }
                    emitter.onCompleted();
                } catch (IOException e) {
                    DiscoveryHooks.INSTANCE.warn("Search failed: " + e);
                    emitter.onError(e);
                }
            }
        }, Emitter.BackpressureMode.BUFFER).subscribeOn(Schedulers.io());
    }
}
