/*
 * Holds a list of remote address entries and answers which remote service serves a given component
 * context. rebuildEntryMap turns the list into a map keyed by context type. findService checks
 * that the model is valid and then reads that map, so lookups reflect the list only as of the last
 * rebuild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.framework.EditableServiceComponent;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ModelEventForwarder;
import wmt.common.framework.ModelException;
import wmt.common.framework.ServiceDescriptor;

public final class AddressTable extends
		EditableServiceComponent implements
		LocationIndex,
		ContextSource
{
	static final RemoteService ZERO_ADDRESS = new RemoteService(
			"0.0.0.0");
	
	public AddressTable(final ServiceDescriptor sdIn)
	{
		super(sdIn);
	}
	
	public final ConfigurableFactory getRoot()
	{
		return model;
	}
	
	public final List getChildren()
	{
		return entries;
	}

	public final List getChildList()
	{
		return getChildren();
	}
	
	protected final void rebuildEntryMap()
	{
		// A new map replaces the old one instead of being cleared. When two entries share a
		// context type, the later one in the list wins.
		entryMap = new HashMap();
		for (int i = 0; i < entries.size(); i++)
		{
			RemoteAddressInfo remoteAddressInfoLocal = (RemoteAddressInfo) entries
					.get(i);
			if (!remoteAddressInfoLocal
					.isValid())
			{
				entryMap.put(remoteAddressInfoLocal
						.getContextType(),
						new AddressEntry(remoteAddressInfoLocal
								.getRemoteAddress(),
								remoteAddressInfoLocal
										.getRemoteContextId()));
			}
		}
	}
	
	public final RemoteService findService(
			final ComponentContext ccIn)
			throws ModelException
	{
		final ComponentContext cc = ccIn;
		final AddressTable self = this;
		// Runs before the lookup, so a ModelException it raises ends the call.
		this.checkModelValid();
		AddressEntry entryLocal = (AddressEntry) self.entryMap
				.get(cc);
		
		// A context with no entry yields null, not an exception.
		return (entryLocal == null)
				? (null)
				: (entryLocal
						.getAddress());
	}
	
	private RemoteAddressInfoFactory model = new RemoteAddressInfoFactory(
			new ModelEventForwarder(this));
	
	private List entries = new ArrayList();
	
	private Map entryMap = new HashMap();
}
