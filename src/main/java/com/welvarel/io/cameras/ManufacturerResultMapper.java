/*
 * Turns any response from a probe into a FindCameraResult for that probe's manufacturer and
 * version. The response text is ignored, and mask 4 gives the result a random-UUID MAC.
 */
package com.welvarel.io.cameras;

final class ManufacturerResultMapper<T, R> implements rx.functions.Func1 {
    @Override
    public Object call(Object o) {
        return toResult((String) o);
    }

    public final CameraFacade.FindCameraResult toResult(String response) {
        return new CameraFacade.FindCameraResult(manufacturer, version, null, 4, null);
    }

    ManufacturerResultMapper(String manufacturer, String version) {
        this.manufacturer = manufacturer;
        this.version = version;
    }

    private final String manufacturer;
    private final String version;
}
