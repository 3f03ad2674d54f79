// Stand-in for the logging facade debug.log.Logger: static level methods that write to Timber.
package debug.log;

import timber.log.Timber;

public final class Logger {
    private Logger() {
    }

    public static void e(Throwable t, String message) {
        Timber.e(t, message);
    }

    public static void d(String message) {
        Timber.d(message);
    }
}
