package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Prints each distinct message once to standard error when assertions are enabled.
 */
public final class OnceLogger {

    private static Set messages = new HashSet();

    public static void logOnce(String msg) {
        if (!messages.contains(msg)) {
            // The message is recorded even when nothing is printed, so it is never printed later.
            messages.add(msg);
            // The assignment inside assert runs only when assertions are enabled, which is what
            // sets the flag.
            boolean assertionsEnabled = false;
            assert assertionsEnabled = true;
            if (assertionsEnabled) {
                System.err.println(msg);
            }
        }
    }
}
