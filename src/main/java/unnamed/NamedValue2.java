/*
 * Immutable wrapper around a string, which is checked for null through Preconditions at
 * construction.
 */
package unnamed;

public final class NamedValue2 {
    private final String value;

    public NamedValue2(String value) {
        Preconditions.checkNoNulls(value);
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
