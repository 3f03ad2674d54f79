// Stand-in for the logging facade logging.log.Logger: static level methods that write to Timber.
package logging.log;

import timber.log.Timber;

public final class Logger {
    private Logger() {
    }

    public static void log(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void info(String message) {
        Timber.i(message);
    }

    public static void info(Throwable t, String message) {
        Timber.i(t, message);
    }

    public static void warn(String message) {
        Timber.w(message);
    }

    public static void verbose(String message) {
        Timber.v(message);
    }
}
