/*
 * Null-tolerant, optionally case-insensitive test that two strings differ.
 */
package com.welvarel;

import kotlin.text.StringsKt;

public final class StringUtils {
  public static final boolean isNotEqualIgnoreCase(String $receiver, String other, boolean
      ignoreCase) {
    // Two null strings count as equal.
    if ($receiver == null && other == null) {
      return false;
    }
    // One null and one non-null string compare unequal, which gives true.
    return !StringsKt.equals($receiver, other, ignoreCase);
  }
}
