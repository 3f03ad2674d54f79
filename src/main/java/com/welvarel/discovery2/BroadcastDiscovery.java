/*
 * Finds cameras on the current Wi-Fi network by broadcasting a UDP probe and turning the replies
 * into DiscoveredCamera objects; subclasses supply the port, the probe bytes and the per-reply
 * parser. discoverCameras reads the network state, binds one reusable datagram socket on the
 * subclass port, and then sends the probe up to five times while a separate thread reads replies
 * from that same socket. Replies from the device's own address, and replies not longer than the
 * probe, are dropped. Each remaining reply is parsed on the ARP scheduler and null results are
 * removed. The run ends about two seconds after the probe schedule finishes, and
 * SocketAndNetwork's closed flag coordinates closing the socket.
 */
package com.welvarel.discovery2;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.NetworkState;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.discovery.SocketUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;
import rx.Emitter;
import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.observables.ConnectableObservable;

public abstract class BroadcastDiscovery implements CameraDiscovery {
    /**
     * Pairs one reply's payload with the Wi-Fi network it arrived on, so parseCamera can read the
     * bytes and the network's gateway and BSSID together.
     */
    protected static final class DataAndNetwork {
        private final ByteString data;
        private final NetworkState.Connected.Wifi wifi;

        public DataAndNetwork(ByteString data, NetworkState.Connected.Wifi wifi) {
            this.data = data;
            this.wifi = wifi;
        }

        public final ByteString getData() {
            return this.data;
        }

        public final NetworkState.Connected.Wifi getWifi() {
            return this.wifi;
        }

        /**
         * Intrinsics.areEqual compares null-safely, so two instances are equal only when both the
         * payload and the network match, nulls included.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DataAndNetwork) {
                    DataAndNetwork dataAndNetwork = (DataAndNetwork) o;
                    if (Intrinsics.areEqual(this.data, dataAndNetwork.data) && Intrinsics.areEqual(this.wifi, dataAndNetwork.wifi)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Computes 31 * hash(data) + hash(wifi), counting a null field as 0; for example,
            // hashes 2 and 5 give 67.
            int i = 0;
            ByteString byteString = this.data;
            int hashCode = (byteString != null ? byteString.hashCode() : 0) * 31;
            NetworkState.Connected.Wifi wifi = this.wifi;
            if (wifi != null) {
                i = wifi.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            return "DataAndNetwork(data=" + this.data + ", wifi=" + this.wifi + ")";
        }
    }

    /**
     * Holds the socket for one discovery run together with the network it was bound on. The
     * receive loop, the emitter's unsubscribe hook and the using() disposer all read the one
     * closed flag.
     */
    protected static final class SocketAndNetwork {
        /**
         * Set only by close(). The receive loop reads it to stop, and to tell a deliberate close
         * apart from a socket failure.
         */
        private boolean closed;
        private final DatagramSocket socket;

        /**
         * network() and getNetworkState() return the same field; receiveResponses calls the first
         * and discoverCameras calls the second.
         */
        public final NetworkState.Connected.Wifi network() {
            return networkState;
        }

        public final NetworkState.Connected.Wifi getNetworkState() {
            return this.networkState;
        }
        private final NetworkState.Connected.Wifi networkState;

        public SocketAndNetwork(DatagramSocket socket, NetworkState.Connected.Wifi wifi) {
            this.socket = socket;
            this.networkState = wifi;
        }

        public final DatagramSocket socket() {
            return this.socket;
        }

        public final DatagramSocket getSocket() {
            return this.socket;
        }

        public final boolean isClosed() {
            return this.closed;
        }

