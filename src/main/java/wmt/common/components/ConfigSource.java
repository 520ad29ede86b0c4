/*
 * Supplies a Configuration object and reports whether it is valid.
 */
package wmt.common.components;

import unnamed.Configuration;

public interface ConfigSource {
    Configuration getConfig();

    boolean isValid();
}
