/*
 * Specialises the broadcast discovery for one camera brand. It sends a fixed probe to port 10000
 * and reads each reply at fixed byte offsets into a DiscoveredCamera. The reply's IP address is
 * passed to the PropertyResolver, and a null or blank result drops the reply by returning null.
 */
package com.welvarel.discovery2;

import android.text.TextUtils;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.data.NetworkState;
import com.welvarel.data.State;
import com.welvarel.data.Type;
import com.welvarel.discovery.NetworkBytes;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.discovery.PropertyResolver;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import okio.ByteString;

public final class FoscamDiscovery extends BroadcastDiscovery {
    public static final Companion Companion = new Companion();
    private static final int DEFAULT_PORT = 10000;
    private static final String MODEL_V1 = "FOSCAM_V1";
    private static final String MODEL_V2 = "FOSCAM_V2";
    private final PropertyResolver hardwareAddressFinder;
    /**
     * Built by ProbeDataFactory on the first getProbeData call and reused for every later probe.
     */
    private final Lazy<byte[]> broadcastPacketData;
    private final int port;
    private final String brand;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FoscamDiscovery(PropertyResolver hardwareAddressFinder, NetworkMonitor networkStateManager) {
        super(networkStateManager);
        this.hardwareAddressFinder = hardwareAddressFinder;
        this.brand = "Foscam";
        this.port = DEFAULT_PORT;
        this.broadcastPacketData = LazyKt.lazy(ProbeDataFactory.INSTANCE);
    }

    @Override
    public String getName() {
        return this.brand;
    }

    @Override
    protected int getPort() {
        return this.port;
    }

    @Override
    protected DiscoveredCamera parseCamera(DataAndNetwork dataAndNetwork) {
        ByteString data = dataAndNetwork.getData();
        NetworkState.Connected.Wifi wifi = dataAndNetwork.getWifi();
        // The end index of ByteString.substring is exclusive, so (57, 61) is four bytes. A reply
        // of fewer than 87 bytes makes one of the substring calls below throw, which ends the
        // discovery stream with an error.
        String ipAddress = NetworkBytes.toIpString(data.substring(57, 61).toByteArray());
        String resolve = this.hardwareAddressFinder.resolve(ipAddress);
        if (resolve == null || StringsKt.isBlank(resolve)) {
            return null;
        }
        // Bytes 36 to 55 give the name text. When it is empty, "FI89XX" is used in both
        // constructor arguments that take it.
        String trimmedString = NetworkBytes.toTrimmedString(data.substring(36, 56).toByteArray());
        String port = NetworkBytes.toPortString(data.substring(85, 87).toByteArray());
        String ipStringFrom4ByteAddress = NetworkBytes.toIpString(data.substring(81, 85).toByteArray());
        // The first two octets of the address in bytes 81 to 84 choose the model: first octet 2
        // with second octet 0 to 5 gives MODEL_V1, anything else gives MODEL_V2. For example,
        // 2.3.x.x is V1, while 2.6.x.x and 3.0.x.x are V2.
        String[] split = TextUtils.split(ipStringFrom4ByteAddress, "\\.");
        int parseInt = Integer.parseInt(split[0]);
        int parseInt2 = Integer.parseInt(split[1]);
        return new DiscoveredCamera(null, resolve, getName(), TextUtils.isEmpty(trimmedString) ? "FI89XX" : trimmedString, (parseInt == 2 && parseInt2 >= 0 && parseInt2 <= 5) ? MODEL_V1 : MODEL_V2, ipAddress, null, false, NetworkBytes.toIpString(data.substring(61, 65).toByteArray()), wifi.getGatewayAddress().getHostAddress(), wifi.getGatewayMac(), NetworkBytes.toIpString(data.substring(69, 73).toByteArray()), NetworkBytes.toIpString(data.substring(77, 81).toByteArray()), ipStringFrom4ByteAddress, false, port, null, port, null, null, null, null, null, null, null, null, null, String.format("http://%s:%s", Arrays.copyOf(new Object[]{ipAddress, port}, 2)), wifi.getBssid(), TextUtils.isEmpty(trimmedString) ? "FI89XX" : trimmedString, null, null, null, null, false, false, "2.7.3", 22819, false, false, State.ADDED, Type.AUTOMATIC, null, null, com.welvarel.data.MDState.UNKNOWN, null, 0, null);
    }

    @Override
    protected byte[] getProbeData() {
        return this.broadcastPacketData.getValue();
    }
}
