/*
 * Evaluates to the protection description text for the scoped item, or an empty string while
 * protection is inactive.
 */
package unnamed;

import wmt.common.framework.ProtectionType;

final class DescriptionProvider implements Evaluator
{
	DescriptionProvider(Accessor jp, Scope x)
	{
		source = jp;
		context = x;
	}

	public final Object evaluate(Accessor args[])
	{
		DescriptionProvider self = this;
		ProtectionInfo s = (ProtectionInfo)source.getValue();
		ProtectionType dn = s.getFactory();
		// The primary text is chosen only when the info's OidB is the very item of the current
		// scope, compared by reference.
		return (s.isActive() ? s.getOidB() == self.context.getScope().getItem() ? dn.getPrimaryDescription() : dn.getSecondaryDescription() : "");
	}

	private Accessor source;
	private Scope context;
}
