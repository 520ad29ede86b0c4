/*
 * Three reset modes as EncodedEnum entries, with codes 0, 1 and 2. values2 returns a new array of
 * all three, and byValue looks one up by its encoding.
 */
package unnamed;

public final class ResetMode extends EncodedEnum {
    private static ResetMode invalidMode = new ResetMode("Invalid", 0);
    public static final ResetMode dynamicMode = new ResetMode("Dynamic", 1);
    private static ResetMode staticMode = new ResetMode("Static", 2);
    private static Class enumClass;

    private ResetMode(String name, int code) {
        super(name, code);
    }

    public static ResetMode[] values2() {
        return (new ResetMode[]{invalidMode, dynamicMode, staticMode});
    }

    /**
     * Return the object corresponding to the given encoding.
     */
    public static ResetMode byValue(int encoding) {
        Class cls;

        cls = enumClass;
        if (cls == null) {
            // The component type of a ResetMode array is ResetMode itself. It is cached in
            // enumClass so later calls skip this step, and two racing calls would only store the
            // same value.
            cls = new ResetMode[0].getClass().getComponentType();
            enumClass = cls;
        }

        return (ResetMode) getEnumerationEntry(cls, encoding);
    }
}
