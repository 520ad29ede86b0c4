package wmt.common.framework;

import unnamed.EncodedEnum;
import unnamed.UnknownValueFactory;

/**
 * Factory for comparison mode instances.
 */
final class ComparisonModeFactory extends UnknownValueFactory {

    /** Constructs a new instance of the corresponding comparison mode. */
    public final EncodedEnum create(final String key, final int ordinal) {
        // Builds a new comparison mode for each key and ordinal it is asked for.
        return new ComparisonMode(key, ordinal);
    }

}
