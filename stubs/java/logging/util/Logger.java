// Stand-in for the logging facade logging.util.Logger: static level methods that write to Timber.
package logging.util;

import timber.log.Timber;

public final class Logger {
    private Logger() {
    }

    public static void d(Throwable t, String message) {
        Timber.d(t, message);
    }

    public static void log(String message) {
        Timber.d(message);
    }
}
