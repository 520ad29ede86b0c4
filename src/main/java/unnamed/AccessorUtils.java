package unnamed;

/** Combining Boolean accessors. */
final class AccessorUtils {
    private AccessorUtils() {
    }

    /** TRUE while any of them holds TRUE. */
    static Accessor combine(Accessor[] accessors) {
        return new CompositeValue(args -> {
            for (int i = 0; i < args.length; i++) {
                if (Boolean.TRUE.equals(args[i].getValue())) {
                    return Boolean.TRUE;
                }
            }
            return Boolean.FALSE;
        }, accessors);
    }
}
