/*
 * Builds the read-only G826 monitor panels. getItems makes one display group for the channel node
 * and one for each child node, and every group has the same eleven rows. Raw counters come from
 * createThreshold, which looks up the G826_COUNTERS column through settings and wraps the result
 * in a CachedValue that shares this instance's cellCache. createCountCell and createCell build
 * ByteSliceValue cells from that data by opcode, and derived rows are CompositeValue chains over
 * those cells. Groups built without the summary flag bind every row to a value-less accessor.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.List;

import wmt.common.app.PreferenceKey;
import wmt.common.app.ResourceType;

public final class G826Monitors implements Descriptor {

    private final HierarchyNode channelSource;
    private final Owner settings;
    /**
     * One cache per descriptor, shared by every CachedValue this instance creates, for the channel
     * and all child nodes alike.
     */
    private final CellCache cellCache;
    private final int pageSize;

    private static final Accessor nullValue = new ConstantValue(null);
    /**
     * Static, so the same factories serve every G826Monitors instance.
     */
    private static CellFactory valueFactory = new CellFactory();
    private static CellFactory cellFactory = new CellFactory();
    /**
     * COUNT groups thousands, so 12345 shows as 12,345. RATIO keeps six decimals, so 0.02 shows as
     * 0.020000.
     */
    private static final Format COUNT = new DecimalFormat("#,##0"), RATIO = new DecimalFormat("0.000000");

    public G826Monitors(int pageSize, HierarchyNode channelSource, Owner settings) {
        this.pageSize = pageSize;
        this.settings = settings;
        this.channelSource = channelSource;
        cellCache = new CellCache(settings);
    }

    public final String getLabel() {
        return Localizer.get("COMMON_G826");
    }

    public final String getHelp() {
        return Localizer.get("COMMON_G826") + " " + Localizer.get("COMMON_MONITORS");
    }

    public final boolean isReadOnly() {
        return true;
    }

    public final int getPriority() {
        return 0;
    }

    public final DataSource[] getItems(PanelSwitcher horizons) {
        List list = new ArrayList();
        // The channel node is always a summary and goes on the tertiary panel.
        list.add(buildGroup(channelSource, true, false, horizons));
        HierarchyNode[] children = channelSource.getChildren();
        int i = children.length;
        // A child becomes a summary only when advancedDiagnosticsMode is set, and then goes on the
        // secondary panel. Otherwise it goes on the default panel with every row empty.
        for (int j = 0; j < i; j++)
            list.add(buildGroup(children[j], ResourceType.getFlag(PreferenceKey.advancedDiagnosticsMode), true, horizons));

        return (DataSource[]) list.toArray(new DataSource[0]);
    } 

    private ComponentRegistry buildGroup(
            HierarchyNode boundary,
            boolean displayAsSummary,
            boolean displayAsCurrent,
            PanelSwitcher horizons) {
        CommandGroup commandgroup = new CommandGroup();
        // The command group gets its own threshold accessor, a lookup separate from those made for
        // the cells below.
        commandgroup.addChild(createThreshold(settings, boundary));
        ComponentRegistry displaygroup = null;
        displaygroup = new ComponentRegistry(new Label(pageSize, Localizer.get("COMMON_G826")), boundary.getLabel(), commandgroup);
        ColoredLabelSource versionSelector;
        // Not a summary goes to the default panel; a summary that is current goes to the secondary
        // panel; a summary only goes to the tertiary panel.
        if (!displayAsSummary)
            versionSelector = horizons.getDefaultPanel();
        else
        if (displayAsCurrent)
            versionSelector = horizons.getSecondaryPanel();
        else
            versionSelector = horizons.getTertiaryPanel();
        // Every row starts on the shared null ConstantValue, so a non-summary group still adds all
        // eleven rows, just without values.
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
        Accessor frameLoss = nullValue;
        if (displayAsSummary) {
            value = createCell(settings, boundary, 28);
            cell = createCell(settings, boundary, 32);
            // Elapsed combines the opcode-28 and opcode-32 cells through SumFunction2.
            elapsed = new CompositeValue(value, new SumFunction2(), cell);
            es = createCell(settings, boundary, 4);
            // ESR and SESR divide their counts by the opcode-28 cell.
            esr = new CompositeValue(es, new DivideOperation(), value);
            ses = createCell(settings, boundary, 12);
            sesr = new CompositeValue(ses, new DivideOperation(), value);
            bbe = createCell(settings, boundary, 20);
            // The BBER denominator is the opcode-47 count divided by 100, then multiplied by
            // elapsed. With 2000 and 900 this gives 20 × 900 = 18000, so a BBE of 360 shows as
            // 0.020000. Unlike the other cells, this count cell does not go through cellFactory.
            Accessor lhsrdiv = new CompositeValue(createCountCell(settings, boundary, 47), new DivideOperation(), new ConstantValue(100));
            lhsrdiv = new CompositeValue(lhsrdiv, new ProductFunction(), elapsed);
            bber = new CompositeValue(bbe, new DivideOperation(), lhsrdiv);
            ColumnInfo maxVal = Attributes2.FRAME_LOSS;
            // Frame loss makes its own FRAME_LOSS lookup with the same 1 and 500 arguments, and
            // valueFactory builds it instead of cellFactory.
            CachedValue limit = createLimit(boundary, settings.lookup(ServiceRequest.create(boundary.getItem(), maxVal, (Object) Boxing.boxInt(1), 500)));
            frameLoss = valueFactory.create(boundary, maxVal, limit);
            eb = createCell(settings, boundary, 0);
        }
        // Rows appear in this order. Each pairs a localized label and a format with its accessor
        // on the chosen panel.
        displaygroup.addComponent(new FormattedValue(Localizer.get("COMMON_ELAPSED_SECONDS"), COUNT), elapsed, versionSelector); 
        displaygroup.addComponent(new FormattedValue(Localizer.get("G826_AS"), COUNT), value, versionSelector);
        displaygroup.addComponent(new FormattedValue(Localizer.get("G826_US"), COUNT), cell, versionSelector);
        displaygroup.addComponent(new FormattedValue(Localizer.get("G826_ES"), COUNT), es, versionSelector);
        displaygroup.addComponent(new FormattedValue(Localizer.get("G826_ESR"), RATIO), esr, versionSelector);
        displaygroup.addComponent(new FormattedValue(Localizer.get("G826_SES"), COUNT), ses, versionSelector);
        displaygroup.addComponent(new FormattedValue(Localizer.get("G826_SESR"), RATIO), sesr, versionSelector);
        displaygroup.addComponent(new FormattedValue(Localizer.get("G826_EB"), COUNT), eb, versionSelector);
        displaygroup.addComponent(new FormattedValue(Localizer.get("G826_BBE"), COUNT), bbe, versionSelector);
        displaygroup.addComponent(new FormattedValue(Localizer.get("G826_BBER"), RATIO), bber, versionSelector);
        displaygroup.addComponent(new FormattedValue(Localizer.get("PERF_FRAME_LOSS"), COUNT), frameLoss, versionSelector);
        return displaygroup;
    } 

    private ByteSliceValue createCountCell(Owner settings, HierarchyNode boundary, int opcode) {
        // Each call makes a new lookup and CachedValue, then passes opcode and a width of 4 to
        // ByteSliceValue.
        return new ByteSliceValue(createThreshold(settings, boundary), opcode, 4);
    } 

    private Accessor createThreshold(Owner settings, HierarchyNode boundary) {
        ColumnInfo maxVal = Attributes2.G826_COUNTERS;
        int min = 1;
        int spimax = 500;
        return createLimit(boundary, settings.lookup(ServiceRequest.create(boundary.getItem(), maxVal, (Object) Boxing.boxInt(min), spimax)));
    } 

    private CachedValue createLimit(HierarchyNode boundary, Accessor limitCell) {
        return new CachedValue(boundary.getItem(), cellCache, limitCell);
    } 

    private DeltaSource createCell(Owner settings, HierarchyNode boundary, int opcode) {
        // The opcode is also the key given to cellFactory, boxed by Boxing.boxInt.
        return cellFactory.create(boundary, Boxing.boxInt(opcode), createCountCell(settings, boundary, opcode));
    } 
}
