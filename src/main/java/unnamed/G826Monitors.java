package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.app.AppOption;
import wmt.common.app.ResourceType;

/**
 * Provides the G826 monitor display: one group for the channel source itself, then one group for
 * each of its children.
 */
public final class G826Monitors implements MonitorProvider {

    private final ChannelNode channelSource;
    private final ValueStore settings;
    private final CellCache cellCache;
    private final int pageSize;

    private static final Accessor nullValue = new ConstantValue(null);
    private static CellFactory valueFactory = new CellFactory();
    private static CellFactory cellFactory = new CellFactory();

    public G826Monitors(int pageSize, ChannelNode channelSource, ValueStore settings) {
        this.pageSize = 1;
        this.settings = settings;
        this.channelSource = channelSource;
        cellCache = new CellCache(settings);
    }

    public final String getTitle() {
        return Messages.get("COMMON_G826");
    }

    public final String getDescription() {
        return Messages.get("COMMON_G826") + " " + Messages.get("COMMON_MONITORS");
    }

    public final boolean hasSummary() {
        return true;
    }

    public final int getPriority() {
        return 0;
    }

    /**
     * The source's group is always built as a summary. Child groups are summaries only while
     * CHILD_SUMMARY is enabled. Groups follow the order getChildren returns.
     */
    public final DisplayItem[] createDisplayItems(VersionSelectors horizons) {
        List list = new ArrayList();
        list.add(buildGroup(channelSource, true, false, horizons));
        ChannelNode[] children = channelSource.getChildren();
        int i = children.length;
        for (int j = 0; j < i; j++)
            list.add(buildGroup(children[j], ResourceType.getFlag(AppOption.CHILD_SUMMARY), true, horizons));

        return (DisplayItem[]) list.toArray(new DisplayItem[0]);
    } 

    /**
     * Builds one group of eleven rows. When displayAsSummary is false, every row stays bound to
     * the null constant and the rows use the detail selector.
     */
    private DisplayGroup buildGroup(
            ChannelNode boundary,
            boolean displayAsSummary,
            boolean displayAsCurrent,
            VersionSelectors horizons) {
        CommandGroup commandgroup = new CommandGroup();
        commandgroup.addChild(createThreshold(settings, boundary));
        DisplayGroup displaygroup = null;
        displaygroup = new DisplayGroup(new GroupTitle(pageSize, Messages.get("COMMON_G826")), boundary.getName(), commandgroup);
        // Selector choice: not a summary uses detail, a summary that is current uses current, and
        // any other summary uses summary.
        VersionSelector versionSelector;
        if (!displayAsSummary)
            versionSelector = horizons.getDetail();
        else
        if (displayAsCurrent)
            versionSelector = horizons.getCurrent();
        else
            versionSelector = horizons.getSummary();
        // Every row starts as the null constant, so the eleven rows are added the same way in both
        // modes.
        Accessor elapsed = nullValue;
        Accessor value = nullValue;
        Accessor cell = nullValue;
        Accessor es = nullValue;
        Accessor esr = nullValue;
        Accessor ses = nullValue;
        Accessor sesr = nullValue;
        Accessor eb = nullValue;
        Accessor bbe = nullValue;
        Accessor bber = nullValue;
        Accessor cell9 = nullValue;
        if (displayAsSummary) {
            value = createCell(settings, boundary, 28);
            cell = createCell(settings, boundary, 32);
            // elapsed is the sum of the cells read with opcodes 28 and 32.
            elapsed = new Expression(value, new AddOperator(), cell);
            es = createCell(settings, boundary, 4);
            // Both ratios divide by the opcode 28 cell, not by elapsed.
            esr = new Expression(es, new DivideOperator(), value);
            ses = createCell(settings, boundary, 12);
            sesr = new Expression(ses, new DivideOperator(), value);
            bbe = createCell(settings, boundary, 20);
            // The bber divisor is the opcode 47 count scaled with 100 and then multiplied by
            // elapsed.
            Accessor lhsrdiv = new Expression(createCountCell(settings, boundary, 47), new ScaleOperator(), new ConstantValue(100));
            lhsrdiv = new Expression(lhsrdiv, new MultiplyOperator(), elapsed);
            bber = new Expression(bbe, new DivideOperator(), lhsrdiv);
            Parameter maxVal = Parameters.FRAME_LOSS;
            // The frame loss cell gets its own cached limit, looked up with the range 1 to 500 and
            // kept apart from the group's threshold.
            CachedValue limit = createLimit(boundary, settings.lookup(ValueKey.of(boundary.getAddress(), maxVal, 1, 500)));
            cell9 = valueFactory.create(boundary, maxVal, limit);
            eb = createCell(settings, boundary, 0);
        }
        // These calls fix the row order shown in the group.
        displaygroup.addRow(new ColumnHeader(Messages.get("COMMON_ELAPSED_SECONDS"), Formats.getInstance().getCountFormat()), elapsed, versionSelector); 
        displaygroup.addRow(new ColumnHeader(Messages.get("G826_AS"), Formats.getInstance().getCountFormat()), value, versionSelector);
        displaygroup.addRow(new ColumnHeader(Messages.get("G826_US"), Formats.getInstance().getCountFormat()), cell, versionSelector);
        displaygroup.addRow(new ColumnHeader(Messages.get("G826_ES"), Formats.getInstance().getCountFormat()), es, versionSelector);
        displaygroup.addRow(new ColumnHeader(Messages.get("G826_ESR"), Formats.getInstance().getRatioFormat()), esr, versionSelector);
        displaygroup.addRow(new ColumnHeader(Messages.get("G826_SES"), Formats.getInstance().getCountFormat()), ses, versionSelector);
        displaygroup.addRow(new ColumnHeader(Messages.get("G826_SESR"), Formats.getInstance().getRatioFormat()), sesr, versionSelector);
        displaygroup.addRow(new ColumnHeader(Messages.get("G826_EB"), Formats.getInstance().getCountFormat()), eb, versionSelector);
        displaygroup.addRow(new ColumnHeader(Messages.get("G826_BBE"), Formats.getInstance().getCountFormat()), bbe, versionSelector);
        displaygroup.addRow(new ColumnHeader(Messages.get("G826_BBER"), Formats.getInstance().getRatioFormat()), bber, versionSelector);
        displaygroup.addRow(new ColumnHeader(Messages.get("PERF_FRAME_LOSS"), Formats.getInstance().getCountFormat()), cell9, versionSelector);
        return displaygroup;
    } 

    private WordValue createCountCell(ValueStore settings, ChannelNode boundary, int opcode) {
        return new WordValue(createThreshold(settings, boundary), opcode, 4);
    } 

    /**
     * Each call builds a fresh lookup key with the range 1 to 500 and wraps the result in a new
     * cached value.
     */
    private Accessor createThreshold(ValueStore settings, ChannelNode boundary) {
        Parameter maxVal = Parameters.G826_COUNTERS;
        int min = 1;
        int spimax = 500;
        return createLimit(boundary, settings.lookup(ValueKey.of(boundary.getAddress(), maxVal, min, spimax)));
    } 

    /**
     * Cached values are held in cellCache under the boundary's address.
     */
    private CachedValue createLimit(ChannelNode boundary, Accessor limitCell) {
        return new CachedValue(boundary.getAddress(), cellCache, limitCell);
    } 

    /**
     * The opcode is used both as the cell's key and as the count cell's opcode.
     */
    private MonitorCell createCell(ValueStore settings, ChannelNode boundary, int opcode) {
        return cellFactory.create(boundary, Numbers.valueOf(opcode), createCountCell(settings, boundary, opcode));
    } 
}
