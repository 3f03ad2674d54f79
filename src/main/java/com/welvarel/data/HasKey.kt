/*
 * Lets a type expose a string key that callers can read and reassign.
 */
package com.welvarel.data

interface HasKey {
   var key: String
}
