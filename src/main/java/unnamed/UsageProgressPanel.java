/*
 * Shows usage as a status label on the left and, on the right, a progress bar with a
 * FormattedValueLabel beside it. showUsage and showSummary build accessor chains from TDM,
 * Ethernet and capacity inputs. Both hand these chains to updateTask, which binds the tooltip
 * source to the side label, registers a ProgressBarUpdater for the progress, maximum and label
 * sources, and binds the bar to the same sources. Until then, resetProgress leaves a placeholder
 * state.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import wmt.common.framework.Mbps;

/**
 * Panel for showing usage as a progress bar.
 */
final public class UsageProgressPanel implements ComponentSource2 {
	final JPanel panel = new JPanel(new BorderLayout(6, 6));
	private final JPanel progressRow = new JPanel(new BorderLayout(6, 6));
	final JLabel statusLabel = new JLabel();
	private final FormattedValueLabel summaryButtonHolder = new FormattedValueLabel();
	final JProgressBar progressBar = new JProgressBar();
	private final Binder2 unusedHolder = new Binder2();

	public UsageProgressPanel(MessageKey title) {
		this(title.getKey());
	}

	public UsageProgressPanel(String title) {
		// The string constraints "West" and "Center" are the BorderLayout position names.
		panel.add(statusLabel, "West");
		panel.add(progressRow, "Center");

		progressRow.add(progressBar, "Center");

		statusLabel.setText(Localizer.getLabel(title));

		progressRow.add(summaryButtonHolder.getComponent(), "East");
		progressBar.setStringPainted(true);

		// This runs after the components are laid out, so the bar starts at 0 of 1 with a
		// placeholder text and the status label disabled.
		resetProgress();
	}

	/**
	 * The TDM value is scaled against the provisioned capacity, and the Ethernet value against the
	 * constant Mbps.UNIT. The two scaled values are then combined by a SumFunction2 composite.
	 */
	private static Accessor createRow(Accessor tdm, Accessor ethernet, Accessor provisionedCapacityMbps) {
		Accessor tdmScaled = BandwidthScale.of(tdm, provisionedCapacityMbps);
		Accessor ethernetScaled = BandwidthScale.of(ethernet, new ConstantValue(Mbps.UNIT));
		return new CompositeValue(new SumFunction2(), new Accessor[] {ethernetScaled, tdmScaled});
	}

	public final void showUsage(Accessor tdmTx, Accessor ethernetRaw, Accessor tdmRx,
			Accessor ethernetPayloadMbps, Accessor provisionedCapacityMbps) {
		final Accessor tx = createRow(tdmTx, ethernetRaw, provisionedCapacityMbps);
		// Transmit becomes the progress value and receive the maximum when both are passed to
		// updateTask.
		final Accessor rx = createRow(tdmRx, ethernetPayloadMbps, provisionedCapacityMbps);

		Accessor progressLabel = Localizer.format("TDM_USEAGE", tdmTx, tdmRx);
		Accessor tooltipLabel = Localizer.format("TDM_WAYSIDE_USEAGE", tdmTx, ethernetRaw, tdmRx, ethernetPayloadMbps);

		// The tooltip source switches between the TDM label and the TDM-with-wayside label. The
		// switch depends on the result of AllTrueOperator over the non-zero tests of both Ethernet
		// inputs.
		final Accessor valueSource = new CompositeValue(new AllTrueOperator(), new Accessor[] {
				new CompositeValue(new NonZeroFunction(), new Accessor[] {ethernetRaw}),
				new CompositeValue(new NonZeroFunction(), new Accessor[] {ethernetPayloadMbps})
		});

		final Accessor tooltipSource = new Field2(
				valueSource,
				progressLabel, tooltipLabel
		);

		updateTask(tx, rx, Localizer.format("ETH_MBPS_USEAGE", tx, rx), tooltipSource);
	}
	
	public final void showSummary(
		Accessor tdmTx,
		Accessor tdmRx,
		Accessor ethernetByteRate,
		Accessor provisionedCapacityMbps) {

		final CompositeValue planeLabel = new CompositeValue(new UnitNameProvider(this, provisionedCapacityMbps), new Accessor[] {provisionedCapacityMbps});
		// Here both bar inputs are TDM rates scaled by the Ethernet byte rate, rather than sums.
		final Accessor tx = BandwidthScale.of(tdmTx, ethernetByteRate);
		final Accessor rx = BandwidthScale.of(tdmRx, ethernetByteRate);

		final Accessor mediumTooltip = Localizer.format("ETH_MBPS_USEAGE", tx, rx);
		final Accessor tdmTooltip = Localizer.format("TDM_USEAGE", tdmTx, tdmRx);
		final Accessor labelSource = Localizer.format("TDM_ONLY_USEAGE", tdmTx, tdmRx, planeLabel);
		final Accessor capacityTooltip = Localizer.format("PLANE_USAGE", tdmTx, tdmRx);

		// The label provider and the tooltip provider take the same five input accessors. Each
		// also holds the provisioned capacity and the formatted texts it chooses from.
		final Accessor combinedLabel = new CompositeValue(
			new InterfaceLabelProvider(this, provisionedCapacityMbps, mediumTooltip, labelSource, capacityTooltip),
			new Accessor[] {provisionedCapacityMbps, mediumTooltip, labelSource, tdmTooltip, capacityTooltip});

		final Accessor tooltipSource = new CompositeValue(
			new TdmEthernetLabelFunction(this, provisionedCapacityMbps, tdmTooltip),
			new Accessor[] {provisionedCapacityMbps, mediumTooltip, labelSource, tdmTooltip, capacityTooltip});
		updateTask(tx, rx, combinedLabel, tooltipSource);
	}

	/** Another name a caller uses for showSummary. */
	public final void bind(Accessor tdmTx, Accessor tdmRx, Accessor ethernetByteRate, Accessor provisionedCapacityMbps) {
		showSummary(tdmTx, tdmRx, ethernetByteRate, provisionedCapacityMbps);
	}

	public final void updateTask(final Accessor progressSrc, final Accessor maxProgressSrc,
			final Accessor labelSrc, final Accessor tooltipSrc
	) {
		// The tooltip source is bound to the side label first; then the bar's sources are
		// registered for updates and bound directly.
		summaryButtonHolder.bind(tooltipSrc);
		unusedHolder.register(new ChangeNotifier[]{ progressSrc, maxProgressSrc, labelSrc },
				panel, new ProgressBarUpdater(this, progressSrc, maxProgressSrc, labelSrc));
		Binder.bindProgress(progressBar, progressSrc, maxProgressSrc, labelSrc);
	}

	/*
	 * @see unnamed.ComponentSource2#getComponent()
	 */
	public final JComponent getComponent() {
		return panel;
	}

	final void resetProgress() {
		progressBar.setValue(0);
		progressBar.setMaximum(1);
		progressBar.setBackground(panel.getBackground());
		progressBar.setString("- / -");
		statusLabel.setEnabled(false);
	}
}
