/*
 * Builds, for one scope, the accessors that filter protection lines against that scope's component
 * context. source combines the scope's TerminalModel through a SourceCombiner; primaryFilter and
 * uniqueFilter are Field2 values over source, each pairing the scope's ProtectionManager with its
 * own combiner and a constant, FALSE or an empty TreeSet. The combiners receive this instance,
 * through which they reach findLine, isDualOduSecondary and the shared context.
 */
package unnamed;

import java.util.TreeSet;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ContextKeys;
import wmt.common.framework.ProtectionType;

public final class ProtectionFilters
{
  private final Accessor primaryFilter;
  private final Accessor source;
  final ComponentContext context;
  private final Accessor uniqueFilter;

  public ProtectionFilters(Scope scope)
  {
    ProtectionManager protectionManager = ProtectionManager.getInstance(scope);
    // The context is read once here; findLine and isDualOduSecondary use its PRIMARY and SECONDARY
    // children.
    context = scope.getScope().getContext();
    source = new CompositeValue(new TerminalModel(scope), new SourceCombiner(this));

    // created but not kept
    new Field2(source, new CompositeValue(new Accessor[] {new ValueWrapper(protectionManager)},
        new ProtectionCombiner(this, protectionManager)), new ConstantValue(ComponentContext.ROOT));

    primaryFilter = new Field2(source, new CompositeValue(new Accessor[] {new ValueWrapper(protectionManager)}, (
          new FilterCombiner(this, protectionManager)), new FilterState(this, protectionManager)), ConstantValue.FALSE);
    uniqueFilter = new Field2(source, new CompositeValue(new ValueWrapper(protectionManager), new UniqueCombiner(this, protectionManager)), new ConstantValue(new TreeSet()));
  }

  /**
   * Finds the protection line whose child is this context's PRIMARY child.
   */
  final ProtectionInfo findLine(ProtectionManager protectionManager)
  {
    return protectionManager.getProtectionInfoByChild(context.getChild(ContextKeys.PRIMARY));
  }

  public final Accessor getPrimaryFilter()
  {
    return primaryFilter;
  }

  public final Accessor getSource()
  {
    return source;
  }

 public final Accessor getUniqueFilter()
  {
    return uniqueFilter;
  }

  /**
   * True only when the primary's line is dual-ODU protection and its A side is this context's
   * SECONDARY child, compared by identity.
   */
  static Boolean isDualOduSecondary(ProtectionFilters filters, ProtectionManager protectionManager)
  {
    ProtectionInfo line;
    return BooleanExpression.toBoolean((line = filters.findLine(protectionManager)).getFactory() == ProtectionType.DUAL_ODU_PROTECTION
        && line.getOidA() == filters.context.getChild(ContextKeys.SECONDARY));
  }
}
