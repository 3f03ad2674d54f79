// Stand-in for the device-discovery library's UPnP device info (app.upnp.Device, a Kotlin class):
// the fields of a description's root device that the app reads.
package app.upnp;

public final class Device {
    private final String manufacturer;
    private final String modelName;
    private final String presentationUrl;

    public Device(String manufacturer, String modelName, String presentationUrl) {
        this.manufacturer = manufacturer;
        this.modelName = modelName;
        this.presentationUrl = presentationUrl;
    }

    public final String getManufacturer() {
        return manufacturer;
    }

    public final String getModelName() {
        return modelName;
    }

    public final String getPresentationUrl() {
        return presentationUrl;
    }

    @Override
    public String toString() {
        return "Device(manufacturer=" + manufacturer + ", modelName=" + modelName + ", presentationUrl=" + presentationUrl + ")";
    }
}
