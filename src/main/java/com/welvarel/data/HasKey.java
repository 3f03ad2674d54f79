package com.welvarel.data;

/**
 * For objects whose identity is a string key that can be read and replaced.
 */
public interface HasKey {
   String getKey();

   void setKey(String key);
}
