/*
 * Refreshes the delete item, then submits a DeferredApplier only when the delete handler is active
 * and a record is being edited.
 */
package unnamed;

final class DeferredUpdater implements Callback
{
	private CircuitBundlePanel owner;

	DeferredUpdater(CircuitBundlePanel panel)
	{
		owner = panel;
	}

	public final void run()
	{
		owner.deleteItem.refresh();

		if(owner.deleteActionHandler.isActive())
		{
			Record editing = owner.getEditingIfAny();

			if(editing != null)
			{
				MonitorSettings ship = owner.connectable.getSettings();
				// The handler's index is handed on together with the settings and the edited
				// record.
				int bay = owner.deleteActionHandler.getIndex();

				Manager.submit(new DeferredApplier(ship, editing, bay));
			}
		}
	}


}
