package unnamed;

import wmt.common.framework.ComponentContext;

/**
 * A part of the terminal's configuration that follows protection changes: told when a pairing is
 * made (the pair's context, then its two former contexts) and when one is broken (the pair's
 * context, then the primary and secondary it splits into).
 */
public interface Module extends OutputTarget {

    void transferProtection(ComponentContext context, ComponentContext previous, ComponentContext removed);

    void moveProtection(ComponentContext context, ComponentContext replacement, ComponentContext removed);
}
