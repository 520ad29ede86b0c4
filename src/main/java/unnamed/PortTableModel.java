/*
 * Table spec for two fixed rows, one IN and one OUT, each built from a port count and two context
 * mappings. getRows builds the rows from TDM and AUX port counts, and addRow places each value
 * under the column keys that getColumns lists, in the same order. create derives the terminal
 * model, scalar port accessors for the control, target and source contexts, and the protection
 * manager from a base scope. It returns them as an AccessorQuad of merged and divided composite
 * values plus the target and control ports.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PortTableModel implements TableSpec {
    private static wmt.common.framework.ComponentContext sourceType = wmt.common.framework.ComponentContext.SOURCE;
    private static wmt.common.framework.ComponentContext targetType = wmt.common.framework.ComponentContext.TARGET;
    private static wmt.common.framework.ComponentContext controlType = wmt.common.framework.ComponentContext.CONTROL;

    public final ColumnKey[] getColumns() {
        return new ColumnKey[] {
            Attributes2.LABEL,
            Attributes2.PORT_COUNT,
            ChannelModel2.typeKey,
            ContextDefinitions.CONTEXT_MAPPINGS[0].contextKey,
            ContextDefinitions.CONTEXT_MAPPINGS[0].typeKey,
            ContextDefinitions.CONTEXT_MAPPINGS[0].countKey,
            ContextDefinitions.CONTEXT_MAPPINGS[1].contextKey,
            ContextDefinitions.CONTEXT_MAPPINGS[1].typeKey,
            ContextDefinitions.CONTEXT_MAPPINGS[1].countKey,
        };
    }

    public final ChangeNotifier[] getSorters() {
        return new ChangeNotifier[] {
            null, null, null, null
        };
    }

    public final List getRows() {
        ArrayList rows = new ArrayList();
        addRow(rows, ((DecimalValue)((Accessor)null).getValue()).intValue(), Math.min(countPorts((TypeSizeMap)((Accessor)null).getValue(), MediaKind.tdm), countPorts((TypeSizeMap)((Accessor)null).getValue(), MediaKind.tdm)), null, null, wmt.common.framework.PortDirection.IN);
        addRow(rows, 0, Math.min(countPorts((TypeSizeMap)((Accessor)null).getValue(), MediaKind.aux), countPorts((TypeSizeMap)((Accessor)null).getValue(), MediaKind.aux)), null, null, wmt.common.framework.PortDirection.OUT);
        return rows;
    }

    /**
     * i is a zero-based index stored one-based in the first mapping's count column, so i = 0 gives
     * 1. The second mapping's count is always ONE, both types are PortType.defaultType and the
     * label is empty.
     */
    private static void addRow(ArrayList list, int i, int count, wmt.common.framework.ComponentContext firstContext, wmt.common.framework.ComponentContext secondContext, wmt.common.framework.PortDirection portDirection) {
        Map map = new HashMap();
        map.put(Attributes2.LABEL, "");
        map.put(Attributes2.PORT_COUNT, new DecimalValue(count));
        map.put(ChannelModel2.typeKey, portDirection);
        map.put(ContextDefinitions.CONTEXT_MAPPINGS[0].contextKey, firstContext);
        map.put(ContextDefinitions.CONTEXT_MAPPINGS[0].typeKey, PortType.defaultType);
        map.put(ContextDefinitions.CONTEXT_MAPPINGS[0].countKey, new DecimalValue(i + 1));
        map.put(ContextDefinitions.CONTEXT_MAPPINGS[1].contextKey, secondContext);
        map.put(ContextDefinitions.CONTEXT_MAPPINGS[1].typeKey, PortType.defaultType);
        map.put(ContextDefinitions.CONTEXT_MAPPINGS[1].countKey, DecimalValue.ONE);
        list.add(new Record(map));
    }

    private static int countPorts(TypeSizeMap typeSizeMap, MediaKind mediaKind) {
        // Looks up the size for the media kind and returns its port count.
        return typeSizeMap.getSize(mediaKind).getPortCount();
    }

    public final List filter(List rows) {
        return null;
    }

    public final Integer getLimit() {
        return null;
    }

    public static AccessorQuad create(Scope scope) {
        // Every later scope derives from this BASE scope, so each port group is looked up under
        // the base plus its own context.
        scope = scope.withBaseScope(wmt.common.framework.ComponentContext.BASE);
        TerminalModel terminalmodel = new TerminalModel(scope);
        Accessor controlPorts = PortGroup.forContext(scope.withBaseScope(controlType)).getScalarPorts();
        Accessor targetPorts = PortGroup.forContext(scope.withBaseScope(targetType)).getScalarPorts();
        Accessor sourcePorts = PortGroup.forContext(scope.withBaseScope(sourceType)).getScalarPorts();
        ProtectionManager manager = ProtectionManager.getInstance(scope);
        // The same manager, terminal model and source ports go both to the function and to the
        // composite as its further arguments.
        CompositeValue divided = new CompositeValue(new DividedValueFunction(manager, terminalmodel, sourcePorts), terminalmodel, manager, sourcePorts);
        Accessor unitModel = IduPartnerModel.createUnitModel(scope);
        // The merged value adds the unit model from IduPartnerModel to those same inputs.
        CompositeValue merged = new CompositeValue(new LinkGroupMerger(manager, terminalmodel, unitModel, sourcePorts), terminalmodel, manager, sourcePorts, unitModel);
        // Returned in the order merged, divided, target ports, control ports.
        return new AccessorQuad(merged, divided, targetPorts, controlPorts);
    }
}
