/*
 * Operation that turns a configuration's status view into a per-media table of connection sizes.
 * create builds an operator from OpticalPathModels over the given scope and wraps it in a
 * TreeNodeWrapper. The status view is the single operand. operate rebuilds the table from the
 * view's current attributes on every call. inverse does nothing, so a result is never written
 * back.
 */
package unnamed;

import wmt.common.framework.SdhMode;

public final class ConfigurableOperator implements Operation {
    private final Instance params;
    public final static PanelFactory DEFAULT_INSTANCE = new DefaultPanelFactory();

    public static Accessor create(Scope outer) {
        return new TreeNodeWrapper(
                new ConfigurableOperator(
                        new OpticalPathModels(outer)
                )
        );
    }

    public ConfigurableOperator(OpticalPathModels configurationModel) {
        this.params = configurationModel.getStatusView();
    }

    public final OutputTarget[] getOperands() {
        return new OutputTarget[] {
            this.params
        };
    }

    public final void inverse(Object value) { }

    public final Object operate() {
        return this.buildPorts();
    }

    private TypeSizeMap buildPorts() {
        ModulationPower power = (ModulationPower) this.params.get(Attributes2.MODULATION_POWER);

        // If the power lookup throws for any reason, capacity falls back to ModemCapacity.UNKNOWN
        // instead of failing the whole operation.
        ModemCapacity capacity;
        try {
            capacity = (ModemCapacity) ModemCapacity.DEFAULT_SETTING.lookup(power);
        } catch (Exception e) {
            capacity = ModemCapacity.UNKNOWN;
        }

        int auxMaxCount = ((DecimalValue)this.params.get(Attributes2.AUX_MAX_COUNT)).intValue();
        // The stored TDM maximum rate is multiplied by 1000 before use, so a stored 155 becomes
        // 155000.
        long tdmMaxRate = ((DecimalValue)this.params.get(Attributes2.TDM_MAX_RATE)).longValue() * 1000L;
        int ethernetMaxCount = ((DecimalValue)this.params.get(Attributes2.ETHERNET_MAX_COUNT)).intValue();

        // tdm and ethernet share one size; wayside, aux and sync get their own
        ConnectionSize conn = ConnectionSize.createBoth(capacity, tdmMaxRate, ethernetMaxCount);
        {
            // Wayside gets a TDM size in WAYSIDE SDH mode sized by the capacity's slot, and aux is
            // sized by the configured maximum count.
            return new TypeSizeMap(
                    PortType.defaultType,
                    Pair.create(MediaKind.tdm,      conn),
                    Pair.create(MediaKind.ethernet, conn),
                    Pair.create(MediaKind.wayside,  ConnectionSize.createTdm(SdhMode.WAYSIDE, capacity.getSlot())),
                    Pair.create(MediaKind.aux,      ConnectionSize.createAux(auxMaxCount)),
                    Pair.create(MediaKind.sync,     ConnectionSize.createSync())
            );
        }
    }
}
