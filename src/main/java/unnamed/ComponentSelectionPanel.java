/*
 * Keeps a vertical column of entries, each pairing a SplitView with a TrunkModel, of which at most
 * one is selected and marked by a colored border. addEntry wires each entry's mouse presses and
 * its enabled and visible states to handler tasks. select moves the highlight, resets the old
 * entry's view and fires an event to the callbacks in eventLog. It then calls selectFirstValid, so
 * a selection that is not valid falls over to the first valid entry, or to none.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.border.MatteBorder;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ComponentSelectionPanel {

	/**
	 * The callback is inserted at position 0, ahead of every callback added before it.
	 */
	public final void pushFilter(
			final Callback l) {
		this.eventLog.insertListener(0, l);
		return;
	}

	public final void addEntry(
			final SplitView c,
			final TrunkModel ds) {
		final SelectionEntry pn = new SelectionEntry(c, ds);
		this.entries.add(pn);
		pn.view.getView().addMouseListener(
				new ItemPressHandler(
						this, pn));
		pn.getPanel().setVisible(true);
		(new Binder2()).bind(
				pn.model.getEnabledState(),
				this.container,
				new ToggleEnabledTask(this, pn));
		(new Binder2()).bind(
				pn.model.getVisibleState(),
				this.container,
				new VisibilityTask(this, pn));
		// The size is read after the add, so the grid row equals the entry's index in entries: the
		// third entry goes to row 2.
		this.container.add(
				pn.getPanel(),
				(new GridConstraints(0, this.entries.size() - 1))
				.insets(2, 2, 2, 2).fillHorizontal().build());
		// Resetting the preferred size to the minimum after each add makes the column fit its
		// current entries.
		this.container.setPreferredSize(
				this.container.getMinimumSize());
		return;
	}

	public final SplitView getSelectedValue() {
		return this.selected == null
			? null : this.selected.view;
	}

	/**
	 * Keeps a valid current selection. Otherwise it selects the first valid entry in insertion
	 * order, or clears the selection when no entry is valid.
	 */
	final void selectFirstValid() {
		if(this.selected != null
				&& isEntryValid(this.selected))
			return;
		for(final Iterator iterator =
			this.entries.iterator();
		iterator.hasNext();)
		{
			final SelectionEntry pn= (SelectionEntry)iterator.next();
			if(isEntryValid(pn))
			{
				this.select(pn); return;
			}
		}
		this.select(null);
		return;
	}
	
	/**
	 * An entry counts as invalid only when its enabled state is available, has a value and that
	 * value is false; an unknown state counts as valid.
	 */
	static boolean isEntryValid(
			final SelectionEntry pn) {
		if(pn.model.getEnabledState().isAvailable()
				&& pn.model.getEnabledState().hasValue()
				&& !(Boolean)pn.model.getEnabledState().getValue())
			return false;
		return true;
	}

	/*
	 * An entry is hidden only when its visibility state is known and false.
	 */
	static boolean isEntryVisible(
			final SelectionEntry pn) {
		if(pn.model.getVisibleState().isAvailable()
				&& pn.model.getVisibleState().hasValue()
				&& !(Boolean)pn.model.getVisibleState().getValue())
			return false;
		return true;
	}

	final void select(
			final SelectionEntry pn) {
		// Re-selecting the current entry does nothing. While something is selected, only a valid
		// entry or null can replace it; with nothing selected, any entry is taken.
		if(this.selected == pn) return;
		else if(!(this.selected == null
				|| pn == null
				|| isEntryValid(pn))) return;
		if(this.selected != null)
		{
			setHighlighted(this.selected, false);
			this.selected.view.reset();
		}
		// The field is assigned before the highlight, so a null argument simply leaves nothing
		// highlighted.
		if((this.selected = pn) != null)
			setHighlighted(
					pn,
					true);
		this.eventLog.fireEvent(
				new ListenerInvoker());
		// This can call select again. For example, with nothing selected, picking a disabled entry
		// is accepted, and this call then moves the selection on to the first valid entry.
		this.selectFirstValid();
		return;
	}

	private static void setHighlighted(
			final SelectionEntry pn,
			final boolean high) {
		pn.getPanel()
			.setBorder(high ? selectedBorder : unselectedBorder);
		return;
	}

	public final Component getView() {
		return this.container;
	}

	/**
	 * Despite its name, this only resets the view of every entry, in order.
	 */
	public final void validateAll() {
		for(final Iterator iterator = this.entries.iterator();
		iterator.hasNext();)
		{
			final SelectionEntry pn= (SelectionEntry)iterator.next();
			pn.view.reset();
		}
		return;
	}
 
	public ComponentSelectionPanel()
	{
		super();
		this.container = new ContainerPanel(new ColumnLayout());
		this.selected = null;
		this.entries = new ArrayList();
		this.eventLog = new ListenerList();
		return;
	}

	private ContainerPanel container;
	private List entries;
	private SelectionEntry selected;
	private ListenerList eventLog;
	private static final MatteBorder selectedBorder= BorderFactory.createMatteBorder(2, 2, 2, 2, PortalLookAndFeel.getColor("PrimaryTwo"));
	/**
	 * The unselected border is transparent but just as thick as the selected one, so an entry's
	 * size does not change when it is highlighted.
	 */
	static final MatteBorder unselectedBorder= BorderFactory.createMatteBorder(2, 2, 2, 2, new Color(0, 0, 0, 0));

}
