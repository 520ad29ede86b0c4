/*
 * Builds an Ethernet port statistics chart as a TimeRangePanel. The constructor adds a receive
 * group and a transmit group, each with throughput, discards and errors sections, plus an events
 * group when getMaskItem returns non-null. Each section is filled with ComponentGroup rows that
 * pair a shared static LineStyle and one or more UnitFormatters with an item from the
 * ConfigProvider. After build, it sets the panel's range from the ItemSource and binds update
 * tasks to the trunk model's third accessor and to the item source.
 */
package unnamed;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import wmt.common.components.LineStyle;

public final class EthernetStatsView {

    /**
     * Shared by the receive and transmit throughput rows; its label and color are set once in the
     * static block.
     */
    private static LineStyle throughputStyle;

    private static LineStyle unicastStyle;

    private static LineStyle multicastStyle;

    private static LineStyle broadcastStyle;

    private static LineStyle discardsStyle;

    private static LineStyle errorsStyle;

    private static LineStyle eventsStyle;

    private static LineStyle configChangesStyle;

    /**
     * These final styles get only a label indented with three spaces and no color, and are
     * attached beneath an errors row with appendItem.
     */
    private static final LineStyle fragmentsStyle;

    private static final LineStyle jabbersStyle;

    private static final LineStyle undersizeStyle;

    private static final LineStyle alignmentStyle;

    private static final LineStyle fcsStyle;

    private static final LineStyle longFramesStyle;

    private static final LineStyle collisionsStyle;

    /**
     * Grouping with two decimals: 1234.5 formats as 1,234.50. Used for Mbps values.
     */
    private static NumberFormat twoDecimalFormat;

    private static NumberFormat wholeNumberFormat;

    /**
     * Grouping with no decimals: 1234.6 formats as 1,235. Backs the megabyte, frame, count and
     * percent formatters.
     */
    private static DecimalFormat integerFormat;

    private static UnitFormatter mbpsFormatter;

    private static UnitFormatter megabytesFormatter;

    private static UnitFormatter fpsFormatter;

    private static UnitFormatter framesFormatter;

    private static UnitFormatter countFormatter;

    private static UnitFormatter percentFormatter;

    static {
        // these styles are created but not kept
        new LineStyle(Localizer.getString("COMMON_TX") + " " + Localizer.getString("ETH_THROUGHPUT"), new Color(1341765));
        new LineStyle(Localizer.getString("COMMON_TX") + " " + Localizer.getString("ETH_UNI"), new Color(9319936));
        new LineStyle(Localizer.getString("COMMON_TX") + " " + Localizer.getString("ETH_MULTI"), new Color(10833583));
        new LineStyle(Localizer.getString("COMMON_TX") + " " + Localizer.getString("ETH_BROAD"), new Color(268166));
        new LineStyle(Localizer.getString("COMMON_TX") + " " + Localizer.getString("COMMON_ERRORS"), new Color(15666437));
        throughputStyle = new LineStyle(Localizer.getString("ETH_THROUGHPUT"), new Color(1341765));
        unicastStyle = new LineStyle(Localizer.getString("ETH_UNI"), new Color(9319936));
        multicastStyle = new LineStyle(Localizer.getString("ETH_MULTI"), new Color(10833583));
        broadcastStyle = new LineStyle(Localizer.getString("ETH_BROAD"), new Color(268166));
        discardsStyle = new LineStyle(Localizer.getString("ETH_DISCARDS"), new Color(7633706));

        errorsStyle = new LineStyle(Localizer.getString("COMMON_ERRORS"), new Color(15666437));
        eventsStyle = new LineStyle(Localizer.getString("COMMON_EVENTS"), new Color(15666437));

        configChangesStyle = new LineStyle(Localizer.getString("COMMON_CONFIG_CHANGES"), new Color(9207737));

        fragmentsStyle = new LineStyle("   " + Localizer.getString("ETH_FRAGS"));
        jabbersStyle = new LineStyle("   " + Localizer.getString("ETH_JABBERS"));

        undersizeStyle = new LineStyle("   " + Localizer.getString("ETH_UNDER"));

        alignmentStyle = new LineStyle("   " + Localizer.getString("ETH_ALIGN"));
        fcsStyle = new LineStyle("   " + Localizer.getString("ETH_FCS"));
        longFramesStyle = new LineStyle("   " + Localizer.getString("ETH_LONG_FRAMES"));

        new LineStyle("   " + Localizer.getString("ETH_PAUSE"));
        collisionsStyle = new LineStyle("   " + Localizer.getString("ETH_COLLISSIONS"));

        twoDecimalFormat = new DecimalFormat("#,##0.00");
        wholeNumberFormat = new WholeNumberFormat();
        integerFormat = new DecimalFormat("#,##0");
        // Mbps and megabyte formatters share the factor 1000.0, while the percent formatter uses
        // 0.01; the two-argument forms take no factor.
        mbpsFormatter = new UnitFormatter(twoDecimalFormat, 1000.0, Localizer.getString("ETH_MBPS"));
        megabytesFormatter = new UnitFormatter(integerFormat, 1000.0, Localizer.getString("ETH_MB_PREFIX"));
        fpsFormatter = new UnitFormatter(wholeNumberFormat, Localizer.getString("ETH_FPS"));
        framesFormatter = new UnitFormatter(integerFormat, Localizer.getString("ETH_FRAMES"));

        // The empty unit label makes event counts show the bare number.
        countFormatter = new UnitFormatter(integerFormat, "");
        percentFormatter = new UnitFormatter(integerFormat, 0.01, "%");
    }

