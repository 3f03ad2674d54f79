/*
 * Supplies the 27-byte probe payload for the discovery subclass's lazy field. Each invoke() builds
 * a fresh array, but the Lazy wrapper calls it once, so every probe reuses that one array.
 */
package com.welvarel.discovery2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProbeDataFactory extends Lambda<byte[]> implements Function0<byte[]> {
    public static final ProbeDataFactory INSTANCE = new ProbeDataFactory();

    ProbeDataFactory() {
        super(0);
    }

    @Override
    public final byte[] invoke() {
        return new byte[]{(byte) 77, (byte) 79, (byte) 95, (byte) 73, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 4, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 1};
    }
}
