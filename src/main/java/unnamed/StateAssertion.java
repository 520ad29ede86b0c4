/*
 * Connection visitor that checks the visited state against the state held by its owner.
 */
package unnamed;

import wmt.common.framework.ConnectionState;
import wmt.common.framework.ConnectionVisitor;

final class StateAssertion implements ConnectionVisitor {
    // follows the assertion setting of the owner class
    private static boolean assertionsDisabled = !Owner.class.desiredAssertionStatus();
    private Owner owner;

    public final void visit(ConnectionState state) {
        // Throws only when assertions are enabled and the owner has a non-null state different
        // from the visited one; a null owner state always passes.
        if ((!assertionsDisabled) && (this.owner.connectionState != state) && (this.owner.connectionState != null)) {
            throw new AssertionError();
        }
    }

    StateAssertion(Owner owner) {
        this(owner, (byte) 0);
    }

    private StateAssertion(Owner owner, byte marker) {
        super();
        this.owner = owner;
    }
}
