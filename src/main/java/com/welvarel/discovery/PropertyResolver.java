/*
 * Maps a key to a string value, with the source left to implementations.
 */
package com.welvarel.discovery;

public interface PropertyResolver {
    String resolve(String key);
}
