package wmt.common.components;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.ChoiceSet;
import unnamed.AddressCondition;
import unnamed.ConfigurationTable;
import unnamed.EditableItemSource;
import unnamed.RemoteService;
import unnamed.Marker;
import unnamed.Preconditions;
import unnamed.RouteData;
import unnamed.SortableEntry;
import unnamed.ValidationHolder;
import unnamed.ValueContext;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * A table model for the configured routes.<br/>
 * <br/>
 * It uses <code>ModelDelegate</code> for the table
 * and implements the operations of the
 * <code>RouteOperations</code> interface.<br/>
 */
public final class RouteTableModel extends ServiceComponentBase implements RouteOperations {
	private final ConfigurationTable routes;
	private boolean modelValid = false;
	private ModelDelegate view = ModelFactory.createModel(new RouteModelListener(this));
	private RouteData clipboard = null;
	private EditableItemSource routeProvider;
	private boolean batchUpdate;

	/**
	 * Constructs a <code>RouteTableModel</code>.
	 * @param props The associated service descriptor.
	 * @param model The persistent table of routes that drives the model.
	 * @param routeProvider A provider of allowable interfaces to route through.
	 */
	public RouteTableModel(final ServiceDescriptor props, final ConfigurationTable model,
			final EditableItemSource routeProvider) {
		super(props);
		Preconditions.checkNoNulls(model, routeProvider);
		this.routes = model;
		this.routeProvider = routeProvider;
		// With single selection, getSelectedRow names the only selected row.
		getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		addServiceDependencies(this.routes);
		addServiceDependencies(this.routeProvider);
		addMonitoredModel(this.routes);
	} // RouteTableModel

	public final boolean isModelValid() {
		return modelValid;
	} // isModelValid

	/**
	 * Add a new row to the model.
	 */
	public final void addRoute() {
		routes.size();
		syncSelection();
	} // addRoute

	/**
	 * Removes selected row from the model (and hence the view also).
	 */
	public final void removeRoute() {
		final int index = view.getSelectedRow();
		// A row index is used only when a row is selected and it lies below routes.capacity().
		if (index != -1) {
			if (index < routes.capacity()) {
				// Remove the selected route and keep its row selected:
				//
				routes.getMaxValue(index);
				view.selectRow(index);
				syncSelection();
			} // if
		} // if
	} // removeRoute

	/**
	 * Keeps the selection on an existing row, or clears it if there are no rows.
	 */
	private void syncSelection() {
		// A missing selection, or one past the last row, moves to the last row. For example,
		// capacity 3 with row 5 selected selects row 2. With no rows at all the selection is
		// cleared.
		if (getSelectionModel().isSelectionEmpty() || view.getSelectedRow() >= routes.capacity()) {
			if (routes.capacity() > 0) {
				view.selectRow(routes.capacity() - 1);
				return;
			} // if
			getSelectionModel().clearSelection();
		} // if
	} // syncSelection

	/**
	 * Cut the present configured route.
	 */
	public final void cutRoute() {
		// batchUpdate holds back notifyIfIdle during the steps, so the cut sends one notification
		// at the end.
		batchUpdate = true;
		final int index = view.getSelectedRow();
		if (index != -1) {
			if (index < routes.capacity()) {
				final RouteData oldValue = routes.getMaxValue(index);
				// A null value leaves the previous clipboard contents in place.
				if (oldValue != null) {
					clipboard = oldValue;
				} // if
				view.selectRow(index);
			} // if index
		} // if
		syncSelection();
		batchUpdate = false;
		notifyIfIdle();
	} // cutRoute

	/**
	 * Copy the present configured route and put it to clipboard.
	 */
	public final void copyRoute() {
		final int index = view.getSelectedRow();
		if (index != -1) {
			if (index < routes.capacity()) {
				// Arguments follow columns 0 to 3 as read by getValueAt: destination, mask,
				// interface, next hop.
				clipboard = new RouteData(routes.getValue(index), routes.getDefault(index), routes.getEntry(index),
						routes.getMinValue(index));
			} // if
		} // if
		view.refresh();
		notifyIfIdle();
	} // copyRoute

	/**
	 * Check, if paste operation can be done.
	 * @return <code>false</code> if there is no route to be pasted, otherwise
	 * <code>true</code>.
	 */
	public final boolean canPaste() {
		// The clipboard is never cleared, so the same route can be pasted many times.
		if (clipboard != null) {
			return true;
		} else {
			return false;
		} // if

	} // canPaste

	/**
	 * Paste clipboard content to the route table.
	 */
	public final void pasteRoute() {
		if (clipboard == null) {
			// Callers should check canPaste before calling this.
			throw new IllegalStateException("There is no route to paste!");
		} // if
		// Coalescing makes the four field writes below reach listeners as one change.
		this.setCoalesceModelChanges(true);
		int index = this.routes.size();
		// The four setters match setValueAt's columns 0 to 3.
		routes.setValue(index, clipboard.getDestination());
		routes.insertValue(index, clipboard.getNetmask());
		routes.setEntry(index, clipboard.getPort());
		routes.replaceValue(index, clipboard.getGateway());
		this.setCoalesceModelChanges(false);
		syncSelection();
	} // pasteRoute

	public final boolean isActive(final int row) {
		return view.isActive(row);
	} // isRowEnabled

