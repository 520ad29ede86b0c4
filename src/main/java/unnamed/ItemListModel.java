package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * This model has one item for each circuit and one root.
 *
 */
public final class ItemListModel extends ServiceComponentBase implements ContextSource, CircuitSource {
	private RootModelNode dataModel = new RootModelNode(new wmt.common.framework.ModelEventForwarder(this));
	private List items = new ArrayList();
	private Map itemsByName = new HashMap();
	private BufferReader service = null;
	private CategoryEditableBucket monitoredModel;
	private boolean ready;

	/**
	 * This is the only constructor.
	 *
	 * @param id Service descriptor
	 * @param shelfModel Model the ready flag is read from
	 * @param nodeModel Model whose port labels name the circuits
	 */
	 public ItemListModel(ServiceDescriptor id, BufferReader shelfModel, CategoryEditableBucket nodeModel) {
		super(id);

		// Both models are checked for null before use.
		Preconditions.checkNoNulls(shelfModel, nodeModel);

		// The model required is the node model.
		monitoredModel = nodeModel; 

		this.service = shelfModel;
		this.addServiceDependencies(shelfModel);
		// Both models become dependencies, but only the node model is monitored for changes.
		this.addServiceDependencies(monitoredModel);
		this.addMonitoredModel(monitoredModel);
	}

	protected final void onMonitoredModelChange(AttributedEvent e) { 
		// Events from other sources are ignored.
		if (e.getSource() == monitoredModel) {
			EthernetVlanPortSet[] mapSets = monitoredModel.getMode().getComponents();
			for (int i=0; i<mapSets.length; i++) {
				EthernetVlanPortSet mapSet = mapSets[i];
				// Ports below index 5 are skipped. Port j names circuit "C" + (j-4), so port 5 is
				// C1 and port 7 is C3.
				for (int j=5; j<mapSet.getPortCount(); j++) {
					String label = mapSet.getPortLabel(j);
					if (label != null) {
						String nameLabel = "C"+String.valueOf((j-5)+1);		
						CircuitItem item = findCircuit(nameLabel);
						// Labels for names absent from the index are dropped.
						if (item != null) {
							item.getLabelModel().setText(label);
						}
					}
				}
			}
		}
	}
	
	protected final void onActivate() {
		super.onActivate();
		// Set the ready flag
		int[] data = service.readInts(Attributes2.READY_STATE);
		this.ready = (data[0] == 1);
  }

	public final ConfigurableFactory getRoot() {
		return dataModel;
	}

	public final List getChildList() {
		return items;
	}

	// rebuild the name lookup from the current items
	protected final void rebuildIndex() {
		// A new map on each rebuild. Removed items are left out, so getCount counts only live
		// items, and a later item with the same name replaces an earlier one.
		itemsByName = new HashMap();
		for (int i=0; i<items.size(); i++) {
		  CircuitItem item = (CircuitItem)items.get(i);
		  if (!item.isRemoved()) {
		    itemsByName.put(item.getName(), item);
		  }
		}
	}

	public final int getCount() {
		return itemsByName.size();
	}

	public final boolean isEnabled() {
		return this.ready;
	}

	protected final boolean isVisibleImpl() {
		return this.ready;
	}

	/**
	 * Null when no non-removed item has that name.
	 */
	public final CircuitItem findCircuit(String portName) {
		return (CircuitItem)this.itemsByName.get(portName);
	}
}
