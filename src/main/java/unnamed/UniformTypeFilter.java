/*
 * Decides a match by whether ring members share one type, and falls back to FIRST for components
 * outside rings.
 */
package unnamed;

final class UniformTypeFilter extends ComponentSearchStrategy {
    public final boolean matches(wmt.common.framework.ConfigurableComponent component) {
        // A child of a ring matches only when its siblings are of mixed types; a ring itself
        // matches only when all of its children share one type.
        if (component.getParent() != null && component.getParent().getType() == wmt.common.framework.ComponentType.RING) {
            if(!haveSameType(component.getParent().getChildren())) {
                return true;
            }
            return false;
        }
        else if (component.getType() == wmt.common.framework.ComponentType.RING) {
            return haveSameType(component.getChildren());
        }
        else {
            return FIRST.matches(component);
        }
    }

    private static boolean haveSameType(wmt.common.framework.ConfigurableComponent[] children) {
        // Compares neighbours only; with zero or one child the loop does not run and the result is
        // true.
        for(int i = 0; i < children.length - 1; i++) {
            if (children[i].getType() != children[i + 1].getType()) {
                return false;
            }
        }
        return true;
    }
}
