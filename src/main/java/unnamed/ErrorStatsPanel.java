/*
 * Builds a chart manager of statistic sections for one radio and puts its component in the centre
 * of a border-layout panel. The constructor adds either three per-path sections or one combined
 * section, then an events section, and finally registers a ChartRefresher with the portal.
 * buildSection gives RSL and BER graphs to every path except protection, and a problem-seconds
 * graph to protection, combined, or any path when the path-error-graph option is on. Number
 * formats and series descriptors are static, so every instance shares them.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.DecimalFormat;

import wmt.common.app.Option;
import wmt.common.app.Options;
import wmt.common.components.DataKey;
import wmt.common.components.DataType;
import wmt.common.components.PathType;
import wmt.common.components.SeriesDescriptor;

public final class ErrorStatsPanel
{

	public ErrorStatsPanel(Portal portal, Radio radio, boolean isAdvancedMode)
	{
		this.radio = radio;
		this.chartManager = new ChartManager(portal, radio);
		
		// Advanced mode adds sections in the order primary, secondary, protection; otherwise one
		// combined section stands for all paths.
		if (isAdvancedMode)
		{
			this.chartManager.addSection(buildSection(PathType.PRIMARY));
			this.chartManager.addSection(buildSection(PathType.SECONDARY));
			this.chartManager.addSection(buildSection(PathType.PROTECTION));
		}
		else
		{
			this.chartManager.addSection(buildSection(PathType.COMBINED));
		}

		// The events section is added after the path sections in both modes and always reads the
		// combined path.
		Section section = new Section();
		Graph graph = new Graph("Events", 1, new BarStyle());
		graph.add(new Dataset(new DataKey(DataType.EVENTS, PathType.COMBINED)));
		graph.add(new LimitLine(this.radio.getLowerLimit(), false, this.radio.getUpperLimit(), null,
				new LimitStyle()));

		graph.addSeries(new SeriesLine(EventType.PRIMARY, EventStyle.PRIMARY, null,
				new LineRenderer(), countFormat));
		graph.addSeries(new SeriesLine(EventType.SECONDARY, EventStyle.SECONDARY,
				null, new LineRenderer(), countFormat));
		graph.add(new Legend());
		section.addGraph(graph);
		this.chartManager.addSection(section);

		
		// Read only after every section has been added.
		this.chartComponent = this.chartManager.getComponent();
		
		this.panel.add(chartComponent, BorderLayout.CENTER);

		// Registered last, once chartManager and chartComponent are set, because the refresher
		// receives this instance.
		portal.register(new ChartRefresher(this, portal));
	}

	private Section buildSection(PathType pathType)
	{
		final DataKey esKey = new DataKey(DataType.ERRORS, pathType);
		final DataKey rslKey = new DataKey(DataType.RSL, pathType);

		final DataKey berKey = new DataKey(DataType.BER, pathType);

		// Title: combined gets null, protection gets "Prot", other paths get the short label on a
		// compact radio and the full label otherwise; for example, PRIMARY on a compact radio uses
		// getShortLabel().
		Section section = new Section(pathType == PathType.COMBINED ? null
				: pathType == PathType.PROTECTION ? "Prot" : (this.radio.isCompact() ? pathType
						.getShortLabel() : pathType.getLabel()));

		// Basic graphs (all except protection).
		if (pathType != PathType.PROTECTION)
		{
			// RSL
			Graph graph = new Graph("RSL", 8, Graph.DEFAULT_STYLE);
			graph.setHeading("RSL");
			// t is true only for combined and primary, and is passed to the limit line together
			// with !isCompact(), so a secondary path or a compact radio gets false.
			boolean t = pathType == PathType.COMBINED || pathType == PathType.PRIMARY;
			//
			// Limit
			graph.add(new Dataset(rslKey));
			// A compact radio gets no limit format; otherwise limits use dBm.
			graph.add(new LimitLine(this.radio.getLowerLimit(), t && !this.radio.isCompact(),
					this.radio.getUpperLimit(), this.radio.isCompact() ? null : dbmFormat, new LimitStyle()));

			SeriesLine rslMin;
			SeriesLine rslMax;
			SeriesLine rslMean;
			// The band runs from the min series to the max series around the mean. Only min and
			// max have aggregators, and the inline assignments keep the three lines for the
			// markers below.
			graph.add(new RangeBand(rslMin = new SeriesLine(rslMinSeries,
					new SeriesData(Handlers.RSL_MIN, rslKey,
							new MinAggregator()), dbmFormat), rslMean = new SeriesLine(
					rslMeanSeries, new SeriesData(Handlers.RSL_MEAN, rslKey), dbmFormat),
					rslMax = new SeriesLine(rslMaxSeries, new SeriesData(Handlers.RSL_MAX, rslKey,
							new MaxAggregator()), dbmFormat)));
			// Markers are added in min, max, mean order, the same order used for BER.
			graph.addSeriesMarker(rslMin);
			graph.addSeriesMarker(rslMax);
			graph.addSeriesMarker(rslMean);
			section.addGraph(graph);

			// BER
			graph = new Graph("BER", 8, null);
			// Unlike RSL, the BER graph has a null style, no dataset and no limit line; its series
			// exist only as markers.
			graph.setHeading("BER");
			graph.addSeriesMarker(new SeriesLine(berMinSeries, new SeriesData(Handlers.BER_MIN, berKey,
					new MinAggregator()), plainRatioFormat));
			graph.addSeriesMarker(new SeriesLine(berMaxSeries, new SeriesData(Handlers.BER_MAX, berKey,
					new MaxAggregator()), plainRatioFormat));
			graph.addSeriesMarker(new SeriesLine(berMeanSeries, new SeriesData(Handlers.BER_MEAN, berKey),
					plainRatioFormat));
			section.addGraph(graph);

		}

		// Problem graphs
		if (pathType == PathType.PROTECTION
				|| pathType == PathType.COMBINED
				|| Options.isEnabled(Option.PATH_ERROR_GRAPHS))
		{
			// Protection and combined always get this graph, while primary and secondary get it
			// only with the option on; with the option off in advanced mode, primary holds only
			// RSL and BER and protection holds only this graph.
			Graph graph = new Graph("Problem Seconds", 4, new BarStyle());
			graph.add(new Dataset(esKey));
			graph.add(new LimitLine(this.radio.getLowerLimit(), false, this.radio.getUpperLimit(), null,
					new LimitStyle()));
			// All four series read different handlers from the same errors key, with ratio values
			// and second-count units.
			graph.add(new SeriesLine(esSeries, new SeriesData(
					Handlers.ERRORED_SECONDS, esKey), ratioFormat, new LineRenderer(),
					secondsFormat));
			graph.add(new SeriesLine(sesSeries, new SeriesData(
					Handlers.SEVERELY_ERRORED_SECONDS, esKey), ratioFormat, new LineRenderer(),
					secondsFormat));
			graph.add(new SeriesLine(unavailSeries,
					new SeriesData(Handlers.UNAVAILABLE_SECONDS, esKey), ratioFormat,
					new LineRenderer(), secondsFormat));
			graph.add(new SeriesLine(frameLossSeries, new SeriesData(Handlers.FRAME_LOSS_SECONDS, esKey), 
					ratioFormat, new LineRenderer(), secondsFormat));
			section.addGraph(graph);

			// Built but not added to the section.
			graph = new Graph("Problem Blocks", 4, new BarStyle());
			graph.add(new SeriesLine(erroredBlocksSeries, new SeriesData(
					Handlers.ERRORED_BLOCKS, esKey), ratioFormat));
			graph.add(new SeriesLine(bbeSeries, new SeriesData(
					Handlers.BACKGROUND_BLOCK_ERRORS, esKey), ratioFormat));
		}
		
		return section;
	}

	public final ChartComponent getChart()
	{
		return this.chartComponent;
	}

	public final ChartManager getChartManager()
	{
		return this.chartManager;
	}

	private final Panel panel = new Panel(new BorderLayout());
	/**
	 * Package-private and assigned once in the constructor; getChart returns it.
	 */
	ChartComponent chartComponent;
	private ChartManager chartManager;
	private Radio radio;

	private static final SeriesDescriptor esSeries = new SeriesDescriptor(
			"Errored Seconds (ES)", new Color(7633706));
	private static final SeriesDescriptor sesSeries = new SeriesDescriptor(
			"Severely Errored Seconds (SES)", new Color(15666437));
	private static final SeriesDescriptor unavailSeries = new SeriesDescriptor("Unavailable Seconds", new Color(
			10833583));
	private static final SeriesDescriptor frameLossSeries = new SeriesDescriptor("Frame Loss Seconds", new Color(268166));
	private static final SeriesDescriptor erroredBlocksSeries = new SeriesDescriptor("Errored Blocks", new Color(7633706));
	private static final SeriesDescriptor bbeSeries = new SeriesDescriptor(
			"Background Block Errors (BBE)", new Color(15666437));

	/**
	 * "#,##0" groups thousands with no decimals, so 12345 prints as "12,345"; the three decimal
	 * formats differ only in unit label.
	 */
	private static UnitFormat countFormat = new UnitFormat(
			new DecimalFormat("#,##0"), "");
	private static UnitFormat secondsFormat = new UnitFormat(
			new DecimalFormat("#,##0"), "Seconds");
	private static UnitFormat dbmFormat = new UnitFormat(
			new DecimalFormat("#,##0"), "dBm");
	/**
	 * Differs from plainRatioFormat only in its "Ratio" unit label.
	 */
	private static UnitFormat ratioFormat = new UnitFormat(new ScientificFormat(
			"0.00E0", 1e-13), "Ratio");
	private static UnitFormat plainRatioFormat = new UnitFormat(new ScientificFormat(
			"0.00E0", 1e-13), "");

	private static final SeriesDescriptor rslMinSeries;
	private static final SeriesDescriptor rslMaxSeries;
	private static final SeriesDescriptor rslMeanSeries;
	private static final SeriesDescriptor berMinSeries;
	private static final SeriesDescriptor berMaxSeries;
	private static final SeriesDescriptor berMeanSeries;

	/**
	 * The min and max descriptors get no colour argument, while the mean descriptors do.
	 */
	static
	{
		new UnitFormat(new DecimalFormat("0.00E0"), "");
		rslMinSeries = new SeriesDescriptor("RSL min");
		rslMaxSeries = new SeriesDescriptor("RSL max");
		rslMeanSeries = new SeriesDescriptor("RSL mean", new Color(1341765));
		berMinSeries = new SeriesDescriptor("BER min");
		berMaxSeries = new SeriesDescriptor("BER max");
		berMeanSeries = new SeriesDescriptor("BER mean", new Color(9319936));
	}

}
