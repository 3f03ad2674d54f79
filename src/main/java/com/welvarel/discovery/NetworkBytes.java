/*
 * Converts raw network bytes into an IPv4 dotted string, a decimal port, and a NUL-terminated
 * text.
 */
package com.welvarel.discovery;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class NetworkBytes {
    public static String toIpString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(15);
        for (int i = 0; i < 4; i++) {
            sb.append(bytes[i] & 255);
            if (i < 3) {
                sb.append(".");
            }
        }
        return sb.toString();
    }

    public static String toPortString(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.order(ByteOrder.BIG_ENDIAN);
        // The first two bytes are read big-endian and masked to unsigned, so {0x1F, (byte)0x90}
        // gives "8080".
        return "" + (buffer.getShort() & 65535);
    }

    // Zeroes every byte from the first NUL onward, then decodes and trims.
    public static String toTrimmedString(byte[] bytes) {
        boolean terminated = false;
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == 0) {
                terminated = true;
            }
            if (terminated) {
                bytes[i] = 0;
            }
        }
        // The caller's array stays zeroed past the NUL, and decoding uses the platform default
        // charset.
        return new String(bytes).trim();
    }
}
