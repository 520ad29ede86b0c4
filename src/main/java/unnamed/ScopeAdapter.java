package unnamed;

import wmt.common.framework.ComponentContext;

/**
 * The scope as the source of a DelegatingNode: the node's state follows the scope's protection
 * pairings. No part of the configuration that the scope should rewrite on a protection change is
 * known, so a pairing made or broken and a changed context are taken and not acted on.
 */
final class ScopeAdapter implements ChildSource {
    private final Scope scope;

    ScopeAdapter(Scope scope) {
        this.scope = scope;
    }

    public ChangeNotifier[] getChildren() {
        return new ChangeNotifier[] { ProtectionManager.getInstance(scope) };
    }

    public void apply(ComponentContext pairing, ComponentContext first, ComponentContext second) {
    }

    public void contextsConnected(ComponentContext pairing, ComponentContext primary) {
    }

    public void contextChanged(ComponentContext context) {
    }

    public String toString() {
        return scope.toString();
    }
}
