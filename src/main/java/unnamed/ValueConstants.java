package unnamed;

/** Values that stand for a state rather than a setting. */
final class ValueConstants {
    /** A choice that cannot be had (FeatureRequiredValidation's value). */
    static final Object unavailable = new Object() {
        public String toString() {
            return "Unavailable";
        }
    };

    private ValueConstants() {
    }
}
