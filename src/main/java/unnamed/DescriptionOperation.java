/*
 * Returns the description text for the protection line held in the source accessor, chosen by the
 * line's state and by whether its B side is this scope's context.
 */
package unnamed;

import wmt.common.framework.ProtectionType;

final class DescriptionOperation implements Evaluator
{
  private Accessor source;
  private Scope context;

  DescriptionOperation(Accessor source, Scope context)
  {
    this.source = source;
    this.context = context;
  }

  public final Object evaluate(Accessor[] args)
  {
    ProtectionInfo info;
    ProtectionType type = (info =
        (ProtectionInfo) this.source.
        get()).getFactory();

    // Blank for an inactive line or ring protection; super protection is blank only when the
    // scope's context is local.
    if (!info.isActive() || type.isRingProtection() || type.isSuperProtection() && this.context.getScope().getContext().isLocal())
    {
      return "";
    }

    // Identity comparison, so the primary text is used only when the B side is this exact context
    // object.
    if (info.getOidB() == this.context.getScope().getContext())
    {
      return type.getPrimaryDescription();
    }
    else
    {
      return type.getSecondaryDescription();
    }
  }
}
