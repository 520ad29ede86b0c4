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
    DescriptionOperation descriptionoperation;
    ProtectionInfo protectioninfo;
    ProtectionType protectionfactory = (protectioninfo =
        (ProtectionInfo) (descriptionoperation = this).source.
        get()).getFactory();

    // && binds tighter than ||, so the local-context test applies only to super protection. Ring
    // protection and inactive lines always give "".
    if (!protectioninfo.isActive() || protectionfactory.isRingProtection() || protectionfactory.isSuperProtection() && descriptionoperation.context.getScope().getContext().isLocal())
    {
      return "";
    }

    // Compared by identity: this context as the B side gets the primary description.
    if (protectioninfo.getOidB() == descriptionoperation.context.getScope().getContext())
    {
      return protectionfactory.getPrimaryDescription();
    }
    else
    {
      return protectionfactory.getSecondaryDescription();
    }
  }
}
