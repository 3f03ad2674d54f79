/*
 * Five identifiers; _3322 starts with an underscore because Java names cannot begin with a digit.
 */
package com.welvarel.data;

public enum ProviderIdentifier {
   NOIP,
   DYDNS,
   _3322,
   AMCREST,
   ORAY;
}
