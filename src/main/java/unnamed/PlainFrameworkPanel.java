package unnamed;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceInterface;

/**
 * A framework panel that adds nothing to its base class.
 */

public final class PlainFrameworkPanel extends ServiceComponentBase implements ServiceInterface
{
	/**
	 * Creates a new instance of PlainFrameworkPanel.
	 *
	 * @param desc     the service descriptor
	 */
	public PlainFrameworkPanel(ServiceDescriptor desc)
	{
		// Everything is inherited from FrameworkPanel; this class only adds the ServiceInterface
		// type.
		super(desc);
	}
}
