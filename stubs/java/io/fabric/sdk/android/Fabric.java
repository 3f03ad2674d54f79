// Stand-in for Fabric (io.fabric.sdk.android.Fabric), which starts the crash-reporting kits:
// it keeps the kits it is given so that they can be looked up by class.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static final List<Object> kits = new ArrayList<>();

    public static void with(Context context, Object... kits) {
        Fabric.kits.addAll(Arrays.asList(kits));
    }

    /**
     * Before any with call this gives null, unlike Fabric, which throws IllegalStateException.
     */
    public static <T> T getKit(Class<T> type) {
        for (Object kit : kits) {
            if (type.isInstance(kit)) {
                return type.cast(kit);
            }
        }
        return null;
    }
}
