/*
 * Closes a datagram socket in cleanup paths, doing nothing for null and discarding any exception
 * from close.
 */
package com.welvarel.discovery;

import java.net.DatagramSocket;

public final class SocketUtils {

    public static final void closeQuietly(DatagramSocket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception e) {
                // do nothing
            }
        }
    }
}
