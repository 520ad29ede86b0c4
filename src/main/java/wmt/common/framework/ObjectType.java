package wmt.common.framework;

import java.util.Set;

/**
 * A definition the terminal's object definitions list for a module: whether it is in use, and the
 * features it concerns.
 */
public interface ObjectType {
    boolean isAvailable();

    Set getFeatures();
}
