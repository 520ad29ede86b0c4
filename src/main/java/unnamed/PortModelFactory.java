package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A table specification that builds one row per port and sets the type
 * and context for each of the ports.
 */
public final class PortModelFactory implements TableSpec {
    private final Accessor first;
    private final Accessor second;
    private final Accessor third;
    private final RowSource model;

    /**
     * Contexts handed to every instance built by create.
     */
    private static wmt.common.framework.ComponentContext contextA =
        wmt.common.framework.ComponentContext.BASE;

    private static wmt.common.framework.ComponentContext contextB =
        wmt.common.framework.ComponentContext.TDM_SIDE;

    private static wmt.common.framework.ComponentContext contextC =
        wmt.common.framework.ComponentContext.AUX_SIDE;

    private final wmt.common.framework.ComponentContext baseContext;

    private final wmt.common.framework.ComponentContext tdmContext;

    private final wmt.common.framework.ComponentContext auxContext;

    private final Accessor countAccessor;

    /**
     * Creates an instance of PortModelFactory.
     *
     * @param portSlotSource the row source holding the per-row values
     * @param countSource the source of the port number offset for the
     *        first group of rows
     * @param hubSize the size source compared for both groups
     * @param tdmSize the size source for the tdm group
     * @param auxSize the size source for the aux group
     * @param baseContext the context put into every row
     * @param tdmSide the context for the tdm rows
     * @param auxSide the context for the aux rows
     */
    private PortModelFactory(RowSource portSlotSource,
                        Accessor countSource, Accessor hubSize,
                        Accessor tdmSize, Accessor auxSize,
                        wmt.common.framework.ComponentContext baseContext,
                        wmt.common.framework.ComponentContext tdmSide,
                        wmt.common.framework.ComponentContext auxSide) {
        // The argument order differs from the field order: countSource is the first accessor that
        // create passes.
        this.countAccessor = countSource;
        this.first = hubSize;
        this.second = tdmSize;
        this.third = auxSize;
        this.model = portSlotSource;
        this.baseContext = baseContext;
        this.tdmContext = tdmSide;
        this.auxContext = auxSide;
    }

    /**
     * The key order matches the entries each row gets in addRows.
     */
    public final ColumnKey[] getColumns() {
        return new ColumnKey[] {Attributes2.GROUP_INDEX,
                                      Attributes2.ASSIGNMENT,
                    ChannelModel2.typeKey,
                    ContextDefinitions.CONTEXT1,
                                      Attributes2.PORT_NUMBER,
                    ContextDefinitions.CONTEXT2,
                                      Attributes2.LOCAL_PORT_NUMBER};
    }

    /**
     * Every input that getRows and filter read.
     */
    public final ChangeNotifier[] getSorters() {
        return new ChangeNotifier[] {
            countAccessor, first, second, third, model
        };
    }

    /**
     * Group 1 holds tdm ports numbered after the offset from countAccessor. Group 2 holds aux
     * ports numbered from 1. Each group's size is the smaller port count of its two size maps.
     * Example: offset 4 and tdm counts 3 and 5 give ports 5, 6 and 7, with local numbers 1, 2 and
     * 3.
     */
    public final List getRows() {
        ArrayList out = new ArrayList();

        addRows(1, out, ((DecimalValue) countAccessor.getValue()).intValue(),
                Math.min(countPorts((TypeSizeMap) first.getValue(),
                                    MediaKind.tdm),
                         countPorts((TypeSizeMap) second.getValue(),
                                    MediaKind.tdm)),
                baseContext, tdmContext,
                wmt.common.framework.PortDirection.TDM);
        addRows(2, out, 0,
                Math.min(countPorts((TypeSizeMap) first.getValue(),
                                    MediaKind.aux),
                         countPorts((TypeSizeMap) third.getValue(),
                                    MediaKind.aux)),
                baseContext, auxContext,
                wmt.common.framework.PortDirection.AUX);

        return out;
    }

    /**
     * row is the group index, slot the port-number offset, and slots the number of rows appended.
     */
    private void addRows(int row,
                         ArrayList rows, int slot, int slots,
                         wmt.common.framework.ComponentContext baseContext,
                         wmt.common.framework.ComponentContext sideContext,
                         wmt.common.framework.PortDirection direction) {
        for (int i = 0; i < slots; ++i) {
            Map row_ = new HashMap();

            row_.put(Attributes2.GROUP_INDEX, new DecimalValue(row));
            // ASSIGNMENT is read at the overall row position, so aux rows continue after the tdm
            // rows. filter writes back by the same positions.
            row_.put(Attributes2.ASSIGNMENT,
                     model.getValueAt(rows.size(),
                                           Attributes2.ASSIGNMENT));
            row_.put(ChannelModel2.typeKey, direction);
            row_.put(ContextDefinitions.CONTEXT1, baseContext);
            // Example: slot 4 and i 0 give port 5 and local port 1.
            row_.put(Attributes2.PORT_NUMBER,
                     new DecimalValue((i + 1) + slot));
            row_.put(ContextDefinitions.CONTEXT2, sideContext);
            row_.put(Attributes2.LOCAL_PORT_NUMBER,
                     new DecimalValue(i + 1));
            rows.add(new Record(row_));
        }
    }

    private static int countPorts(TypeSizeMap size, MediaKind type) {
        return size.getSize(type).getPortCount();
    }

    /**
     * Writes each record's assignment back to the row source by list position, so the list must
     * keep the getRows order. Always returns null.
     */
    public final List filter(List list) {
        int out = 0;

        for (Iterator i = list.iterator(); i.hasNext();) {
            Record r = (Record) i.next();

            model
                .setValueAt(out++,
                                 Attributes2.ASSIGNMENT,
                                 r.get(Attributes2.ASSIGNMENT));
        }

        return null;
    }

    public final Integer getLimit() {
        return null;
    }

    /**
     * Creates a concrete model source according to a scope.
     *
     * @param scope the scope to build the source from
     *
     * @return the newly constructed model source
     */
    public static RowSource create(Scope scope) {
        // All lookups below are made in the port scope.
        scope = scope.withBaseScope(wmt.common.framework.ComponentContext.PORT_SCOPE);

        CombinedSource models = scope.fetchMany(ChannelModel2.requiredSlots);
        // The quad's four accessors become the offset and then the three size sources, in that
        // order.
        AccessorQuad quad = PortTableModel.create(scope);

        return new CombinedTable(
                       new PortModelFactory(models,
                                                  quad.first,
                                                  quad.second,
                                                  quad.third,
                                                  quad.fourth,
                                                  contextA, contextB,
                                                  contextC));
    }
}
