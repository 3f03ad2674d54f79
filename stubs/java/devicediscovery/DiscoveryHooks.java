// Stand-in for the device-discovery library's logging hooks (devicediscovery.DiscoveryHooks, a
// Kotlin object): the app hands it its log functions; the library calls them while logging is on.
package devicediscovery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoveryHooks {
    public static final DiscoveryHooks INSTANCE = new DiscoveryHooks();

    private boolean loggingEnabled;
    private Function1<Object, Unit> debugLogger;
    private Function1<Object, Unit> infoLogger;
    private Function1<Object, Unit> warnLogger;

    private DiscoveryHooks() {
    }

    public final void setLoggingEnabled(boolean enabled) {
        this.loggingEnabled = enabled;
    }

    public final void setDebugLogger(Function1<Object, Unit> logger) {
        this.debugLogger = logger;
    }

    public final void setInfoLogger(Function1<Object, Unit> logger) {
        this.infoLogger = logger;
    }

    public final void setWarnLogger(Function1<Object, Unit> logger) {
        this.warnLogger = logger;
    }

    public final void debug(Object message) {
        log(debugLogger, message);
    }

    public final void info(Object message) {
        log(infoLogger, message);
    }

    public final void warn(Object message) {
        log(warnLogger, message);
    }

    private void log(Function1<Object, Unit> logger, Object message) {
        if (loggingEnabled && logger != null) {
            logger.invoke(message);
        }
    }
}
