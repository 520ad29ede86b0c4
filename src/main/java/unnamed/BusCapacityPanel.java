/*
 * Shows licensed bus capacity per plug-in. It has a usage bar comparing the summed allocated Mbps
 * with the licensed capacity, a button and warning text about automatic allocation, and a table of
 * LicenseCalculator rows with an editable allocation column. The capacity binding, the row source
 * and the negated count source are created once in the constructor. They are shared by the table,
 * the summary and the listeners, so the sum in the usage bar comes from the same rows the table
 * shows.
 */
package unnamed;

import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;

public final class BusCapacityPanel implements ComponentSource2 {
private JPanel panel = new JPanel(new ColumnLayout());
private Scope config;
private ColumnTablePanel table;

    final JButton autoAllocateButton = new JButton(
	MessageKey.LICENCING_DISABLE_AUTO_ALLOCATION.format(new String[0])
    );
    final WrappedTextPanel warningLabel = new WrappedTextPanel(
	MessageKey.LICENCING_DISABLE_AUTO_ALLOCATION_WARING.format(new String[0]), 
	Icons.WARNING.getIcon()
    );
    private final UsageProgressPanel capacityView = new UsageProgressPanel(
	MessageKey.USED_LICENCED_CAPACITY
    );
    private Binder2 validator = new Binder2();
    static final ColumnKey disabledFlag = new SimpleColumnKey(
	false
    );

    static {
	new SimpleColumnKey(
	    true
	);
    }

    public BusCapacityPanel(Scope scope) {
	// Uses the root of the given scope, so every attribute below is read from the root rather than
	// from scope itself.
	this.config = scope.rootScope();
	BusCapacityPanel y = this;
	// Licensed capacity is fetched with a timeout argument of 5000 and a scale of 1. The same
	// binding serves the capacity column editor and the usage message.
	ParameterBinding capacityBinding = new ParameterBinding(
	    y.config.fetchTimeout(
		Attributes2.LICENSED_CAPACITY, 
		5000
	    ), 
	    new ScalingConverter(
		1
	    )
	);
	RowSource rows = LicenseCalculator.createCalculator(
	    y.config
	);
	// The negated count source is shared by the capacity column, ValidationListener and
	// AutoAllocateListener.
	Accessor negatedCount = NotFunction.negate(
	    LicenseCalculator.createCountSource(
		y.config
	    )
	);
	y.table = new ColumnTablePanel(
	    (String)null, 
	    rows, 
	    true, 
	    6
	);
	y.table.addColumn(
	    new TextColumn(
		"RAC Plug-in", 
		disabledFlag
	    )
	);
	y.table.addColumn(
	    new RendererEditorColumn(
		"Allocated Mbps", 
		LicenseCalculator.capacityColumn, 
		negatedCount, 
		capacityBinding, 
		1
	    )
	);
	y.table.addColumn(
	    new TextColumn(
		"Used Bus Mbps", 
		LicenseCalculator.usedColumn, 
		false, 
		100, 
		4
	    )
	);
	y.table.addColumn(
	    new TextColumn(
		"Used DPP Mbps", 
		LicenseCalculator.reservedColumn, 
		false, 
		100, 
		4
	    )
	);
	y.table.addColumn(
	    new TextColumn(
		"Suggested Mbps", 
		LicenseCalculator.wantedMbpsColumn, 
		false, 
		100, 
		4
	    )
	);
	y.table.addColumn(
	    new IconColumn(
		"Info", 
		LicenseCalculator.statusColumn
	    )
	);
	ColumnKey capacityKey = LicenseCalculator.capacityColumn;
	// Sums the allocated-capacity column over all rows; rows allocating 100 and 250, for example,
	// give 350 for the usage bar and message.
	AggregateSource aggregate = new AggregateSource(
	    rows,
	    new SumAggregator(), 
	    capacityKey
	);
	Accessor usageMessage = MessageKey.ETH_MBPS_USEAGE.withValues(
	    aggregate, 
	    capacityBinding
	);
	// Registers rows and the negated count as change sources for ValidationListener on this panel,
	// so a change in either one drives validation.
	y.validator.bind(
	    new ChangeNotifier[] {
		rows, negatedCount
	    }, 
	    y.panel, 
	    new ValidationListener(
		y, 
		negatedCount, 
		rows
	    )
	);
	y.autoAllocateButton.addActionListener(
	    new AutoAllocateListener(
		y, 
		negatedCount, 
		rows
	    )
	);
	y.capacityView.updateTask(
	    aggregate, 
	    capacityBinding, 
	    usageMessage, 
	    ConstantValue.EMPTY_STRING
	);
    BusCapacityPanel y1 = this;
    panel.add(
	y1.capacityView.getComponent(), 
	new GridConstraints(
	    0, 
	    0
	).anchorNorthWest().spanRow().fillHorizontal().build()
    );
    y1.panel.add(
	y1.autoAllocateButton, 
	new GridConstraints(
	    0, 
	    1
	).anchorNorthWest().insets(
	    15, 
	    0, 
	    0, 
	    0
	).build()
    );
    y1.panel.add(
	y1.warningLabel, 
	new GridConstraints(
	    1, 
	    1
	).anchorNorthWest().fillHorizontal().insets(
	    15, 
	    6, 
	    0, 
	    0
	).growHorizontal().build()
    );
    y1.panel.add(
	y1.table.getComponent(), 
	new GridConstraints(
	    0, 
	    2, 
	    3, 
	    1,
	    1.0, 
	    0.0, 
	    18, 
	    2,
	    new Insets(
		15, 
		0, 
		15, 
		0
	    ), 
	    0, 
	    0
	)
    );
    }

    /**
     * Builds a new rate source from the root scope on each call, rather than returning one kept by
     * the panel.
     */
    public final Accessor getRateSource() {
	return LicenseCalculator.createRateSource(
	    this.config
	);
    }

    public final JComponent getComponent() {
	return this.panel;
    }
}
