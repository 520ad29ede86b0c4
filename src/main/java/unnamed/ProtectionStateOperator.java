/*
 * Computes a tree node's protection type as a read-only value: create wraps the operator for a
 * scope's node and protection manager, and operate asks the manager for the item's type, falling
 * back to the first child's entry for unprotected composites. The manager is its only operand.
 */
package unnamed;

import wmt.common.framework.Position;
import wmt.common.framework.ProtectionType;

public final class ProtectionStateOperator implements Operation {

  private final ProtectionManager resolver;
  private final HierarchyNode node;

  public static Accessor create(Scope scope) {
    return new TreeNodeWrapper(new ProtectionStateOperator(scope.getScope(), ProtectionManager.getInstance(scope)));
  }

  private ProtectionStateOperator(HierarchyNode node, ProtectionManager resolver) {
    this.node = node;
    this.resolver = resolver;
  }

  @Override
  public final void inverse(Object newValue) {
    // Writing back is unsupported; with assertions off the call does nothing.
    assert false;
  }

  @Override
  public final Object operate() {
    ProtectionType t = resolver.getProtectionInfo2(node.getItem()).getProtectionType();
    // an unprotected composite item takes the protection type of its first child
    if (!t.isProtected() && node.getItem().isComposite()) {
      t = resolver.getProtectionInfoByChild(node.getItem().getChild(Position.FIRST)).getProtectionType();
    }
    return t;
  }

  @Override
  public final OutputTarget[] getOperands() {
    return new Accessor[]{ new ValueWrapper(resolver) };
  }

}
