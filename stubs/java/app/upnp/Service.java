// Stand-in for the device-discovery library's UPnP service entry (app.upnp.Service, a Kotlin
// class): one serviceType of a device description's service lists.
package app.upnp;

public final class Service {
    private final String serviceType;

    public Service(String serviceType) {
        this.serviceType = serviceType;
    }

    public final String getServiceType() {
        return serviceType;
    }
}
