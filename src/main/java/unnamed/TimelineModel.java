package unnamed;

import java.util.List;

import wmt.common.framework.Equatable;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceInterface;

/**
 * Exposes the timestamp list, the enabled flag and the chosen marker from four value sources, plus
 * marker and load-failure data from its dependencies.
 */
public final class TimelineModel extends ModelDependentService implements SignalSource {

	/**
	 * The context model this service depends on
	 */
	private final ServiceInterface contextModel;
	
	private final BufferReader sessionModel;
	
	private final Accessor timestampValues;
	private final Accessor flagValues;	
	private Accessor selectedItem;
	private Accessor formatter;
	
	private final ListModelAccess contextList;
	
	public TimelineModel(ServiceDescriptor descriptor, ListModelAccess contextList,
				ServiceInterface contextContainer, 
				BufferReader sessionModel, Scope context, Equatable query) {		
		super(descriptor, query);
		
		Preconditions.checkNoNulls(new Object[]{contextList,
			contextContainer, sessionModel});
		
		this.contextList = contextList;
		this.contextModel = contextContainer;
		this.sessionModel = sessionModel;

		// All four value sources come from one diagnostics object and are registered below.
		ProtectionDiagnostics result = ProtectionDiagnostics.create(context);		
		this.timestampValues = result.getPrimary();
		this.flagValues = result.getSecondary();
		this.selectedItem = result.getOutputA();
		this.formatter = result.getSelector();
		
		addValueSource(this.timestampValues);
		addValueSource(this.flagValues);
		addValueSource(this.selectedItem);
		addValueSource(this.formatter);

		addServiceDependencies(this.contextList);
		addServiceDependencies(this.sessionModel);
		addServiceDependencies(this.contextModel);			
	}
	
	public final int reportLoadFailure()
	{
		// Only the first element is used. An empty array throws.
		int[] arr = sessionModel.readInts(Attributes2.LOAD_FAILURE);
		return arr[0];
	}
	
	/**
	 * Gets all the markers available for display
	 */
	public final SdhMode[] getMarkers()
	{
		return contextList.getMarkers();
	}
	
	/**
	 * Gets the chosen marker 
	 */
	public final SdhMode getDefaultMarker()
	{
		// if nothing is chosen
		if (!selectedItem.hasValue()) return SdhMode.DEFAULT;
		// otherwise, return what was chosen
		return (SdhMode)selectedItem.getValue();		
	}
	
	/**
	 * Sets the chosen marker
	 */
	public final void setMarker(SdhMode marker)
	{
		selectedItem.setValue(marker);
	}
	
	/**
	 * Gets the double value for a specific given timestamp in chain 
	 */
	public final double getDoubleValue(int chainNumber)
	{
		// Divides by one million and truncates toward zero. For example, 2,500,000,000 gives 2500,
		// 1,999,999 gives 1, and -1,500,000 gives -1.
		long val = this.getLongValue(chainNumber);
		
		// scaled down by a million and truncated to a whole number
		return (int)(val/(long)1000000);
	}
	
	/**
	 * Gets the value for a specific chain
	 */
	public final long getLongValue(int chainNumber)
	{
		// see if we have a result
		if (!timestampValues.hasValue()) return 0;
		// the returned list may be shorter than the chain number
		List result = (List)this.timestampValues.getValue();
		// An index past the end yields 0. A negative index reaches get and throws.
		if (result.size() <= chainNumber) return 0;
		return ((Long)result.get(chainNumber)).longValue();		
	}
	
	/** How many rates the timestamp list holds. */
	public final int getRateCount()
	{
		return timestampValues.hasValue() ? ((List) timestampValues.getValue()).size() : 0;
	}

	public final boolean isEnabled()
	{
		// An absent flag reads as false.
		if (!this.flagValues.hasValue()) return false;
		return ((Boolean)this.flagValues.getValue()).booleanValue();
	}
	
	/**
	 * Gets the int value on a chain
	 */
	public final int getIntValue(int chainNumber)
	{
		// see if we have a result
		if (!this.timestampValues.hasValue()) return 0;
		// the returned list may be shorter than the chain number
		List result = (List)this.timestampValues.getValue();
		if (result.size() <= chainNumber) return 0;
		if (!this.formatter.hasValue()) return 0;
		// Conversion of the raw long is left to the formatter source's PriceFormatter.
		return ((PriceFormatter)this.formatter.getValue())
			.convert(((Long)result.get(chainNumber)).longValue());		
	}
}
