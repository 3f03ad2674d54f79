// Stand-in for the device-discovery library's UPnP device description (app.upnp.DeviceDescription,
// a Kotlin class): the root device and every service the description lists.
package app.upnp;

import java.util.List;

public final class DeviceDescription {
    private final Device device;
    private final List<Service> services;

    public DeviceDescription(Device device, List<Service> services) {
        this.device = device;
        this.services = services;
    }

    public final Device getDevice() {
        return device;
    }

    /** The service of that type, or null when the device offers none. */
    public final Service findService(String serviceType) {
        for (Service service : services) {
            if (service.getServiceType().equals(serviceType)) {
                return service;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "DeviceDescription(" + device + ")";
    }
}
