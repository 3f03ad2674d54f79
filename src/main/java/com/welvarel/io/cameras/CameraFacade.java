/*
 * Finds and registers a camera from a host and port. findCamera zips a locality check with an
 * ordered series of version probes, then turns the first match into a DiscoveredCamera that is
 * created through the gateway helper. The connection state records whether the address is local
 * and, on Wi-Fi, carries the gateway and BSSID. The nested FallbackScriptPlayer emits one probe
 * observable per step, and concatMap runs these in order until take(1) keeps the first result. The
 * static ConnectionInfoFactory places the request's host and ports in internal or external slots
 * by locality, and the remaining player calls forward to the injected player.
 */
package com.welvarel.io.cameras;

import android.app.Application;

import com.welvarel.InputValidator;
import com.welvarel.data.CameraCommand;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.IRState;
import com.welvarel.data.NetworkState;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.discovery.PropertyResolver;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.models.DeviceSmtp;

import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.Observer;

public final class CameraFacade implements CameraScriptPlayer, CameraGateway {

    /**
     * One stateless instance, created in the static block; CameraBuilder reaches it statically to
     * split the request's host and ports.
     */
    public static final ConnectionInfoFactory factory;
    /**
     * Read only by getCameraRepository; no other member of this class uses it.
     */
    private final CameraServiceApi cameraDataManager;
    private final Application application;
    /**
     * Handed to each FallbackScriptPlayer that findCamera builds, so the probes look up their
     * commands through it.
     */
    private final CameraScriptFinder finder;
    /**
     * Backs every forwarding method here and is also handed to each FallbackScriptPlayer, which
     * sends the probe commands through it.
     */
    private final CameraScriptPlayer player;
    /**
     * Within this class get() is called only when findCamera meets a local address, so the monitor
     * is not obtained for remote finds.
     */
    private final dagger.Lazy<NetworkMonitor> networkStateManager;
    /**
     * Queried only for local addresses, to replace the probe result's placeholder MAC with the one
     * resolved for the camera's IP.
     */
    private final dagger.Lazy<PropertyResolver> hardwareAddressFinder;

