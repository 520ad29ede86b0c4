/*
 * Service component that shows two module views in one paired panel and relays every change event
 * from either model to that panel.
 */
package unnamed;

import javax.swing.JComponent;

import wmt.common.components.ModuleView;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

public final class PairedSelectorModule extends ServiceComponentBase implements Displayable
{
	private final TributaryPanel pairing = new TributaryPanel();
	private final ModuleView primaryModel;
	private final ModuleView secondaryModel;
	private final String title;
	
	public PairedSelectorModule(ServiceDescriptor serviceDescriptor, ModuleView primaryModel, ModuleView secondaryModel, String title)
	{
		super(serviceDescriptor);
		
		this.title = title;
		
		Preconditions.checkNoNulls(primaryModel, secondaryModel);
		this.secondaryModel = secondaryModel;
		this.primaryModel = primaryModel;
		
		// Marked always available; both models are added as dependencies with the flag true and
		// are monitored, so their events reach onMonitoredModelChange.
		setAlwaysAvailable();
		addServiceDependencies(this.primaryModel, true);
		addServiceDependencies(this.secondaryModel, true);
		
		addMonitoredModel(this.primaryModel);
		addMonitoredModel(this.secondaryModel);
		
		// The panel gets the same two models, primary first.
		pairing.setModels(this.primaryModel, this.secondaryModel);
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public JComponent getView()
	{
		return pairing;
	}

	protected void onMonitoredModelChange(AttributedEvent event)
	{
		pairing.onModelEvent(event);
	}
}
