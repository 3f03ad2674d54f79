/*
 * Declares a two-constant enum, AUTOMATIC or MANUAL, that carries no other state.
 */
package com.welvarel.data;

public enum Type {
    AUTOMATIC, MANUAL
}
