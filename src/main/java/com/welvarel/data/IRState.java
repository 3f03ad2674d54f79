/*
 * Four infrared modes with no behaviour beyond the built-in enum methods.
 */
package com.welvarel.data;

public enum IRState {
   STATEFUL,
   OFF,
   ON,
   AUTO;
}
