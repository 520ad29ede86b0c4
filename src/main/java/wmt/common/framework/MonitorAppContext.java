package wmt.common.framework;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The application's record of the parts the monitor shows, by their ID: each part a module tree
 * builds is registered as it is built (a part built again replaces the earlier one).
 */
public final class MonitorAppContext {
    private static final Map parts = new LinkedHashMap();

    private MonitorAppContext() {
    }

    public static synchronized void register(ConfigurableComponent part) {
        parts.put(part.getID(), part);
    }
}