        /**
         * The flag is set before the socket is closed, so the SocketException this causes in a
         * blocked receive is seen as a shutdown and not logged. A second call does nothing.
         */
        public final void close() {
            if (!this.closed) {
                this.closed = true;
                if (!this.socket.isClosed()) {
                    SocketUtils.closeQuietly(this.socket);
                    return;
                }
                return;
            }
            return;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof SocketAndNetwork) {
                    SocketAndNetwork socketAndNetwork = (SocketAndNetwork) o;
                    if (Intrinsics.areEqual(this.socket, socketAndNetwork.socket) && Intrinsics.areEqual(this.networkState, socketAndNetwork.networkState)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = 0;
            DatagramSocket datagramSocket = this.socket;
            int hashCode = (datagramSocket != null ? datagramSocket.hashCode() : 0) * 31;
            NetworkState.Connected.Wifi wifi = this.networkState;
            if (wifi != null) {
                i = wifi.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            return "SocketAndNetwork(socket=" + this.socket + ", networkState=" + this.networkState + ")";
        }
    }

    /**
     * Returns null to drop a reply; parseResponse removes nulls with NonNullFilter. Any exception
     * thrown here ends the whole discovery stream with an error.
     */
    protected abstract DiscoveredCamera parseCamera(DataAndNetwork dataAndNetwork) throws UnknownHostException;

    /**
     * Used both as the local bind port and as the probe's destination port.
     */
    protected abstract int getPort();

    /**
     * The probe's length also sets the minimum reply size, because PacketLengthFilter keeps only
     * replies strictly longer than it.
     */
    protected abstract byte[] getProbeData();

    private final NetworkMonitor stateManager;

    protected final NetworkMonitor getStateManager() {
        return this.stateManager;
    }

    public BroadcastDiscovery(NetworkMonitor networkStateManager) {
        this.stateManager = networkStateManager;
    }

    @Override
    public Observable<DiscoveredCamera> discoverCameras() {
        Observable<DiscoveredCamera> using = Observable.using(new Func0<SocketAndNetwork>() {
            @Override
            public SocketAndNetwork call() {
                // The state is read once per subscription. If the device is not on Wi-Fi, the
                // subscription fails before any socket is opened.
                NetworkState state = getStateManager().getNetworkState();
                NetworkState.Connected.Wifi wifi = state instanceof NetworkState.Connected.Wifi
                        ? (NetworkState.Connected.Wifi) state : null;
                if (wifi == null) {
                    throw new RuntimeException("WiFi connection has disappeared");
                }
                try {
                    DatagramSocket socket = bindSocket(getPort());
                    return new SocketAndNetwork(socket, wifi);
                } catch (SocketException e) {
                    throw new RuntimeException(e);
                }
            }
        }, new Func1<SocketAndNetwork, Observable<DataAndNetwork>>() {
            @Override
            public Observable<DataAndNetwork> call(SocketAndNetwork socketAndNetwork) {
                DatagramSocket socket = socketAndNetwork.getSocket();
                NetworkState.Connected.Wifi wifi = socketAndNetwork.getNetworkState();
                DatagramPacket packet = buildProbePacket(wifi);
                // Nothing is sent yet: the returned observable is published but not connected
                // until ConnectAction runs.
                ConnectableObservable<DataAndNetwork> broadcast = sendBroadcast(socket, packet);
                Observable<DataAndNetwork> responses = receiveResponses(socketAndNetwork, packet);
                // Probe sends and replies are merged; subscribing to the replies connects the probe
                // schedule. Once the schedule completes, a further 2000 ms pass and then the whole
                // run ends, closing the socket.
                return Observable.merge(broadcast, responses.doOnSubscribe(new ConnectAction(broadcast)))
                        .takeUntil(broadcast.defaultIfEmpty((DataAndNetwork) null).delay(2000, TimeUnit.MILLISECONDS));
            }
        }, new Action1<SocketAndNetwork>() {
            @Override
            public void call(SocketAndNetwork socketAndNetwork) {
                // Runs when the merged stream terminates or is unsubscribed. If the reply loop
                // already closed the socket through close(), this call does nothing.
                timber.log.Timber.d("Dispose: Close Socket for " + getName());
                socketAndNetwork.close();
            }
        }).flatMap(new Func1<DataAndNetwork, Observable<DiscoveredCamera>>() {
            @Override
            public Observable<DiscoveredCamera> call(DataAndNetwork dataAndNetwork) {
                // Each reply is parsed in its own inner observable on the ARP scheduler, so parsed
                // cameras may arrive out of reply order.
                return parseResponse(dataAndNetwork);
            }
        });
        return using;
    }

    protected final DatagramSocket bindSocket(int port) throws SocketException {
        // The socket is created unbound so that SO_REUSEADDR can be set before bind, which is when
        // the option must be in place. It is then bound to the wildcard address on the given port.
        DatagramSocket socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        SocketAddress localAddress = new InetSocketAddress(port);
        socket.bind(localAddress);
        timber.log.Timber.d("Broadcast: Bind to: %s", localAddress);
        return socket;
    }

    protected final DatagramPacket buildBroadcastPacket(byte[] sendData, int port, NetworkState.Connected.Wifi wifi) {
        // Sends the probe to the network's broadcast address rather than to any single host.
        return new DatagramPacket(sendData, sendData.length, wifi.getBroadcastAddress(), port);
    }

    /**
     * DelayEmitter yields one immediate tick and four timed ones, concat runs them one after
     * another, and ConstantMapper turns each tick into one send. Elements are ignored and the cast
     * only fits the merge, so the result only ever completes or errors. publish() lets both the
     * merge and the takeUntil trigger share one schedule instead of sending twice.
     */
    protected final ConnectableObservable<DataAndNetwork> sendBroadcast(final DatagramSocket socket, final DatagramPacket packet) {
        Observable<Unit> sendBroadcastPacket = Observable.fromCallable(new Callable<Unit>() {
            @Override
            public Unit call() throws IOException {
                try {
                    timber.log.Timber.d("Broadcast: Packet " + getName() + " to: " + packet.getAddress());
                    socket.send(packet);
                } catch (SocketException e) {
                    SocketUtils.closeQuietly(socket);
                    timber.log.Timber.e(e, "Failed to Send Broadcast Packet for " + getName());
                } catch (SocketTimeoutException e) {
                    SocketUtils.closeQuietly(socket);
                    timber.log.Timber.e(e, "Failed to Send Broadcast Packet for " + getName());
                }
                return Unit.INSTANCE;
            }
        });
        ConnectableObservable<DataAndNetwork> publish = Observable.concat(Observable.create(DelayEmitter.INSTANCE, Emitter.BackpressureMode.BUFFER))
                .flatMap(new ConstantMapper(sendBroadcastPacket)).subscribeOn(rx.schedulers.Schedulers.io()).ignoreElements()
                .cast(DataAndNetwork.class).publish();
        return publish;
    }

    /**
     * socket.receive blocks, so replies are read on a dedicated new thread. The loop runs until
     * the socket is closed or fails, and then the stream completes.
     */
    protected final Observable<DataAndNetwork> receiveResponses(final SocketAndNetwork socketAndNetwork, DatagramPacket broadcastPacket) {
        final DatagramSocket socket = socketAndNetwork.socket();
        final NetworkState.Connected.Wifi network = socketAndNetwork.network();
        byte[] broadcastData = broadcastPacket.getData();
        Observable<DataAndNetwork> b = Observable.create(new Action1<Emitter<DataAndNetwork>>() {
            @Override
            public void call(Emitter<DataAndNetwork> emitter) {
                // On unsubscribe the socket is closed, which unblocks the pending receive so the
                // reading thread can end.
                emitter.setSubscription(rx.subscriptions.Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        socketAndNetwork.close();
                    }
                }));
                try {
                    // One 1024-byte buffer is reused for every reply, and a longer datagram is cut
                    // to 1024 bytes. setLength restores full capacity before each receive, because
                    // receive shrinks the packet length to the size of the last reply.
                    byte[] buffer = new byte[1024];
                    DatagramPacket receivePacket = new DatagramPacket(buffer, buffer.length);
                    while (!socketAndNetwork.isClosed()) {
                        try {
                            receivePacket.setLength(buffer.length);
                            socket.receive(receivePacket);
                            InetAddress address = receivePacket.getAddress();
                            // Skip our own broadcast coming back to us
                            if (Arrays.equals(address.getAddress(), network.getIpAddress().getAddress())) {
                                continue;
                            }
                            // ByteString.of copies the bytes, so the next receive into the shared
                            // buffer cannot change a payload that has already been emitted.
                            ByteString data = ByteString.of(receivePacket.getData(), receivePacket.getOffset(), receivePacket.getLength());
                            emitter.onNext(new DataAndNetwork(data, network));
                            continue;
                        } catch (SocketException e) {
                            if (!socketAndNetwork.isClosed()) {
                                timber.log.Timber.w("Stop Datagram Discovery for " + getName() + ", SocketException: "
                                        + e.getMessage());
                                SocketUtils.closeQuietly(socket);
                            }
                        } catch (SocketTimeoutException e) {
                            if (!socketAndNetwork.isClosed()) {
                                timber.log.Timber.w("Stop Datagram Discovery for " + getName() + ", SocketTimeoutException: "
                                        + e.getMessage());
                                SocketUtils.closeQuietly(socket);
                            }
                        } catch (ArrayIndexOutOfBoundsException e) {
                            if (!socketAndNetwork.isClosed()) {
                                byte[] packetData = receivePacket.getData();
                                timber.log.Timber.w("Datagram Discovery OOB by Packet: "
                                        + ByteString.of(Arrays.copyOf(packetData, packetData.length)).hex());
                                timber.log.Timber.e(e,
                                        "ArrayIndexOutOfBoundsException thrown by Datagram Discovery for " + getName());
                            }
                        }
                        // Reached only after a catch, because the success path continues; every
                        // caught exception ends the loop.
                        break;
                    }
                    // The merge in discoverCameras also waits for the probe schedule, so this
                    // completion alone does not end the run.
                    emitter.onCompleted();
                } catch (IOException e) {
                    // Any other IOException from receive leaves the loop and reaches the
                    // subscriber as onError.
                    Exceptions.throwOrReport(e, emitter);
                }
            }
        }, Emitter.BackpressureMode.BUFFER).subscribeOn(rx.schedulers.Schedulers.newThread());
        // For example, with a 27-byte probe a 27-byte reply is dropped and a 28-byte reply passes.
        Observable<DataAndNetwork> f = b.filter(new PacketLengthFilter(broadcastData));
        return f;
    }

    protected final Observable<DiscoveredCamera> parseResponse(final DataAndNetwork dataAndNetwork) {
        Observable<DiscoveredCamera> a = Observable.fromCallable(new Callable<DiscoveredCamera>() {
            @Override
            public DiscoveredCamera call() throws UnknownHostException {
                timber.log.Timber.d(getName() + ", Packet: " + dataAndNetwork.getData().hex());
                return parseCamera(dataAndNetwork);
            }
        }).filter(NonNullFilter.INSTANCE).cast(DiscoveredCamera.class).subscribeOn(CameraDiscovery.companion.getArpScheduler());
        return a;
    }

    /**
     * getProbeData is called on every build, and the destination port matches the port the socket
     * is bound to.
     */
    protected final DatagramPacket buildProbePacket(NetworkState.Connected.Wifi wifiState) {
        return buildBroadcastPacket(getProbeData(), getPort(), wifiState);
    }
}
