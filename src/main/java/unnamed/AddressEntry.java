package unnamed;

import wmt.common.framework.ComponentContext;

/**
 * The remote address that serves a context, with the context at the remote end.
 */
final class AddressEntry
{
	private final RemoteService address;
	private final ComponentContext peerContext;

	AddressEntry(RemoteService address, ComponentContext peerContext)
	{
		this.address = address;
		this.peerContext = peerContext;
	}

	RemoteService getAddress()
	{
		return address;
	}

	ComponentContext getPeerContext()
	{
		return peerContext;
	}
}