    /**
     * Assigned once from builder.build(), and only after every group has been added.
     */
    final TimeRangePanel panel;

    private final ChartBuilder builder;

    /**
     * Each axes field is taken with getQuantity from its section right after that section's rows
     * are added. The fields are package-visible, so other classes in the package can read them.
     */
    ChartAxes rxThroughputAxes;

    ChartAxes rxDiscardsAxes;

    ChartAxes txThroughputAxes;

    ChartAxes txDiscardsAxes;

    private final ConfigProvider settings;

    private final ChartStyle style;

    private final StatusFlags flags;

    /**
     * Weight passed to the errors and events sections: 0.12 when the flags report locked,
     * otherwise 0.06. Throughput sections use 0.65 and discards sections use 0.3.
     */
    private final double smallSectionWeight;

    public EthernetStatsView(ItemSource itemSource, TrunkModel imInfo,
                             ConfigProvider panelSettings, StatusFlags statusFlags) {
        settings = panelSettings;
        flags = statusFlags;
        // The descriptor from the status flags is the ChartStyle handed to every ThresholdRow.
        style = statusFlags.getDescriptor();
        if (statusFlags.isLocked()) {
            smallSectionWeight = 0.12;
        } else {
            smallSectionWeight = 0.06;
        }

        // Groups are added to the builder in this order: receive, transmit, then events if
        // present.
        builder = new ChartBuilder(itemSource, statusFlags);

        // ingress throughput
        Section th = new Section(Localizer.getString("ETH_UTILIZATION"), 0.65,
                                 Section.DEFAULT_FORMATTER);
        // setValue is called twice per section, first with the shared axis from the settings and
        // then with a ThresholdRow.
        th.setValue(panelSettings.getAxis());
        // Only this receive throughput row passes true for the ThresholdRow flag, and only when
        // unlocked; every other section passes false. When the flags are locked, the formatter
        // argument is null.
        th.setValue(new ThresholdRow(style, !statusFlags.isLocked(),
                                   statusFlags.getTimeout(),
                                   statusFlags.isLocked() ? null : mbpsFormatter,
                                   panelSettings.getOwner()));

        // Pairs the channel item, formatted in Mbps, with the step item formatted as megabytes.
        th.addItem(new ComponentGroup(throughputStyle, panelSettings.getChannelItem(),
                                             mbpsFormatter, panelSettings.getStepItem(), megabytesFormatter));
        rxThroughputAxes = th.getQuantity();

        // ingress discards
        Section in = new Section(Localizer.getString("ETH_TYPE_DISCARS"), 0.3,
                                 Section.DEFAULT_FORMATTER);
        in.setValue(panelSettings.getAxis());
        in.setValue(new ThresholdRow(style, false,
                                   statusFlags.getTimeout(),
                                   statusFlags.isLocked() ? null : fpsFormatter,
                                   panelSettings.getOwner()));

        // The unicast row reads getMulticastItem, multicast reads getCapacityItem, broadcast reads
        // getPortItem and discards reads getNameItem. Only the first three add percentFormatter as
        // a third formatter.
        in.addItem(new ComponentGroup(unicastStyle, panelSettings.getMulticastItem(),
                                             fpsFormatter, panelSettings.getStepItem(), framesFormatter, percentFormatter));
        in.addItem(new ComponentGroup(multicastStyle, panelSettings.getCapacityItem(),
                                             fpsFormatter, panelSettings.getStepItem(), framesFormatter, percentFormatter));
        in.addItem(new ComponentGroup(broadcastStyle, panelSettings.getPortItem(),
                                             fpsFormatter, panelSettings.getStepItem(), framesFormatter, percentFormatter));
        in.addItem(new ComponentGroup(discardsStyle, panelSettings.getNameItem(),
                                             fpsFormatter, panelSettings.getStepItem(), framesFormatter));
        rxDiscardsAxes = in.getQuantity();

        // ingress errors
        Section ie = new Section(Localizer.getString("COMMON_ERRORS"), smallSectionWeight, new PanelRegistry());
        ie.setValue(panelSettings.getAxis());
        // Errors threshold rows get a null formatter whatever the lock state.
        ie.setValue(new ThresholdRow(style, false,
                                   statusFlags.getTimeout(), null, panelSettings.getOwner()));

        // The top errors row is added with addItem. The six detail rows after it use appendItem
        // with the indented styles, a null rate formatter and only framesFormatter.
        ie.addItem(new ComponentGroup(errorsStyle, panelSettings.getTypeItem(),
                                             null, panelSettings.getStepItem(), framesFormatter));
        ie.appendItem(new ComponentGroup(fragmentsStyle, panelSettings.getStateItem(),
                                                   null, panelSettings.getStepItem(), framesFormatter));
        ie.appendItem(new ComponentGroup(jabbersStyle, panelSettings.getLimitItem(),
                                                   null, panelSettings.getStepItem(), framesFormatter));
        ie.appendItem(new ComponentGroup(undersizeStyle, panelSettings.getRateItem(),
                                                   null, panelSettings.getStepItem(), framesFormatter));
        ie.appendItem(new ComponentGroup(alignmentStyle, panelSettings.getDelayItem(),
                                                   null, panelSettings.getStepItem(), framesFormatter));
        ie.appendItem(new ComponentGroup(fcsStyle, panelSettings.getLevelItem(),
                                                   null, panelSettings.getStepItem(), framesFormatter));
        ie.appendItem(new ComponentGroup(longFramesStyle, panelSettings.getGainItem(),
                                                   null, panelSettings.getStepItem(), framesFormatter));

        // The receive group holds throughput, discards and errors, in that order, under the
        // localized COMMON_RX title.
        SectionGroup gx = new SectionGroup(Localizer.getString("COMMON_RX"));
        gx.addItem(th);
        gx.addItem(in);
        gx.addItem(ie);
        builder.addGroup(gx);

        // egress throughput
        Section eh = new Section(Localizer.getString("ETH_UTILIZATION"), 0.65,
                                 Section.DEFAULT_FORMATTER);
        eh.setValue(panelSettings.getAxis());
        eh.setValue(new ThresholdRow(style, false,
                                   statusFlags.getTimeout(),
                                   statusFlags.isLocked() ? null : mbpsFormatter,
                                   panelSettings.getOwner()));

        // Transmit throughput reads getRenderedItem in place of getChannelItem, with the same
        // formatters.
        eh.addItem(new ComponentGroup(throughputStyle, panelSettings.getRenderedItem(),
                                             mbpsFormatter, panelSettings.getStepItem(), megabytesFormatter));
        txThroughputAxes = eh.getQuantity();

        // egress discards
        Section ed = new Section(Localizer.getString("ETH_TYPE_DISCARS"), 0.3,
                                 Section.DEFAULT_FORMATTER);
        ed.setValue(panelSettings.getAxis());
        ed.setValue(new ThresholdRow(style, false,
                                   statusFlags.getTimeout(),
                                   statusFlags.isLocked() ? null : fpsFormatter,
                                   panelSettings.getOwner()));
        ed.addItem(new ComponentGroup(unicastStyle, panelSettings.getTxUnicastItem(),
                                             fpsFormatter, panelSettings.getStepItem(), framesFormatter, percentFormatter));
        ed.addItem(new ComponentGroup(multicastStyle, panelSettings.getCountItem(),
                                             fpsFormatter, panelSettings.getStepItem(), framesFormatter, percentFormatter));
        ed.addItem(new ComponentGroup(broadcastStyle, panelSettings.getRangeItem(),
                                             fpsFormatter, panelSettings.getStepItem(), framesFormatter, percentFormatter));
        // The transmit discards row is optional: when getTxDiscardsItem returns null, the section
        // has only the unicast, multicast and broadcast rows.
        if (panelSettings.getTxDiscardsItem() != null) {
            ed.addItem(new ComponentGroup(discardsStyle, panelSettings.getTxDiscardsItem(), fpsFormatter, panelSettings.getStepItem(), framesFormatter));
        }

        txDiscardsAxes = ed.getQuantity();

        // egress errors
        Section ee = new Section(Localizer.getString("COMMON_ERRORS"), smallSectionWeight, new PanelRegistry());
        ee.setValue(panelSettings.getAxis());
        ee.setValue(new ThresholdRow(style, false,
                                   statusFlags.getTimeout(), null, panelSettings.getOwner()));

        // Transmit errors have one appended detail row, collisions, against six for receive.
        ee.addItem(new ComponentGroup(errorsStyle, panelSettings.getTotalItem(),
                                             null, panelSettings.getStepItem(), framesFormatter));
        ee.appendItem(new ComponentGroup(collisionsStyle, panelSettings.getMarginItem(),
                                                    null, panelSettings.getStepItem(), framesFormatter));

        SectionGroup gy = new SectionGroup(Localizer.getString("COMMON_TX"));
        gy.addItem(eh);
        gy.addItem(ed);
        gy.addItem(ee);
        builder.addGroup(gy);

        // events section, only when events are available
        SectionGroup eventsGroup;
        // A null mask item means no events section, so eventsGroup stays null and is never handed
        // to the builder.
        Evaluator2 state = panelSettings.getMaskItem();
        if (state != null) {
            Section ge = new Section(Localizer.getString("COMMON_EVENTS"), smallSectionWeight, new PanelRegistry());
            ge.setValue(panelSettings.getAxis());
            ge.setValue(new ThresholdRow(style, false,
                                       statusFlags.getTimeout(), null, panelSettings.getOwner()));

            // Events rows go through applyFormat rather than addItem and are formatted with
            // countFormatter. An EmptyRowRenderer is set after both rows.
            ge.applyFormat(new ComponentGroup(eventsStyle, state, null, panelSettings.getStepItem(), countFormatter));
            ge.applyFormat(new ComponentGroup(configChangesStyle, panelSettings.getFlagItem(),
                                                         null, panelSettings.getStepItem(), countFormatter));

            ge.setValue(new EmptyRowRenderer());

            // Built with the no-argument SectionGroup constructor, unlike the titled receive and
            // transmit groups.
            SectionGroup gz = new SectionGroup();
            gz.addItem(ge);
            eventsGroup = gz;
        } else {
            eventsGroup = null;
        }
        if (eventsGroup != null) {
            builder.addGroup(eventsGroup);
        }

        // build chart
        panel = builder.build();
        // The range is built from the item source's selected index and its count.
        panel.setRange(new Interval(itemSource.getSelectedIndex(), itemSource.getCount()));

        PortChartTitle roleModel = new PortChartTitle(imInfo);
        // Adds the renderer of a PortChartTitle built from the trunk model.
        panel.addRenderer(roleModel.getRenderer());

        Accessor third = imInfo.getThird();
        // Each Binder2 links a source to the panel with a task that receives this view. Here the
        // trunk model's third accessor drives PowerLevelUpdateTask, and below the item source
        // drives StateUpdateTask. Both bindings are made after panel is assigned.
        new Binder2().bind(third, panel, new PowerLevelUpdateTask(this, third));

        new Binder2().bind(itemSource, panel, new StateUpdateTask(this, itemSource));
    }

    public final TimeRangePanel getPanel() {
        return panel;
    }

    /** Another name the callers use for getPanel. */
    public final TimeRangePanel getRoot() {
        return panel;
    }

    /**
     * Returns the builder that produced panel; all groups were added to it before build.
     */
    public final ChartBuilder getBuilder() {
        return builder;
    }

}
