// Stand-in for the device-discovery library's UPnP service factory (app.upnp.DeviceServiceFactory,
// Kotlin top-level functions): makes the service that fetches device descriptions from a device.
package app.upnp;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class DeviceServiceFactory {
    private DeviceServiceFactory() {
    }

    public static DeviceService create(HttpUrl baseUrl, OkHttpClient client) {
        return new DeviceService(baseUrl, client);
    }

    /** Kotlin default-argument form: mask bit 2 takes a new OkHttpClient. */
    public static DeviceService create$default(HttpUrl baseUrl, OkHttpClient client, int mask, Object marker) {
        return create(baseUrl, (mask & 2) != 0 ? new OkHttpClient() : client);
    }
}