	public final Marker getSlot(final int column) {
		// Column 2 is "Interface". Hidden entries are offered only while routeProvider reports a
		// modification; otherwise they are filtered out.
		if (column == 2) {
			SortableEntry[] values = routes.getEntries();
			if (!routeProvider.isModified()) {
				final List filtered = new ArrayList();
				for (int i = 0; i < values.length; i++) {
					final SortableEntry value = values[i];
					if (value.getSortKey() != ValueContext.HIDDEN) {
						filtered.add(value);
					} // if
				} // for
				values = (SortableEntry[])filtered.toArray(new SortableEntry[filtered.size()]);
			} // if
			return new ChoiceSet(values);
		} else {
			return view.getSlot(column);
		} // if

	} // getCellSource

	public final boolean isCellEditable(final int rowIndex, final int columnIndex) {
		final RemoteService destination = (RemoteService)getTableModel().getValueAt(rowIndex, 0);
		final RemoteService mask = (RemoteService)getTableModel().getValueAt(rowIndex, 1);
		final RemoteService gateway = (RemoteService)getTableModel().getValueAt(rowIndex, 3);
		final SortableEntry port = (SortableEntry)getTableModel().getValueAt(rowIndex, 2);

		// A row equal to the default route is read-only in every column.
		if (new RouteData(destination, mask, port, gateway).isDefault()) {
			return false;
		} // if

		if (columnIndex == 0) {
			return true;
		} else if (columnIndex == 1) {
			return true;
		} else if (columnIndex == 2) {
			// The interface is one of the choices getCellSource offers.
			return true;
		} else if (columnIndex == 3) {
			return true;
		} else if (columnIndex == 4) {
			// The next hop is checked only for route kinds that are enabled; otherwise it does not
			// affect the "Ok" result.
			boolean gatewayEnabled = true;
			if (getRouteKind(rowIndex).isEnabled()) {
				gatewayEnabled = gateway.isAllowed(routes.getLimit(rowIndex), routes.getCurrent(rowIndex), destination);
			} // if

			if (destination.isValid() && mask.isCompatibleWith(destination) && gatewayEnabled) {
				return true;
			} else {
				return false;
			} // if
		} else {
			// Any unknown index is reported read-only here.
			return false;
		} // if
	} // isCellEditable

	protected final Object getValueAt(final int row, final int column) {
		switch (column) {
			case 0:
				return routes.getValue(row);
			case 1:
				return routes.getDefault(row);
			case 2:
				return routes.getEntry(row);
			case 3:
				return routes.getMinValue(row);
			case 4:
				// The "Ok" column is derived from the row's own checks in isCellEditable.
				return new Boolean(isCellEditable(row, column));
			default:
				throw new IndexOutOfBoundsException();
		} // switch
	} // getValueAt

	protected final void setValueAt(final Object value, final int row, final int column) {
		switch (column) {
			case 0:
				// Cell values arrive as objects and are converted through toString. Column 4 is
				// derived, so writing it throws.
				routes.setValue(row, RemoteService.of(value.toString()));
				break;
			case 1:
				routes.insertValue(row, new RemoteService(value.toString()));
				break;
			case 2:
				routes.setEntry(row, (SortableEntry)value);
				break;
			case 3:
				routes.replaceValue(row, RemoteService.of(value.toString()));
				break;
			default:
				throw new IndexOutOfBoundsException();
		} // switch
	} // setValueAt

	protected final void onPrepareService() {
		// Resetting first keeps columns from being added twice when the service is prepared again.
		view.clearColumns();

		// Column order must match the indices in getValueAt, setValueAt and isCellEditable.
		view.addColumn("Destination", true,
				new ValidationHolder(AddressCondition.ALWAYS));
		view.addColumn("Subnet Mask", true,
				new ValidationHolder(AddressCondition.NEVER));
		// The choice set starts empty; getCellSource supplies the live interface list.
		view.addColumn("Interface", true,
				new ChoiceSet(new SortableEntry[]{}));
		view.addColumn("Next Hop", true,
				new ValidationHolder(AddressCondition.ALWAYS));
		view.addColumn("Ok", false, null);
		// The routes were read before the service was prepared: their rows, as a change of them builds.
		onMonitoredModelChange(new AttributedEvent(routes, null));

		// syncSelection corrects this when the table has no rows.
		view.selectRow(0);
		syncSelection();

		modelValid = true;
		super.onPrepareService();
	} // onPrepareService

	protected final void onCancelService() {
		modelValid = false;
		super.onCancelService();
	} // onCancelService

	private void notifyIfIdle() {
		if (!batchUpdate) {
			notifyModelChangeListeners();
		} // if
	} // notifyIfIdle

	protected final void onMonitoredModelChange(final AttributedEvent event) {
		final Object src = event.getSource();
		if (src == this.routes) {
			// Rows are only placeholders with null cells, because values are read through
			// getValueAt. They are rebuilt only when the count changes.
			if (routes.capacity() != getTableModel().getRowCount()) {
				// Rebuild the rows to match the number of routes:
				view.clearRows();
				final int rowCount = routes.capacity();
				for (int i = 0; i < rowCount; i++) {
					view.addRow(new Object[]{null, null, null, null, null});
				} // for
				view.refresh();
			} // if
			view.refresh();

			notifyIfIdle();
		} // if
	} // onMonitoredModelChange

	public final TableModel getTableModel() {
		return view.getTableModel();
	} // getTableModel

	public final ListSelectionModel getSelectionModel() {
		return view.getSelectionModel();
	} // getSelectionModel

	private ValueContext getRouteKind(final int row) {
		return routes.getDescriptor(row);
	} // getRouteKind
} // RouteTableModel
