package com.welvarel;

import android.text.TextUtils;
import android.util.Patterns;

import java.net.InetAddress;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Checks for the host and port fields a user types in.
 */
public final class InputValidator {

  public static boolean isNumeric(String text) {
    // TextUtils.isDigitsOnly is true for an empty string, so the length check is what rejects "".
    return text != null && TextUtils.isDigitsOnly(text) && text.length() > 0;
  }

  /**
   * A port is a number from 0 to 65535.
   */
  public static boolean isValidPort(CharSequence port) {
    // The length check runs before parseInt, so at most five digits are parsed and int overflow
    // cannot happen. For example, "99999" passes the length check and then fails the 65535 limit.
    return port != null && isNumeric(port.toString()) && port.length() <= 5 && Integer.parseInt(port.toString()) <= 65535;
  }

  /**
   * An optional port field: empty is allowed, anything else must be a port.
   */
  public static boolean isValidPortField(String port) {
    return TextUtils.isEmpty(port) || isValidPort(port);
  }

  public static boolean isValidIp(String ip) {
    return ip != null && Patterns.IP_ADDRESS.matcher(ip).matches();
  }

  /**
   * An IP address or a domain name.
   */
  public static boolean isValidHost(String host) {
    return host != null && (isValidIp(host) || Patterns.DOMAIN_NAME.matcher(host).matches());
  }

  /**
   * Resolves the host off the main thread; true when it is on the home network (site-local or
   * link-local), where the camera's MAC address can be looked up. Any other host, loopback
   * included, is reached as a remote camera.
   */
  public static Observable<Boolean> isLocalUrl(final String host) {
    return Observable.fromCallable(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        InetAddress address = InetAddress.getByName(host);
        // A host that cannot be resolved reaches the subscriber through onError, not as false.
        return address.isSiteLocalAddress() || address.isLinkLocalAddress();
      }
    }).subscribeOn(Schedulers.io());
  }

  public static Observable<Boolean> isLocalAddress(String host) {
    return isLocalUrl(host);
  }
}
