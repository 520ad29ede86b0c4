/*
 * Immutable value built only through its static factories, which fix the combinations: of,
 * withTimeout and immediate send at once with no priority; scheduled queues, with or without an
 * Integer priority; continuous and timed queue a GET with a caller-given priority.
 */
package unnamed;

/**
 * How a transaction is sent: its request type, whether it goes out at once or is queued, its
 * priority, whether it repeats, and how long its reply may take (0 for the default).
 */
public final class RequestMode {
    private final RequestType type;
    private final boolean immediate;
    private final boolean continuous;
    /**
     * Null unless set by scheduled(type, priority), continuous or timed; scheduled boxes its int
     * as an Integer.
     */
    private final Object priority;
    private final int timeout;

    private RequestMode(RequestType type, boolean immediate, boolean continuous, Object priority, int timeout) {
        this.type = type;
        this.immediate = immediate;
        this.continuous = continuous;
        this.priority = priority;
        this.timeout = timeout;
    }

    public static RequestMode of(RequestType type) {
        return new RequestMode(type, true, false, null, 0);
    }

    public static RequestMode withTimeout(RequestType type, int timeout) {
        return new RequestMode(type, true, false, null, timeout);
    }

    /**
     * Gives the same result as of(type).
     */
    public static RequestMode immediate(RequestType type) {
        return of(type);
    }

    public static RequestMode scheduled(RequestType type) {
        return new RequestMode(type, false, false, null, 0);
    }

    public static RequestMode scheduled(RequestType type, int priority) {
        return new RequestMode(type, false, false, Integer.valueOf(priority), 0);
    }

    /** A GET repeated until it is cancelled. */
    public static RequestMode continuous(Object priority) {
        return new RequestMode(RequestType.GET, false, true, priority, 0);
    }

    /**
     * Unlike continuous, the GET is not marked continuous and carries the given reply limit.
     */
    public static RequestMode timed(Object priority, int timeout) {
        return new RequestMode(RequestType.GET, false, false, priority, timeout);
    }

    public RequestType getType() {
        return type;
    }

    public boolean isImmediate() {
        return immediate;
    }

    public boolean isContinuous() {
        return continuous;
    }

    public Object getPriority() {
        return priority;
    }

    public int getTimeout() {
        return timeout;
    }

    public String toString() {
        // Appends only the non-default parts, e.g. continuous(p) prints the type's text followed
        // by " queued continuous"; the priority never appears.
        return type + (immediate ? "" : " queued") + (continuous ? " continuous" : "") + (timeout > 0 ? " " + timeout + " ms" : "");
    }
}