    /**
     * Passes the built camera to the gateway's createCamera helper, with this facade as the
     * gateway. findCamera's last step flatMaps into this method, so what it emits is what
     * findCamera emits.
     */
    public Observable<DiscoveredCamera> createCamera2(DiscoveredCamera createCamera) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(createCamera, "createCamera");
        return CameraGateway.CameraGatewayHelpers.createCamera(this, createCamera);
    }

    /**
     * All six dependencies must be non-null; a failed check throws before any field is assigned.
     */
    public CameraFacade(CameraServiceApi cameraDataManager, Application application, CameraScriptFinder finder, CameraScriptPlayer player, dagger.Lazy<NetworkMonitor> networkStateManager, dagger.Lazy<PropertyResolver> hardwareAddressFinder) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cameraDataManager, "cameraDataManager");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(application, "application");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(finder, "finder");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(player, "player");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(networkStateManager, "networkStateManager");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(hardwareAddressFinder, "hardwareAddressFinder");
        this.cameraDataManager = cameraDataManager;
        this.application = application;
        this.finder = finder;
        this.player = player;
        this.networkStateManager = networkStateManager;
        this.hardwareAddressFinder = hardwareAddressFinder;
    }

    @Override
    public CameraServiceApi getCameraRepository() {
        return this.cameraDataManager;
    }

    public final dagger.Lazy<NetworkMonitor> getNetworkStateManager() {
        return this.networkStateManager;
    }

    public final dagger.Lazy<PropertyResolver> getHardwareAddressFinder() {
        return this.hardwareAddressFinder;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), which ends the
        // branch without a return value.
        throw (T) thrown;
    }

    /**
     * A local address fails with InvalidLocalCamera unless the device is on Wi-Fi. An IOException
     * from a probe ends the search. If every probe comes back empty, switchIfEmpty turns the empty
     * stream into UnsupportedCameraException.
     */
    public final Observable<DiscoveredCamera> findCamera(FindCameraRequest request) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(request, "request");
        // The same params feed the locality check, every probe, the MAC lookup and CameraBuilder.
        CameraParams params = request.getParams();
        // zip waits for both sides and pairs them through ZipToPair. The left side maps the
        // locality answer to a connection state; the right side is the probe chain. An error on
        // either side therefore fails the whole find.
        Observable local = Observable.zip(InputValidator.isLocalUrl(params.getOwlrIpAddr()).map((rx.functions.Func1) new rx.functions.Func1() {
            @Override
            public Object call(Object o) {
                return a((Boolean) o);
            }

            // A local address needs Wi-Fi because the gateway host address, gateway MAC and BSSID
            // are read from that connection, and all three end up in the built camera.
            public final FindCameraConnectionState a(Boolean isLocal) {
                if (isLocal.booleanValue()) {
                    // The network state is read when the locality answer arrives, not when
                    // findCamera is called.
                    NetworkState networkState = ((NetworkMonitor) CameraFacade.this.getNetworkStateManager().get()).getNetworkState();
                    if (networkState instanceof NetworkState.Connected.Wifi) {
                        NetworkState.Connected.Wifi localWifi = (NetworkState.Connected.Wifi) networkState;
                        return new FindCameraConnectionState(true, localWifi.getGatewayAddress().getHostAddress(), localWifi.getGatewayMac(), localWifi.getBssid());
                    }
                    // Any non-Wi-Fi state fails here. map passes the thrown InvalidLocalCamera to
                    // the subscriber through onError.
                    throw CameraFacade.<RuntimeException>sneakyThrow(new CameraScriptPlayer.ScriptPlayerException.InvalidLocalCamera());
                }
                // A remote address needs no network lookup; mask 14 leaves the three strings null
                // while isLocal stays false.
                return new FindCameraConnectionState(false, null, null, null, 14, null);
            }
        }), Observable.create((rx.observables.SyncOnSubscribe) new FallbackScriptPlayer(this.finder, this.player, params)).concatMap((rx.functions.Func1) IdentityMapper.instance).take(1).switchIfEmpty(Observable.error((Throwable) new CameraScriptPlayer.ScriptPlayerException.UnsupportedCameraException())), (rx.functions.Func2) ZipToPair.instance).map((rx.functions.Func1) new rx.functions.Func1() {
            @Override
            public Object call(Object o) {
                return a((kotlin.Pair) o);
            }

            // Runs after the zip, so both halves are present. For local addresses the probe's
            // random-UUID MAC is overwritten with the resolver's answer for the camera's IP, while
            // remote cameras keep the UUID. The same pair object, mutated in place, goes on to
            // CameraBuilder.
            public final kotlin.Pair a(kotlin.Pair pair) {
                FindCameraConnectionState connectionState = (FindCameraConnectionState) pair.getFirst();
                FindCameraResult cameraResult = (FindCameraResult) pair.getSecond();
                if (connectionState.isLocal()) {
                    cameraResult.setMacAddress(((PropertyResolver) CameraFacade.this.getHardwareAddressFinder().get()).resolve(params.getOwlrIpAddr()));
                }
                return pair;
            }
        }).map((rx.functions.Func1) new CameraBuilder(request, params)).flatMap((rx.functions.Func1) new rx.functions.Func1() {
            @Override
            public Object call(Object o) {
                return a((DiscoveredCamera) o);
            }

            // Each built camera is created through createCamera2, and findCamera emits whatever
            // that creation emits rather than the built camera itself.
            public final Observable a(DiscoveredCamera it) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
                return CameraFacade.this.createCamera2(it);
            }
        });
        // Asserts that the assembled chain is non-null; the string is only the message for the
        // failing case.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(local, "Observable\n             \u2026tMap { createCamera(it) }");
        return local;
    }

    @Override
    public Observable<DiscoveredCamera> updateCamera2(DiscoveredCamera camera) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
        return this.player.updateCamera2(camera);
    }

    @Override
    public Observable<String> movePtz(DiscoveredCamera camera, int valueId) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
        return this.player.movePtz(camera, valueId);
    }

    @Override
    public Observable<String> sendIrCommand(DiscoveredCamera camera, IRState irState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(irState, "irState");
        return this.player.sendIrCommand(camera, irState);
    }

    @Override
    public Observable<Integer> applyMirrorFlip(DiscoveredCamera camera, CameraScriptPlayer.MirrorFlip mirrorFlip) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mirrorFlip, "mirrorFlip");
        return this.player.applyMirrorFlip(camera, mirrorFlip);
    }

    @Override
    public Observable<DiscoveredCamera> applyMotionDetection(DiscoveredCamera camera, CameraScriptPlayer.MotionDetection motionDetection) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(motionDetection, "motionDetection");
        return this.player.applyMotionDetection(camera, motionDetection);
    }

    @Override
    public Observable<DiscoveredCamera> applyParams(DiscoveredCamera camera, CameraParams params) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
        return this.player.applyParams(camera, params);
    }

    @Override
    public Observable<DiscoveredCamera> updateSmtp(DiscoveredCamera camera, DeviceSmtp smtp) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(smtp, "smtp");
        return this.player.updateSmtp(camera, smtp);
    }

    @Override
    public Observable<String> doRequest(CameraScriptFinder scriptFinder, String script, DiscoveredCamera camera, CameraParams params, int maxAttempts) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(scriptFinder, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(script, "script");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
        return this.player.doRequest(scriptFinder, script, camera, params, maxAttempts);
    }

    @Override
    public Observable<String> sendCommands(List<CameraCommand> cameraCommands, CameraParams params) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cameraCommands, "cameraCommands");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
        return this.player.sendCommands(cameraCommands, params);
    }

    @Override
    public rx.Single<DiscoveredCamera> loginCamera(DiscoveredCamera camera, String value) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
        return this.player.loginCamera(camera, value);
    }

    @Override
    public rx.Completable changePassword(DiscoveredCamera camera, String newPassword) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newPassword, "newPassword");
        return this.player.changePassword(camera, newPassword);
    }

    @Override
    public Observable<DiscoveredCamera> refreshState(DiscoveredCamera camera) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
        return this.player.refreshState(camera);
    }

    @Override
    public Observable<DiscoveredCamera> refreshStateWith(DiscoveredCamera camera, CameraParams params) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
        return this.player.refreshStateWith(camera, params);
    }

    @Override
    public Observable<DeviceSmtp> getSmtpSettings(DiscoveredCamera camera) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
        return this.player.getSmtpSettings(camera);
    }

    @Override
    public Observable<CameraScriptPlayer.MotionDetection> getMotionDetection(DiscoveredCamera camera) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
        return this.player.getMotionDetection(camera);
    }

    @Override
    public rx.Single<CameraScriptPlayer.PortsResult> getPorts(DiscoveredCamera camera) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
        return this.player.getPorts(camera);
    }

    @Override
    public Observable<DiscoveredCamera> updateStatus(DiscoveredCamera camera) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
        return this.player.updateStatus(camera);
    }

    @Override
    public Observable<String> stopPtz(DiscoveredCamera camera) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
        return this.player.stopPtz(camera);
    }

    @Override
    public Observable<String> getSnapshotUrl(DiscoveredCamera camera) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
        return this.player.getSnapshotUrl(camera);
    }

    @Override
    public okhttp3.OkHttpClient getOkHttpClient() {
        return this.player.getOkHttpClient();
    }

    static {
        // Built once when the class loads. It goes through the marker constructor because the
        // no-argument constructor is private.
        factory = new ConnectionInfoFactory(null);
    }

    /**
     * Immutable request: host and port are required, streamPort may be null or blank, and params
     * is derived from host and port at construction.
     */
    public static final class FindCameraRequest {
        private final String host;
        private final String port;
        private final String streamPort;
        private final CameraParams params;

        @Override
        public String toString() {
            // params is left out, as it is in equals and hashCode.
            return "FindCameraRequest(host=" + this.host + ", port=" + this.port + ", streamPort=" + this.streamPort + ")";
        }

        @Override
        public int hashCode() {
            // Combines host, port and streamPort with the 31 multiplier; params is excluded. For
            // example, host "a" (hash 97) with an empty port and a null streamPort gives
            // (97*31+0)*31+0 = 93217.
            int result = this.host != null ? this.host.hashCode() : 0;
            result = result * 31 + (this.port != null ? this.port.hashCode() : 0);
            result = result * 31 + (this.streamPort != null ? this.streamPort.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            // Checks identity first, then compares the three strings. The raw streamPort is
            // compared, so a blank and a null streamPort make different requests even though
            // getStreamPort returns null for both.
            if (this != other) {
                if (other instanceof FindCameraRequest) {
                    FindCameraRequest fcr = (FindCameraRequest) other;
                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.host, (Object) fcr.host) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.port, (Object) fcr.port) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.streamPort, (Object) fcr.streamPort)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final String getHost() {
            return this.host;
        }

        public final String getPort() {
            return this.port;
        }

        // Blank stream ports count as missing.
        public final String getStreamPort() {
            CharSequence streamPort = (CharSequence) this.streamPort;
            // buildPorts reads stream ports only through this getter, so a blank value never
            // reaches Ports.
            return streamPort == null || kotlin.text.StringsKt.isBlank(streamPort) ? null : this.streamPort;
        }

        public final CameraParams getParams() {
            return this.params;
        }

        /**
         * host and port must be non-null. params is created last because it is built from the
         * just-assigned host and port.
         */
        public FindCameraRequest(String host, String port, String streamPort) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(host, "host");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(port, "port");
            this.host = host;
            this.port = port;
            this.streamPort = streamPort;
            this.params = CameraParams.create(null, null, this.host, this.port);
        }
    }

    /**
     * Outcome of one answered probe: manufacturer and version are the pair whose commands got a
     * response. macAddress is the only mutable field, and findCamera rewrites it for local
     * cameras. Because equals and hashCode include it, both change when it is set.
     */
    public static final class FindCameraResult {
        private final String manufacturer;
        private final String version;
        private String macAddress;

        @Override
        public int hashCode() {
            int result = this.manufacturer != null ? this.manufacturer.hashCode() : 0;
            result = result * 31 + (this.version != null ? this.version.hashCode() : 0);
            result = result * 31 + (this.macAddress != null ? this.macAddress.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "FindCameraResult(manufacturer=" + this.manufacturer + ", version=" + this.version + ", macAddress=" + this.macAddress + ")";
        }

        public final String getManufacturer() {
            return this.manufacturer;
        }

        public final String getVersion() {
            return this.version;
        }

        /**
         * Accepts null; CameraBuilder then throws a NullPointerException when it builds the
         * camera.
         */
        public final void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public final String getMacAddress() {
            return this.macAddress;
        }

        /**
         * manufacturer and version must be non-null; macAddress may be null.
         */
        public FindCameraResult(String manufacturer, String version, String macAddress) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(manufacturer, "manufacturer");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(version, "version");
            this.manufacturer = manufacturer;
            this.version = version;
            this.macAddress = macAddress;
        }

        // Without a given MAC address a random UUID stands in for it.
        public FindCameraResult(String manufacturer, String version, String macAddress, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // ManufacturerResultMapper passes mask 4 with a null MAC, so every probe result starts
            // with a fresh UUID string. A mask without bit 4 keeps the given macAddress.
            this(manufacturer, version, (mask & 4) != 0 ? UUID.randomUUID().toString() : macAddress);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof FindCameraResult) {
                    FindCameraResult fcr = (FindCameraResult) other;
                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.manufacturer, (Object) fcr.manufacturer) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.version, (Object) fcr.version) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.macAddress, (Object) fcr.macAddress)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Result of the locality check. A local state on Wi-Fi carries the gateway host address,
     * gateway MAC and BSSID; a remote state carries nulls.
     */
    public static final class FindCameraConnectionState {
        private final boolean isLocal;

        public final boolean isLocal() {
            return this.isLocal;
        }

        public final String getGateway() {
            return this.gateway;
        }

        public final String getGatewayMac() {
            return this.gatewayMac;
        }

        public final String getBssid() {
            return this.bssid;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof FindCameraConnectionState) {
                    FindCameraConnectionState fccs = (FindCameraConnectionState) other;
                    if (this.isLocal == fccs.isLocal && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.gateway, (Object) fccs.gateway) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.gatewayMac, (Object) fccs.gatewayMac) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.bssid, (Object) fccs.bssid)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // isLocal seeds the hash with 1 or 0. With all strings null, a local state hashes to
            // ((1*31)*31)*31 = 29791 and a remote one to 0.
            boolean local = this.isLocal;
            int result = (local ? 1 : 0);
            result = result * 31 + (this.gateway != null ? this.gateway.hashCode() : 0);
            result = result * 31 + (this.gatewayMac != null ? this.gatewayMac.hashCode() : 0);
            result = result * 31 + (this.bssid != null ? this.bssid.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "FindCameraConnectionState(isLocal=" + this.isLocal + ", gateway=" + this.gateway + ", gatewayMac=" + this.gatewayMac + ", bssid=" + this.bssid + ")";
        }

        public FindCameraConnectionState(boolean isLocal, String gateway, String gatewayMac, String bssid) {
            this.isLocal = isLocal;
            this.gateway = gateway;
            this.gatewayMac = gatewayMac;
            this.bssid = bssid;
        }

        public FindCameraConnectionState(boolean isLocal, String gateway, String gatewayMac, String bssid, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // Each mask bit replaces one argument with its default: bit 1 sets isLocal to false,
            // and bits 2, 4 and 8 null gateway, gatewayMac and bssid.
            this((mask & 1) != 0 ? false : isLocal, (mask & 2) != 0 ? (String) null : gateway, (mask & 4) != 0 ? (String) null : gatewayMac, (mask & 8) != 0 ? (String) null : bssid);
        }

        public FindCameraConnectionState() {
            // Mask 15 sets all four bits, giving a non-local state with every string null.
            this(false, null, null, null, 15, null);
        }

        private final String gateway;
        private final String gatewayMac;
        private final String bssid;
    }

    /**
     * Stateless mapper from a FindCameraRequest to Ports and Hosts. The boolean chooses whether
     * the request's values fill the internal or the external slots; the other side gets a
     * placeholder or null.
     */
    public static final class ConnectionInfoFactory {
        private ConnectionInfoFactory() {
        }

        /**
         * The marker argument is ignored; this constructor lets the static block create the shared
         * instance although the no-argument constructor is private.
         */
        public ConnectionInfoFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Main, media and RTSP ports, each internal and external. port and portMedia must be
         * non-null; the other four may be null.
         */
        public static final class Ports {
            private final String port;
            private final String portMedia;
            private final String portRtsp;
            private final String portExt;
            private final String portMediaExt;
            private final String portRtspExt;

            @Override
            public int hashCode() {
                int result = this.port != null ? this.port.hashCode() : 0;
                result = result * 31 + (this.portMedia != null ? this.portMedia.hashCode() : 0);
                result = result * 31 + (this.portRtsp != null ? this.portRtsp.hashCode() : 0);
                result = result * 31 + (this.portExt != null ? this.portExt.hashCode() : 0);
                result = result * 31 + (this.portMediaExt != null ? this.portMediaExt.hashCode() : 0);
                result = result * 31 + (this.portRtspExt != null ? this.portRtspExt.hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                return "Ports(port=" + this.port + ", portMedia=" + this.portMedia + ", portRtsp=" + this.portRtsp + ", portExt=" + this.portExt + ", portMediaExt=" + this.portMediaExt + ", portRtspExt=" + this.portRtspExt + ")";
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof Ports) {
                        Ports p = (Ports) other;
                        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.port, (Object) p.port) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.portMedia, (Object) p.portMedia) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.portRtsp, (Object) p.portRtsp) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.portExt, (Object) p.portExt) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.portMediaExt, (Object) p.portMediaExt) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.portRtspExt, (Object) p.portRtspExt)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            public final String getPort() {
                return this.port;
            }

            public final String getPortMedia() {
                return this.portMedia;
            }

            public final String getPortRtsp() {
                return this.portRtsp;
            }

            public final String getPortExt() {
                return this.portExt;
            }

            public final String getPortMediaExt() {
                return this.portMediaExt;
            }

            public final String getPortRtspExt() {
                return this.portRtspExt;
            }

            public Ports(String port, String portMedia, String portRtsp, String portExt, String portMediaExt, String portRtspExt) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(port, "port");
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(portMedia, "portMedia");
                this.port = port;
                this.portMedia = portMedia;
                this.portRtsp = portRtsp;
                this.portExt = portExt;
                this.portMediaExt = portMediaExt;
                this.portRtspExt = portRtspExt;
            }
        }

        /**
         * Internal and external addresses. ipAddress must be non-null and ipAddressExternal may be
         * null; for example, Hosts("a", null) hashes to 97*31+0 = 3007.
         */
        public static final class Hosts {
            private final String ipAddress;
            private final String ipAddressExternal;

            @Override
            public int hashCode() {
                int result = this.ipAddress != null ? this.ipAddress.hashCode() : 0;
                result = result * 31 + (this.ipAddressExternal != null ? this.ipAddressExternal.hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                return "Hosts(ipAddress=" + this.ipAddress + ", ipAddressExternal=" + this.ipAddressExternal + ")";
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof Hosts) {
                        Hosts h = (Hosts) other;
                        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.ipAddress, (Object) h.ipAddress) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.ipAddressExternal, (Object) h.ipAddressExternal)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            public final String getIpAddress() {
                return this.ipAddress;
            }

            public final String getIpAddressExternal() {
                return this.ipAddressExternal;
            }

            public Hosts(String ipAddress, String ipAddressExternal) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(ipAddress, "ipAddress");
                this.ipAddress = ipAddress;
                this.ipAddressExternal = ipAddressExternal;
            }
        }

        // Local cameras get the request's ports as internal ports, remote ones as external ports.
        public final Ports buildPorts(boolean isLocal, FindCameraRequest request) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(request, "request");
            String port;
            String portRtsp;
            String portExt;
            String portRtspExt;
            // Local example: port "80" with streamPort "554" gives Ports("80", "80", "554", null,
            // null, null); with a blank streamPort, portRtsp is null.
            if (isLocal) {
                port = request.getPort();
                String streamPort = request.getStreamPort();
                CharSequence sequence = (CharSequence) streamPort;
                portRtsp = sequence == null || kotlin.text.StringsKt.isBlank(sequence) ? null : streamPort;
                portExt = null;
                portRtspExt = null;
            } else if (!isLocal) {
                portExt = request.getPort();
                portRtspExt = request.getStreamPort();
                CharSequence sequence = (CharSequence) portRtspExt;
                if (sequence == null || kotlin.text.StringsKt.isBlank(sequence)) {
                    portRtspExt = null;
                    portRtsp = null;
                } else {
                    portRtsp = "0";
                }
                port = "0";
            } else {
                port = "0";
                portRtsp = null;
                portExt = null;
                portRtspExt = null;
            }
            // port and portExt are each passed twice, so the media port mirrors the main port on
            // both sides.
            return new Ports(port, port, portRtsp, portExt, portExt, portRtspExt);
        }

        public final Hosts buildHosts(boolean isLocal, FindCameraRequest request) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(request, "request");
            return new Hosts(isLocal ? request.getHost() : "0.0.0.0", isLocal ? null : request.getHost());
        }
    }

    // Tries the version check of each known camera type in turn, one per step.
    public static final class FallbackScriptPlayer extends rx.observables.SyncOnSubscribe implements CameraScriptFinder, CameraScriptPlayer {
        /**
         * SyncOnSubscribe calls next with the current state, starting from generateState's 0.
         * checkVersionAt emits one probe observable and returns the index plus one as the next
         * state, so the states run from 0 through 6.
         */
        @Override
        public Object next(Object state, Observer observer) {
            return this.checkVersionAt(((Number) state).intValue(), observer);
        }

        @Override
        public Object generateState() {
            return this.startIndex();
        }

        /**
         * Each case builds the observable for one action, manufacturer and version. Cases 2–3
         * share an action and manufacturer and differ only in version, as do cases 4–6.
         * findCamera's concatMap tries them in this order, so the first type whose commands get a
         * response wins.
         */
        protected Integer checkVersionAt(int startIndex, Observer<? super Observable<FindCameraResult>> observer) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(observer, "observer");
            switch (startIndex) {
                case 0:
                    observer.onNext(this.findCommandForAction(this, "checkAmcrestVersion", "AMCREST", "DEFAULT", this.params));
                    break;
                case 1:
                    observer.onNext(this.findCommandForAction(this, "checkAxisVersion", "AXIS", "AXIS_GENERIC", this.params));
                    break;
                case 2:
                    observer.onNext(this.findCommandForAction(this, "checkFoscamVersion", "FOSCAM", "FOSCAM_V1", this.params));
                    break;
                case 3:
                    observer.onNext(this.findCommandForAction(this, "checkFoscamVersion", "FOSCAM", "FOSCAM_V2", this.params));
                    break;
                case 4:
                    observer.onNext(this.findCommandForAction(this, "checkDlinkVersion", "D-LINK", "DLINK_V1", this.params));
                    break;
                case 5:
                    observer.onNext(this.findCommandForAction(this, "checkDlinkVersion", "D-LINK", "DLINK_V2", this.params));
                    break;
                case 6:
                    observer.onNext(this.findCommandForAction(this, "checkDlinkVersion", "D-LINK", "DLINK_V3", this.params));
                    // The last probe also completes the stream in the same step, so no further
                    // state is requested.
                    observer.onCompleted();
                    break;
                default:
                    observer.onCompleted();
                    break;
            }
            return startIndex + 1;
        }

        protected Integer startIndex() {
            return 0;
        }

        /**
         * Looks up the command list through scriptFinder, which is this player and forwards to the
         * finder. It sends the list with params through this player's forwarding sendCommands and
         * maps each response to a FindCameraResult regardless of its content. Errors go to
         * IoErrorFallback, whose empty result lets concatMap move to the next probe.
         */
        private final Observable<FindCameraResult> findCommandForAction(CameraScriptFinder scriptFinder, String action, String manufacturer, String version, CameraParams params) {
            Observable local = scriptFinder.findCommands(action, manufacturer, "", version).flatMap((rx.functions.Func1) new rx.functions.Func1() {
                @Override
                public Object call(Object o) {
                    return a((List) o);
                }

                public final Observable a(List list) {
                    FallbackScriptPlayer local = FallbackScriptPlayer.this;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "it");
                    // sendCommands on this object forwards to the injected player.
                    return local.sendCommands(list, params);
                }
            }).map((rx.functions.Func1) new ManufacturerResultMapper(manufacturer, version)).onErrorResumeNext((rx.functions.Func1) IoErrorFallback.instance);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(local, "findCameraCommandForActi\u2026  }\n                    }");
            return local;
        }

        /**
         * Like the facade, this class forwards every player method to player, and findScript and
         * findCommands to finder; only the probing methods above have logic of their own.
         */
        @Override
        public Observable<DiscoveredCamera> updateCamera2(DiscoveredCamera camera) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
            return this.player.updateCamera2(camera);
        }

        @Override
        public Observable<String> movePtz(DiscoveredCamera camera, int valueId) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
            return this.player.movePtz(camera, valueId);
        }

        @Override
        public Observable<String> sendIrCommand(DiscoveredCamera camera, IRState irState) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(irState, "irState");
            return this.player.sendIrCommand(camera, irState);
        }

        @Override
        public Observable<Integer> applyMirrorFlip(DiscoveredCamera camera, CameraScriptPlayer.MirrorFlip mirrorFlip) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mirrorFlip, "mirrorFlip");
            return this.player.applyMirrorFlip(camera, mirrorFlip);
        }

        @Override
        public Observable<DiscoveredCamera> applyMotionDetection(DiscoveredCamera camera, CameraScriptPlayer.MotionDetection motionDetection) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(motionDetection, "motionDetection");
            return this.player.applyMotionDetection(camera, motionDetection);
        }

        @Override
        public Observable<DiscoveredCamera> applyParams(DiscoveredCamera camera, CameraParams params) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
            return this.player.applyParams(camera, params);
        }

        @Override
        public Observable<DiscoveredCamera> updateSmtp(DiscoveredCamera camera, DeviceSmtp smtp) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(smtp, "smtp");
            return this.player.updateSmtp(camera, smtp);
        }

        @Override
        public Observable<String> doRequest(CameraScriptFinder scriptFinder, String script, DiscoveredCamera camera, CameraParams params, int maxAttempts) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(scriptFinder, "$receiver");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(script, "script");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
            return this.player.doRequest(scriptFinder, script, camera, params, maxAttempts);
        }

        @Override
        public Observable<String> findScript(String key, String camManuf, String model, String version) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(key, "key");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camManuf, "camManuf");
            return this.finder.findScript(key, camManuf, model, version);
        }

        @Override
        public Observable<String> sendCommands(List<CameraCommand> cameraCommands, CameraParams params) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cameraCommands, "cameraCommands");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
            return this.player.sendCommands(cameraCommands, params);
        }

        @Override
        public rx.Single<DiscoveredCamera> loginCamera(DiscoveredCamera camera, String value) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
            return this.player.loginCamera(camera, value);
        }

        @Override
        public rx.Completable changePassword(DiscoveredCamera camera, String newPassword) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newPassword, "newPassword");
            return this.player.changePassword(camera, newPassword);
        }

        @Override
        public Observable<DiscoveredCamera> refreshState(DiscoveredCamera camera) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
            return this.player.refreshState(camera);
        }

        @Override
        public Observable<DiscoveredCamera> refreshStateWith(DiscoveredCamera camera, CameraParams params) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
            return this.player.refreshStateWith(camera, params);
        }

        @Override
        public Observable<List<CameraCommand>> findCommands(String action, String camManuf, String model, String version) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(action, "action");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camManuf, "camManuf");
            return this.finder.findCommands(action, camManuf, model, version);
        }

        @Override
        public Observable<DeviceSmtp> getSmtpSettings(DiscoveredCamera camera) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
            return this.player.getSmtpSettings(camera);
        }

        @Override
        public Observable<CameraScriptPlayer.MotionDetection> getMotionDetection(DiscoveredCamera camera) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
            return this.player.getMotionDetection(camera);
        }

        @Override
        public rx.Single<CameraScriptPlayer.PortsResult> getPorts(DiscoveredCamera camera) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
            return this.player.getPorts(camera);
        }

        @Override
        public Observable<DiscoveredCamera> updateStatus(DiscoveredCamera camera) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
            return this.player.updateStatus(camera);
        }

        @Override
        public Observable<String> stopPtz(DiscoveredCamera camera) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
            return this.player.stopPtz(camera);
        }

        @Override
        public Observable<String> getSnapshotUrl(DiscoveredCamera camera) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(camera, "camera");
            return this.player.getSnapshotUrl(camera);
        }

        @Override
        public okhttp3.OkHttpClient getOkHttpClient() {
            return this.player.getOkHttpClient();
        }

        /**
         * finder, player and params must be non-null. generateState runs for each subscription, so
         * every subscriber starts the probes again at index 0.
         */
        public FallbackScriptPlayer(CameraScriptFinder finder, CameraScriptPlayer player, CameraParams params) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(finder, "finder");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(player, "player");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
            this.finder = finder;
            this.player = player;
            this.params = params;
        }

        private final CameraScriptFinder finder;
        private final CameraScriptPlayer player;
        /**
         * Shared by every probe; findCommandForAction receives this value through its parameter of
         * the same name.
         */
        private final CameraParams params;
    }
}
