/*
 * Factory that builds a new RemoteAddressInfo for each requested version, all sharing the provider
 * given at construction.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;

public final class RemoteAddressInfoFactory implements ConfigurableFactory
{
	private ChangeListener2 provider;

	public RemoteAddressInfoFactory(ChangeListener2 provider)
	{
		this.provider = provider;
	}

	public final Configurable create(VersionNumber version)
	{
		return new RemoteAddressInfo(provider, version);
	}
}
