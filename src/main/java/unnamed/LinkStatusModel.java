/*
 * Describes a radio link by combining three services. A device interface gives the name, mode,
 * sizes and profile types, a sensor reading gives mode-based sizes and protection choices, and a
 * combo selector is only depended on and monitored. Several getters check that a service is
 * available and fall back to a fixed default otherwise. The constructor registers all three
 * services as dependencies and as monitored models, and a change in any of them is forwarded to
 * this model's listeners.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import wmt.common.framework.ConnectionType;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ServiceDescriptor;

/*********************************************************************************
 * Models a link from its link, traffic and mode services.
 *********************************************************************************/

public final class LinkStatusModel
    extends ServiceComponentBase
    implements ConnectionDescriptor
{
	private final DeviceInterface linkService;
	private final ComboSelector	trafficService;
	private final SensorReading modeService;

	/*********************************************************************************
	 *				L i n k S t a t u s M o d e l
	 *********************************************************************************/

	public LinkStatusModel(ServiceDescriptor descriptor,
						   DeviceInterface linkService,
						   SensorReading modeService,
						   ComboSelector trafficService, 
						   Scope system )
	{
		super(descriptor);

		Preconditions.checkNoNulls(linkService, trafficService, modeService);

		this.linkService = linkService;
		this.modeService = modeService;
		this.trafficService = trafficService;

		// All three services are registered with the same flag and then monitored in the same
		// order, so a change from any one of them reaches onMonitoredModelChange.
		addServiceDependencies(this.linkService, true);
		addServiceDependencies(this.trafficService, true);
		addServiceDependencies(this.modeService, true);

		addMonitoredModel(this.linkService);
		addMonitoredModel(this.trafficService);
		addMonitoredModel(this.modeService);
	}

	/*********************************************************************************
	 *				getLinkName
	 *********************************************************************************/

	public String getLinkName()
	{
		// A primary component named Radio A gives "Radio A Link", and an unavailable link service
		// gives "Unknown Link".
		return (this.linkService.isServiceAvailable()) ?
			(this.linkService.getPrimaryComponent().getName() + " Link") 
			: 
			"Unknown Link";
	}

	/** The link's description, as the logical component tells it: its name. */
	public String reportLoadFailure()
	{
		return getLinkName();
	}

	/*******************************************************************************
	 *				getUnit
	 *******************************************************************************/

	public SdhMode getUnit()
	{
		// An unavailable link service reports LEVEL_1 here rather than NONE, unlike getBaseUnit
		// below.
		return ((this.linkService.isServiceAvailable()) ? 
				this.linkService.getPrimaryComponent().getMode() 
				: 
				SdhMode.LEVEL_1);
	}

	/*******************************************************************************
	 *				getSizeFor
	 *******************************************************************************/
	
	public int getSizeFor(ConnectionType connectionType)
	{
		// The connection type's parent, not the type itself, chooses the branch below.
		Preconditions.checkNoNulls(connectionType);
		
		// Stays 0 when the link service is unavailable or when the parent is none of STANDARD,
		// AUXILIARY or WAYSIDE.
		int size = 0;
		if ((this.linkService.isServiceAvailable()) && 
			(connectionType.getParent() == ConnectionType.STANDARD)) {
			// For STANDARD, the primary component decides whether the size comes from the mode
			// service or from the component's own size.
			if (this.linkService.getPrimaryComponent().usesModeSize()) {
				size = this.modeService.getModeSize(this.linkService.getPrimaryComponent());
			}
			else {
				size = this.linkService.getPrimaryComponent().getSize();
			}
		}
		else if ((this.linkService.isServiceAvailable()) && 
				 (connectionType.getParent() == ConnectionType.AUXILIARY)) {
			// The AUXILIARY size is read from the link service itself, not from its primary
			// component.
			size = this.linkService.getAuxiliarySize();
		}
		else if ((this.linkService.isServiceAvailable()) && 
				 (connectionType.getParent() == ConnectionType.WAYSIDE)) {
			size = this.linkService.getPrimaryComponent().getWaysideSize();
		}
		return size;
	}

	/*********************************************************************************
	 *				getDescriptions
	 *********************************************************************************/
	
	public ProtectionType[] getDescriptions()
	{
		// When the mode service is available and excludes frequency diversity, the four choices
		// without either frequency-diversity type are returned; otherwise all six are returned. A
		// new array is built on each call.
		return ((this.modeService.isServiceAvailable()) && (this.modeService.excludesFrequencyDiversity())) ?
			new ProtectionType[] 
			{
				ProtectionType.HOT_STANDBY,
				ProtectionType.RING_PROTECTION,
				ProtectionType.SPACE_DIVERSITY,
				ProtectionType.SUPER_RING_PROTECTION,
			} : new ProtectionType[] 
			{
				ProtectionType.FREQUENCY_DIVERSITY,
				ProtectionType.HOT_STANDBY,
				ProtectionType.RING_PROTECTION,
				ProtectionType.SPACE_DIVERSITY,
				ProtectionType.SUPER_FREQUENCY_DIVERSITY,
				ProtectionType.SUPER_RING_PROTECTION,
			};
	}

	/*******************************************************************************
	 *					getTypes
	 *******************************************************************************/
		
	public Set getTypes()
	{
		// The profile types are copied into a new set, so duplicates collapse, and removing AUTO
		// and UNKNOWN leaves the link service's array untouched. No availability check is made
		// here.
		Set types = new HashSet( Arrays.asList( this.linkService.getProfileTypes() ) );
		types.remove( ModemProfileType.AUTO );
		types.remove( ModemProfileType.UNKNOWN );
		return( types );
	}

	/*******************************************************************************
	 *			getBaseUnit
	 *******************************************************************************/
	
	public SdhMode getBaseUnit()
	{
		// Uses this component's own availability, not the link service's, and gives NONE when it
		// is unavailable.
		return ((!isServiceAvailable()) ?
				SdhMode.NONE : 
				this.linkService.getPrimaryComponent().getBaseMode());
	}
		
	/*******************************************************************************
	 *				onMonitoredModelChange
	 *******************************************************************************/
		
	protected final void onMonitoredModelChange( AttributedEvent event )
	{
		// A change in any monitored service is passed on to this model's listeners without
		// inspecting the event.
		notifyModelChangeListeners();
	}
}
