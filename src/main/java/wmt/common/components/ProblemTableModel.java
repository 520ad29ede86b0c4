package wmt.common.components;

import unnamed.BooleanExpression;
import unnamed.ColumnRenderer;
import unnamed.Preconditions;
import unnamed.ProblemSource;

import wmt.common.framework.Alarm;
import wmt.common.framework.AlarmType;
import wmt.common.framework.ComponentType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ConnectionType;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.Severity;
import wmt.common.framework.ServiceDescriptor;

/**
 * A model for a simple table that displays problems associated with a service object.
 */
public final class ProblemTableModel extends BaseTableModel implements Subject {
	private final ProblemSource problems;
	private boolean initialized = false;

	/**
	 * Constructs a model that lists problems in <code>problems</code>.
	 * @param problems The problems to display.
	 * @param props The service properties for the model. 
	 */
	public ProblemTableModel(final ProblemSource problems, final ServiceDescriptor props) {
		super(props);
		Preconditions.checkNoNulls(problems);
		this.problems = problems;
		addServiceDependencies(this.problems);
		addMonitoredModel(this.problems);
	} // constructor

	private ConfigurableComponent getProblem(final int row) {
		return problems.get(row);
	} // getProblem

	protected final void onMonitoredModelChange(final AttributedEvent event) {
		// Listeners are notified before the table is refreshed.
		notifyModelChangeListeners();
		refreshTable();
	} // onMonitoredModelChange

	protected final void onPrepareService() {
		// Columns are added only once, but the rows are rebuilt on every preparation.
		if (!initialized) {
			addColumn("Type", false, new ColumnRenderer(ComponentType.LINK.toDataType(), 1));
			addColumn("ID", false, null);
			addColumn("Description", false, null);
			addColumn("OK", false, null);
			addColumn("Sev", false, null);
			addColumn("Problems", false, new ColumnRenderer(AlarmType.plugInIncorrect.toDataType(), 7));
			addColumn("Location", false, null);
			initialized = true;
		} // if
		clearRows();
		final int rowCount = problems.size();
		for (int row = 0; row < rowCount; row++) {
			final ConfigurableComponent problem = getProblem(row);
			// The seven cells match the seven columns. Cells 3 to 5 stay null because getCellValue
			// computes them on each read.
			addRow(new Object[]{new Alarm[]{problem.getType()}, problem.getName(),
					problem.getDescription(ConnectionType.STANDARD), null, null, null,
					(PhysicalLocation[])problem.getPhysicalLocations()});
		} // for
		// The first row is selected only when there is at least one row.
		if (getTableModel().getRowCount() > 0) {
			selectRow(0);
		} // if
		super.onPrepareService();
	} // onPrepareService

	protected final Object getCellValue(final int row, final int column) {
		switch (column) {
			case 2:
				return getProblem(row).getDescription(ConnectionType.STANDARD);
			case 3: {
				final Alarm[] alarms = problems.getAlarms(row);
				final Severity status = problems.getStatus(row);
				// A row is OK only with no alarms and a status of CLEARED or ACTIVE.
				final boolean serviceability = alarms.length == 0
						&& (status == Severity.CLEAR || status == Severity.INFO);
				return BooleanExpression.toBoolean(serviceability);
			} // case
			case 4:
				return problems.getStatus(row);
			case 5:
				return problems.getAlarms(row);
			default:
				// Columns 0, 1 and 6 show the stored values.
				return getValueAt(row, column);
		} // switch
	} // getCellValue

	protected final void onTableRefresh() {
		// Nothing to do.
	} // onTableRefresh
} // ProblemTableModel
