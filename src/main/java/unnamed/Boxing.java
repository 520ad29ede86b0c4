/*
 * Wraps an int as an Integer through Integer.valueOf; the class has no instances.
 */
package unnamed;

/**
 * Boxes primitive values.
 */
public final class Boxing {
    private Boxing() {
    }

    public static Integer boxInt(int value) {
        return Integer.valueOf(value);
    }
}
