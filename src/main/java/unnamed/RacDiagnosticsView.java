/*
 * Builds a diagnostics panel for one radio unit in a single-column layout, one row at a time. The
 * constructor adds a hidden module warning, five status rows, the Tx modulation label and field,
 * the modulation and loopback parameter rows, three DPP partner rows, a hidden loopback warning
 * and a filler panel. A shared row counter places each item below the one before. Binders and
 * visibility binders tie the fields to accessors derived from the device and session models, and
 * bindTxModulation later binds the modulation field to the current Tx modulation value.
 */
package unnamed;

import wmt.common.framework.ManagedObject;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class RacDiagnosticsView implements PanelProvider
{
	/**
	 * The panel returned by getPanel; every row is added to it.
	 */
	private final JPanel panel = new JPanel();

	private final JComponent moduleWarning;

	{
		// This initializer runs before the constructor body, so moduleWarning is already set when
		// the constructor styles and adds it.
		WrappedTextPanel warningPanel = new WrappedTextPanel();
		warningPanel.setText("Some module information currently unavailable.");
		warningPanel.setFont(PortalLookAndFeel.getSmallFont());
		warningPanel.setIcon(Icons.INFO.getIcon(this, false));
		moduleWarning = warningPanel;
	}

	private final JLabel txModulationLabel = new JLabel("Current Tx Modulation");
	
	final JTextField modulationField = new JTextField(Localizer.lookup("COMMON_UNKNOWN"));

	final Binder2 modulationEditor = new Binder2();

	final Binder2 loopbackEditor = new Binder2();

	private final Binder2 diagnosticsEditor= new Binder2();
	
	final Scope loopbackModel;

	private final Owner deviceModel;

	private final HierarchyNode sessionModel;

	private final JLabel loopbackWarning = new JLabel();

	/**
	 * Next free grid row. Row 0 holds the module warning, so layout starts at 1, and every add
	 * that takes a row increments this counter.
	 */
	private int row = 1;

	public RacDiagnosticsView(final Owner deviceModel,
			final HierarchyNode sessionModel)
	{
		// loopbackModel is built first because addDppRow, called later in the constructor, reads
		// it.
		loopbackModel = new Scope(deviceModel, sessionModel);
		this.deviceModel = deviceModel;
		this.sessionModel = sessionModel;		
		loopbackWarning.setName("XpicWarningLabel");
		loopbackWarning.setIcon(Icons.WARNING.getIcon(this, false));
        loopbackWarning.setText("Applying the IF loopback will disable user traffic on the selected RAC and its co-located channel partner.");
        loopbackWarning.setFont(PortalLookAndFeel.getSmallFont());
        loopbackWarning.setVisible(false);
		
		moduleWarning.setOpaque(true);
		moduleWarning.setName("OduWarningLabel");
		System.out.println("TODO RacDiagnosticsViewDelegate.setupView add the warning label back in.");
		moduleWarning.setVisible(false);
		
		panel.setLayout(new ColumnLayout());
		
		// The warning spans two columns on row 0, above the label column and the value column.
		panel.add(moduleWarning, new GridConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 6, 12, 0), 0, 0));

		// Each ParameterRow takes one grid row, with its label in column 0 and its control in
		// column 1.
		addRow(new ParameterRow(deviceModel, sessionModel, null, Attributes2.MUTE_STATUS, 'M'));
		
		addRow(new ParameterRow(deviceModel, sessionModel, null, Attributes2.GAIN_STATUS, 'G', true));
		
		addRow(new ParameterRow(deviceModel, sessionModel, Attributes2.LINK_CONDITION, Attributes2.LINK_STATUS, 'L', true));
		
		addRow(new ParameterRow(deviceModel, sessionModel, Attributes2.RECEIVE_CONDITION, Attributes2.RECEIVE_STATUS, 'R', true));
		
		addRow(new ParameterRow(deviceModel, sessionModel, Attributes2.XPIC_CONDITION, Attributes2.XPIC_STATUS, 'X'));
			   
		// *** Diagnostics section of panel ***
		
		ChildSpec txSetting = new ChildSpec(sessionModel, Attributes2.TX_MODULATION_SETTING, Attributes2.TX_MODULATION, ModulationType.DESCRIPTOR);
		
		ChildSpec rxSetting = new ChildSpec(sessionModel, Attributes2.LOOPBACK_SETTING, Attributes2.LOOPBACK, LoopbackType.DESCRIPTOR);
		
		// A separate Scope over the same two models feeds the path view, distinct from
		// loopbackModel.
		OpticalPathModels pathView = new OpticalPathModels(new Scope(deviceModel, sessionModel));
		
		Accessor racProperties = pathView.getFrameView();
		
		RowSource outputView = pathView.getCombinedOutput();
		
		// Filters the combined output by the modulation filter column. The filtered items feed
		// ValueListBuilder, whose result is given to the Tx modulation parameter row below.
		FilteredItems frame = new FilteredItems(outputView, Attributes2.MODULATION_FILTER);
		ChildNode modNode = new ChildNode(txSetting, deviceModel);
		Accessor modView = ChildNode.createChild(modNode, ModulationType.NONE);
		TreeNodeWrapper modProperty = new TreeNodeWrapper(new ValueListBuilder(frame, modView, ModulationType.NONE));
												
		// The label and the field share one row: adding the label leaves row unchanged, and adding
		// the field advances it.
		panel.add(txModulationLabel, new GridConstraints(0, row).anchorWest().insets(0, 6, 6, 12).build());
        
		panel.add(modulationField, new GridConstraints(1, row++).anchorWest().insets(0, 12, 6, 12).fillHorizontal().build());
			
		// Only line-facing and radio-facing are offered as loopback choices; NONE is passed to the
		// row separately.
		List<LoopbackType> list = new ArrayList<LoopbackType>();
		list.add(LoopbackType.LINE_FACING);
		list.add(LoopbackType.RADIO_FACING);
		final ParameterRow loopbackControls = new ParameterRow(ConstantValue.FALSE,
				Localizer.bind(Attributes2.LOOPBACK.getName(), new Accessor[0]), 'x', new ChildNode(rxSetting, deviceModel), LoopbackType.NONE, new ConstantValue(list));
		
		// Built before the DPP rows because each of those rows binds its visibility to it.
		final Accessor dppPanel = createPartnerPanel(loopbackModel, PortType.defaultType);
		
		addRow(new ParameterRow(racProperties,
				new ConstantValue(Localizer.lookup(Attributes2.TX_MODULATION.getName())), 'A',
				modNode, ModulationType.NONE, modProperty));
		
		addRow(loopbackControls);
		
		// The read-only field shows the racProperties value, and RefreshTask is passed in as the
		// update task.
		diagnosticsEditor.bind(racProperties, modulationField, new RefreshTask(this));	
		modulationField.setEditable(false);
		modulationField.setPreferredSize(new Dimension(150, 1));
		modulationField.setForeground(Color.BLUE);
		
		// Ties the visibility of the modulation label and field to racProperties.
		new VisibilityBinder(racProperties, panel, modulationField, txModulationLabel);

		//  *** DPP Status section of view ***
		
        addDppRow(dppPanel, Attributes2.DPP_PARTNER_IP, "DPP Partner IP");
        addDppRow(dppPanel, Attributes2.DPP_DETECTED_PARTNER, "DPP Detected Partner");
        addDppRow(dppPanel, Attributes2.DPP_DETECTED_GROUP_ID, "DPP Detected Group ID");
		
		panel.add(loopbackWarning, new GridConstraints(0, row++, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 0, 0), 0, 0));
		
		// An empty panel with weights of 1.0 in both directions fills the space left below the
		// last row.
		panel.add(new EmptyPanel(), new GridConstraints(10, row++, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}
	
	/**
	 * Adds one row holding a label and a formatted value for a DPP attribute. PartnerValueFunction
	 * computes the value from both the partner IP and the attribute, and both accessors are listed
	 * as inputs. The row's visibility follows parent.
	 */
	private void addDppRow(Accessor parent, ColumnInfo column, String label)
	{
        JLabel jlabel = new JLabel(label);
        panel.add(jlabel, new GridConstraints(0, row).anchorWest().insets(0, 6, 6, 12).build());
        
        // The partner IP is fetched again for every row, including the row for the partner IP
        // itself.
        final Accessor dppPartnerIp = loopbackModel.fetchPartial(Attributes2.DPP_PARTNER_IP);
        final Accessor dppValue = loopbackModel.fetchPartial(column);
        
        final FormattedValueLabel valueLabel = new FormattedValueLabel(new CompositeValue(new PartnerValueFunction(this, dppPartnerIp, dppValue), new Accessor[] { dppValue, dppPartnerIp }));
        valueLabel.getComponent().setPreferredSize(new Dimension(100, 1));
        panel.add(valueLabel.getComponent(), new GridConstraints(1, row++).anchorWest().insets(0, 12, 6, 12).fillHorizontal().build());
        
        new VisibilityBinder().bind(parent, panel, jlabel, valueLabel.getComponent());
	}
    
    /**
     * Chooses the DPP source by context. A protected context gets a lazily published protection
     * evaluator for the port type. Any other context combines component status with the DPP state
     * and DPP enabled values, and each Field2 is given ConstantValue.FALSE as its third input.
     */
    public static Accessor createPartnerPanel(final Scope x, PortType o)
    {
        wmt.common.framework.ComponentContext c = x.getScope().getContext();

        if (c.isProtected())
        {
            final ProtectionManager manager = ProtectionManager.getInstance(x);

            ProtectionEvaluator group = new ProtectionEvaluator(manager, x, c, o);

            return new LazyPublisher(group);
        }
        else
        {
            Accessor status = ComponentStatusModel.createProvider(x, 
                    new PublishedFilter());
            
            // Status and DPP state are combined first, and that result is then combined with the
            // DPP enabled value.
            Accessor model = new Field2(status, x.fetchAll(Attributes2.DPP_STATE),
                    ConstantValue.FALSE);
            
            return new Field2(model, new ErrorCheckedOperand(
                    x.fetchAll(Attributes2.DPP_ENABLED), BooleanExpression.toBoolean(false)),
                    ConstantValue.FALSE);
        }
    }
    
	/**
	 * Reads and advances the row counter once, putting the row's component in column 0 and its
	 * container in column 1 with no fill. The parameter shadows the field, so the counter is
	 * reached through this.row.
	 */
	private void addRow(ParameterRow row)
	{
		int r = this.row++;
		panel.add(row.getComponent(), new GridConstraints(0, r, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 6, 6, 12), 0, 0));
		panel.add(row.getContainer(), new GridConstraints(1, r, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 6, 6, 0), 0, 0));
	}
	
	public final JPanel getPanel()
	{
		return panel;
	}
	
	// Looks up the current Tx modulation object and binds it to the modulation field.
	static void bindTxModulation(RacDiagnosticsView view, Scope scope)
	{
		Accessor object = scope.fetchPartial(Attributes2.TX_MODULATION);
		// Uses loopbackEditor rather than diagnosticsEditor, so this binding is kept apart from
		// the racProperties binding made in the constructor. ModulationUpdateTask receives the
		// view and the accessor that was looked up.
		view.loopbackEditor.bind(object, view.modulationField, new ModulationUpdateTask(view, object));
	}
	
}
