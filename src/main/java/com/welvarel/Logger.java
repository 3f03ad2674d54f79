/*
 * Sends log calls to Timber at warning, error or debug level, putting the [PUBLIC]: marker in
 * front of each format string; arguments pass through unchanged for Timber to format.
 */
package com.welvarel;

/** Logs messages tagged with a public marker. */
public final class Logger {
  public static final Logger INSTANCE = new Logger();

  private Logger() {
  }

  public static void logWarning(Throwable t, String message, Object... args) {
    timber.log.Timber.w(t, "[PUBLIC]: " + message, args);
  }

  public static void logError(Throwable t, String message, Object... args) {
    timber.log.Timber.e(t, "[PUBLIC]: " + message, args);
  }

  public static void logWarning(String message, Object... args) {
    timber.log.Timber.w("[PUBLIC]: " + message, args);
  }

  public static void logError(String message, Object... args) {
    timber.log.Timber.e("[PUBLIC]: " + message, args);
  }

  public static void logDebug(String message, Object... args) {
    timber.log.Timber.d("[PUBLIC]: " + message, args);
  }

  /**
   * Goes through logDebug with no arguments, so the message gets the same prefix.
   */
  public static void log(String message) {
    logDebug(message);
  }
}
