/*
 * Assembles a three-section history chart and hands it to a ChartBuilder, whose built
 * TimeRangePanel is the view and which also serves as the summary report. The constructor fills
 * each Section with the calendar axis, a ThresholdRow and its ComponentGroups, puts the sections
 * into one SectionGroup, builds, then binds the source to the panel. Measure reads one period
 * property per item for the RSL and seconds rows, while the events rows take their items from the
 * CalendarModel.
 */
package unnamed;

import java.awt.Color;
import java.text.DecimalFormat;

import wmt.common.components.ItemComponent;
import wmt.common.components.LineStyle;
import wmt.common.components.PeriodDataDesc;
import wmt.common.components.PeriodMeasure;
import wmt.common.components.SwitchRole;

/**
 * One chart of a radio history view, built as the Ethernet statistics chart is: a row a section,
 * the received signal level (min and max), the G.826 problem seconds and the events of each
 * period, following the source's range; the same sections are its summary report.
 */
public final class Series
{
    /**
     * Shared by every chart: each ThresholdRow and the CalendarModel of every Series use this one
     * converter.
     */
    private static final CalendarProvider calendars = new CalendarConverter();
    private static final LineStyle rslMinStyle = new LineStyle("RSL min", new Color(1341765));
    private static final LineStyle rslMaxStyle = new LineStyle("RSL max", new Color(9319936));
    private static final LineStyle esStyle = new LineStyle("Errored Seconds (ES)", new Color(7633706));
    private static final LineStyle sesStyle = new LineStyle("Severely Errored Seconds (SES)", new Color(15666437));
    private static final LineStyle unavailableStyle = new LineStyle("Unavailable Seconds", new Color(10833583));
    private static final LineStyle frameLossStyle = new LineStyle("Frame Loss Seconds", new Color(268166));
    private static final LineStyle eventsStyle = new LineStyle(Localizer.getString("COMMON_EVENTS"), new Color(15666437));
    private static final LineStyle changesStyle = new LineStyle(Localizer.getString("COMMON_CONFIG_CHANGES"), new Color(9207737));
    /**
     * The pattern gives grouping and one decimal, so -72.46 shows as -72.5; the RSL rows and their
     * threshold row share this formatter.
     */
    private static final UnitFormatter dbmFormatter = new UnitFormatter(new DecimalFormat("#,##0.0"), "dBm");
    /**
     * Whole numbers with grouping, so 86400 becomes 86,400; countFormatter uses the same pattern
     * with an empty unit.
     */
    private static final UnitFormatter secondsFormatter = new UnitFormatter(new DecimalFormat("#,##0"), "Seconds");
    private static final UnitFormatter countFormatter = new UnitFormatter(new DecimalFormat("#,##0"), "");

    final TimeRangePanel intervalModel;
    private final ChartBuilder builder;

    public Series(ItemSource source, StatusFlags flags, boolean border)
    {
        // One calendar model per chart: its axis is set on all three sections, and its mask and
        // flag items feed the events rows.
        CalendarModel calendar = new CalendarModel(calendars);
        builder = new ChartBuilder(source, flags);

        // The three section values 0.4, 0.4 and 0.2 add up to 1.
        Section rsl = new Section("RSL", 0.4, Section.DEFAULT_FORMATTER);
        rsl.setValue(calendar.getAxis());
        // Only the RSL threshold row passes !flags.isLocked(); the seconds and events rows pass
        // false here.
        rsl.setValue(new ThresholdRow(flags.getDescriptor(), !flags.isLocked(), flags.getTimeout(), dbmFormatter, calendars));
        rsl.addItem(new ComponentGroup(rslMinStyle, new Measure(PeriodMeasure.RSL_MIN), dbmFormatter));
        rsl.addItem(new ComponentGroup(rslMaxStyle, new Measure(PeriodMeasure.RSL_MAX), dbmFormatter));

        Section seconds = new Section("Problem Seconds", 0.4, Section.DEFAULT_FORMATTER);
        seconds.setValue(calendar.getAxis());
        seconds.setValue(new ThresholdRow(flags.getDescriptor(), false, flags.getTimeout(), secondsFormatter, calendars));
        seconds.addItem(new ComponentGroup(unavailableStyle, new Measure(PeriodMeasure.UNAVAILABLE_SECONDS), secondsFormatter));
        seconds.addItem(new ComponentGroup(esStyle, new Measure(PeriodMeasure.ERRORED_SECONDS), secondsFormatter));
        seconds.addItem(new ComponentGroup(sesStyle, new Measure(PeriodMeasure.SEVERELY_ERRORED_SECONDS), secondsFormatter));
        seconds.addItem(new ComponentGroup(frameLossStyle, new Measure(PeriodMeasure.FRAME_LOSS_SECONDS), secondsFormatter));

        Section events = new Section(Localizer.getString("COMMON_EVENTS"), 0.2, new PanelRegistry());
        events.setValue(calendar.getAxis());
        // Unlike the other two threshold rows, the events row gets no formatter.
        events.setValue(new ThresholdRow(flags.getDescriptor(), false, flags.getTimeout(), null, calendars));
        events.addItem(new ComponentGroup(eventsStyle, calendar.getMaskItem(), countFormatter));
        events.addItem(new ComponentGroup(changesStyle, calendar.getFlagItem(), countFormatter));

        SectionGroup group = new SectionGroup();
        group.addItem(rsl);
        group.addItem(seconds);
        group.addItem(events);
        builder.addGroup(group);

        // build is called only once the group and its three sections are complete.
        intervalModel = builder.build();
        if (!border)
        {
            intervalModel.setBorder(null);
        }
        // Binding comes last, after the panel exists and its border is settled; the PublishAction
        // gets this Series and the same source.
        new Binder2().bind(source, intervalModel, new PublishAction(this, source));
    }

    public TimeRangePanel getRangePanel()
    {
        return intervalModel;
    }

    /** The summary report of the chart's sections. */
    public ReportModel getStatistics()
    {
        // Returns the builder itself as the ReportModel, so the report covers the same sections as
        // the chart.
        return builder;
    }

    /** A measure of each period, NaN for a period without it. */
    private static final class Measure implements Evaluator2
    {
        private final PeriodDataDesc key;

        Measure(PeriodMeasure measure)
        {
            key = new PeriodDataDesc(measure, SwitchRole.NONE);
        }

        public double evaluate(ItemSource source, int index)
        {
            // Each item is cast to ItemComponent; a missing property is null and reads as NaN,
            // while an Integer 12 reads as 12.0.
            Number value = (Number) ((ItemComponent) source.getItem(index)).getProperty(key);
            return value == null ? Double.NaN : value.doubleValue();
        }

        public Integrator getIntegrator()
        {
            // Each call hands out a new RangeSummer, so callers share no summing state.
            return new RangeSummer();
        }
    }
}
