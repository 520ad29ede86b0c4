/*
 * Matches radio access card SPE components always, and links whose first child is such a card
 * never. Of the remaining components, it matches a root that is not a terminal and the direct
 * children of a terminal.
 */
package unnamed;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ComponentType;

final class TreeNodeFilter extends ComponentSearchStrategy {
    TreeNodeFilter() {
    }

    public final boolean matches(ConfigurableComponent component) {
	if (component.getType() == ComponentType.RADIO_ACCESS_CARD_SPE) {
	    return true;
	}
	// The first child is read without a length check, so a link is expected to have at least one
	// child.
	if (component.getType().isLink() && component.getChildren()[0].getType() == ComponentType.RADIO_ACCESS_CARD_SPE) {
	    return false;
	}
	if (component.getParent() == null) {
	    if (component.getType() != ComponentType.TERMINAL) {
		return true;
	    }
	    return false;
	} else if (component.getParent().getType() == ComponentType.TERMINAL) {
	    return true;
	} else {
	    return false;
	}
    }
}
