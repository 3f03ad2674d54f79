package com.welvarel;

/** Logs messages tagged with a public marker. */
public final class Logger {
  /**
   * Shared single instance; the private constructor keeps any other instance from being made.
   */
  public static final Logger INSTANCE = new Logger();

  private Logger() {
  }

  /**
   * Each method prefixes the message with "[PUBLIC]: " so these entries can be told apart from
   * other log output.
   */
  public final void logWarning(Throwable t, String message, Object... args) {
    d.a.a_2.b(t, "[PUBLIC]: " + message, args);
  }

  public final void logError(Throwable t, String message, Object... args) {
    d.a.a_2.c(t, "[PUBLIC]: " + message, args);
  }

  public final void logWarning(String message, Object... args) {
    d.a.a_2.b("[PUBLIC]: " + message, args);
  }

  public final void logError(String message, Object... args) {
    d.a.a_2.c("[PUBLIC]: " + message, args);
  }

  public final void logDebug(String message, Object... args) {
    d.a.a_2.d("[PUBLIC]: " + message, args);
  }
}
