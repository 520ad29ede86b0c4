package unnamed;

import wmt.common.framework.ComponentType;

/**
 * The icon of a link node from its protection state: a protected link shows the protected link's
 * icon, any other the link type's own; compact nodes take the compact icon.
 */
final class LinkIconSelector implements Evaluator {
    private final PartTreeBuilder owner;
    private final boolean compact;
    private final ComponentType type;

    LinkIconSelector(PartTreeBuilder owner, boolean compact, ComponentType type) {
        this.owner = owner;
        this.compact = compact;
        this.type = type;
    }

    public Object evaluate(Accessor[] args) {
        ComponentType shown = Boolean.TRUE.equals(args[0].getValue()) ? ComponentType.PROTECTED_LINK : type;
        return compact ? shown.getCompactIcon() : shown.getIcon();
    }
}
