// Stand-in for the device-discovery library's UPnP device service (app.upnp): fetches a device
// description over HTTP with OkHttp and reads the root device and its services from the XML.
package app.upnp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

public final class DeviceService {
    private final HttpUrl baseUrl;
    private final OkHttpClient client;

    DeviceService(HttpUrl baseUrl, OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.client = client;
    }

    /** The description at location, which may be absolute or relative to the base URL. */
    public final Observable<DeviceDescription> getDeviceDescription(final String location) {
        return Observable.fromCallable(new Callable<DeviceDescription>() {
            @Override
            public DeviceDescription call() throws Exception {
                try (Response response = client.newCall(new Request.Builder().url(baseUrl.resolve(location)).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IllegalStateException("Device description " + location + ": HTTP " + response.code());
                    }
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    factory.setNamespaceAware(true);
                    Document document = factory.newDocumentBuilder().parse(response.body().byteStream());
                    NodeList types = document.getElementsByTagNameNS("*", "serviceType");
                    List<Service> services = new ArrayList<>();
                    for (int i = 0; i < types.getLength(); i++) {
                        services.add(new Service(types.item(i).getTextContent().trim()));
                    }
                    Node root = document.getElementsByTagNameNS("*", "device").item(0);
                    Device device = new Device(text(root, "manufacturer"), text(root, "modelName"), text(root, "presentationURL"));
                    return new DeviceDescription(device, services);
                }
            }
        });
    }

    /** The text of the device's own child of that name (not a sub-device's), or null. */
    private static String text(Node device, String localName) {
        for (Node child = device != null ? device.getFirstChild() : null; child != null; child = child.getNextSibling()) {
            if (localName.equals(child.getLocalName())) {
                return child.getTextContent().trim();
            }
        }
        return null;
    }
}
