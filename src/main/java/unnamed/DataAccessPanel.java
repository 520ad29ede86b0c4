package unnamed;

import wmt.common.framework.Changeable;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ModelException;
import wmt.common.framework.ServiceDescriptor;

public class DataAccessPanel extends wmt.common.framework.ActivatableModel {
	AttributePoller editor;
	private Owner context;
	ManagedObjectList dataSet;
	Changeable locator;

	protected final void onValidityChanged(boolean valid) {
		editor.setValid(valid);
	}

	public final void startActivity() {
		editor.start();
	}

	public final void stopActivity() {
		editor.stop();
	}

	/** Shuts the model down: its polling stops, as when the service is cancelled. */
	public void shutdown() {
		onCancelService();
	}

	/** Reports the value of the object the state selects (the first, second, ... of the data set). */
	public void handle(wmt.common.framework.NotificationHandler notifier, wmt.common.framework.ModelState state) {
		DatabaseHolder[] objects = dataSet.getObjects();
		if (objects.length == 0) {
			return;
		}
		int index = Math.min(Math.max(state.getSelection(), 0), objects.length - 1);
		notifier.stateRead(getRate() / 1000, objects[index].getObject());
	}

	/**
	 * The rate is set before any editor exists. onRateChanged tolerates a null editor, but start,
	 * stop, setEditable and onValidityChanged need setDataSet to have run.
	 */
	public DataAccessPanel(ServiceDescriptor descriptor, Owner context,
			Changeable locator, ManagedObjectList dataSet) {
		super(descriptor);
		this.context = context;
		this.locator = locator;
		setRate(4000);
		if (dataSet != null) {
			setDataSet(dataSet);
		}
	}

	protected final void onRateChanged(int rate) {
		if (editor != null) {
			editor.setRate(rate);
		}
	}

	/**
	 * Every object is made read-only and supplies one column. The version comes from the last
	 * object and stays null for an empty set. The old editor is stopped before it is replaced.
	 */
	public final void setDataSet(ManagedObjectList dataSet) {
		this.dataSet = dataSet;
		DatabaseHolder[] objects = this.dataSet.getObjects();
		ColumnInfo[] columns = new ColumnInfo[objects.length];
		VersionNumber version = null;
		for (int i = 0; i < objects.length; i++) {
			objects[i].setReadOnly(true);
			ProtocolObject daBase = objects[i]
					.getDaBase(DatabaseContext.forContext(ComponentContext
							.fromLocation(this.locator.getLocation()), true));
			columns[i] = daBase.getDefinition();
			version = daBase.getInstance();
		}
		if (this.editor != null) {
			this.editor.stop();
		}
		this.editor = new AttributePoller(this.context, this.locator, columns,
				version, new ControllerCallback(this));
		
		this.editor.setSource(getSource());
	}

	/** The context of the location the data is read at. */
	private ComponentContext getSource() {
		return ComponentContext.forLocation(this.locator.getLocation());
	}

	/** A listener told of the panel's changes (the kind is the events it asked for). */
	public final void addListener(int kind, wmt.common.framework.UpdateListener listener) {
		addModelChangeListener(listener);
	}

	/** Whether the panel's poller runs (a model may start inactive until activated elsewhere). */
	public final void setActive(boolean active) {
		if (this.editor != null) {
			this.editor.setActive(active);
		}
	}

	public final void setEditable(boolean editable) {
		this.editor.setActive(editable);
	}

	// Writes the edited values back into every object of the data set.
	static void applyEdits(DataAccessPanel panel) {
		// Nothing happens without edits. All writes are wrapped in beginUpdate/endUpdate, and one
		// change notification follows.
		if (panel.editor.hasChanges()) {
			panel.dataSet.beginUpdate();
			DatabaseHolder[] objects = panel.dataSet.getObjects();
			for (int i = 0; i < objects.length; i++) {
				ProtocolObject daBase = objects[i]
						.getDaBase(DatabaseContext.forContext(ComponentContext
								.fromLocation(panel.locator.getLocation()), true));
				daBase.setValue(panel.editor.getValue(daBase.getDefinition()));
				// A ModelException from one object is dropped, so the remaining objects are still
				// written.
				try {
					objects[i].setDaBase(daBase);
				} catch (wmt.common.framework.FrameworkException e) {
				}
			}
			panel.dataSet.endUpdate();
			// The model holds its data once the editor has read it: it is valid and ready.
			panel.markDataValid();
			if (panel.isDisposed()) panel.activate();
			panel.notifyChanged();
		}
	}
}
