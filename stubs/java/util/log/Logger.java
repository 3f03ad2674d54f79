// Stand-in for the logging facade util.log.Logger: static level methods that write to Timber.
package util.log;

import timber.log.Timber;

public final class Logger {
    private Logger() {
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void info(String message) {
        Timber.i(message);
    }

    public static void warn(String message) {
        Timber.w(message);
    }

    public static void error(Throwable t, String message) {
        Timber.e(t, message);
    }

    public static void d(String format, Object... args) {
        Timber.d(format, args);
    }
}
