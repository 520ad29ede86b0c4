/*
 * Builds a panel that shows a power reading and a stepper for the power calibration offset. Its
 * values are accessors drawn from the given scope. The reading and the stepper sit in a small
 * grid, with a filler cell at the far corner, and getPanel exposes the resulting JPanel.
 */
package unnamed;

import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.GridConstraints;

/**
 * RFU power calibration panel.
 */
public final class PowerCalibrationPanel implements PanelProvider
{
	private final ContentPanel layout = new ContentPanel();

	private final JLabel powerLabel;

	private final FormattedValueLabel powerValue;

	private final StepperPanel offsetStepper;


	public PowerCalibrationPanel(final Scope x)
	{
		this.powerLabel = new JLabel(MessageKey.RFU_POWER.format(new String[0]));
		this.powerValue = new FormattedValueLabel(MessageKey.RFU_POWER_TOOLTIP.format(new String[0]));
		this.offsetStepper = new StepperPanel();

		layout.setLayoutManager(new ColumnLayout());

		final Scope scope = x;
		final PowerCalibrationPanel panel = this;

		layout.setContent(LinkSettingsFactory.createSignal(scope));

		// The reading comes from the signal source of channel 4. It is passed through
		// ScaleFunction.percentOf with 100, and StringifyFirst then turns it into the displayed
		// text.
		final Accessor offsetText = (Accessor)SignalSources.forChannel(scope, 4)._y;
		panel.powerValue.bind(new CompositeValue(new StringifyFirst(),
			new Accessor[]{ScaleFunction.percentOf(offsetText, 100)}));

		// The stepper runs from -0.8 to 0.8 in steps of 0.1, since BigDecimal.valueOf(1, 1) is
		// 0.1. It is bound to the power offset attribute through decayedValue.
		panel.offsetStepper.setValues(new ConstantValue(-0.8),
			new ConstantValue(0.8),
			new ConstantValue(new DecimalValue(BigDecimal.valueOf(1L, 1))),
			ScaleFunction.decayedValue(scope.fetchAll(Attributes2.POWER_OFFSET), 1));

		final StepperPanel stepper = panel.offsetStepper;
		stepper.getLabel().setText("Power Calibration Offset (dB):");

		// Each label and its widget share the second coordinate. The power label and value sit at
		// (0,0) and (1,0), the offset label and stepper at (0,1) and (1,1), and the filler at
		// (2,2) takes the fill.
		layout.getPanel().add(panel.powerLabel, new GridConstraints(0, 0).anchorWest().withInsets(true, true, false, false).build());
		layout.getPanel().add(panel.powerValue.getComponent(), new GridConstraints(1, 0).anchorWest().fillHorizontal().withInsets(true, true, false, true).build());
		layout.getPanel().add(panel.offsetStepper.getLabel(), new GridConstraints(0, 1).anchorWest().withInsets(true, true, false, false).build());
		layout.getPanel().add(panel.offsetStepper.getComponent(), new GridConstraints(1, 1).anchorWest().fillHorizontal().withInsets(true, true, false, true).build());
		layout.getPanel().add(new EmptyPanel(), new GridConstraints(2, 2).fillBoth().build());
	}

	public JPanel getPanel()
	{
		return layout.getPanel();
	}
}
