/*
 * Declares a final class whose only constructor takes two component values and a module status.
 */
package unnamed;

public final class DualConnectionSpec
{
	public DualConnectionSpec(wmt.common.framework.ComponentValue link, wmt.common.framework.ComponentValue rtxPortConfiguration, wmt.common.framework.ModuleStatus moduleStatus
	)
	{

	}
}
