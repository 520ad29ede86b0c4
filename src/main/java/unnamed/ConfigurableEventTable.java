package unnamed;

import wmt.common.framework.AlarmType;
import wmt.common.framework.ComponentType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.PhysicalStatusModel;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ValueListener;

public final class ConfigurableEventTable extends ServiceNode {

    private ComponentType type;
    
    public ConfigurableEventTable(String name, Registry registry,
                                  ValueListener listener, PhysicalStatusModel physicalStatusModel,
                                  PhysicalLocation physicalLocation,
                                  ConfigurableComponent configurableComponent,
                                  ServiceDescriptor serviceDescriptor) {
        super(name, registry, listener,
              physicalStatusModel,
              physicalLocation,
              configurableComponent,
              serviceDescriptor);
        // Captured here so initialize can choose which condition set to add.
        type = configurableComponent.getType();
    }
    
    protected final void initialize() {
        // The inherited setup runs before any condition is added.
        super.initialize();

        if (ComponentType.RADIO_ACCESS_CARD_SPE == type) {
            EventOID oid;
         
            // For example, this call builds 7.4.1.13.1.3, 7.4.1.13.2.3 and 7.4.1.13.3.3 as one
            // group.
            addCondition(0, AlarmType.diagnosticsActive, createOidGroup(
                "7.4.1.13", ".3", 1, 3));
            addCondition(0, AlarmType.configurationProblem, createOidGroup(
                "7.4.1.13", ".2", 1, 3));
            addCondition(0, AlarmType.systemWarning, createOidGroup(
                "7.4.1.13", ".4.3", 1, 3));
            // Starting at 2, this call builds only 7.4.1.13.2.4.2 and 7.4.1.13.3.4.2.
            addCondition(0, AlarmType.systemFailure, createOidGroup(
                "7.4.1.13", ".4.2", 2, 3));

            // Adds 7.4.1.13.2.1.1 and 7.4.1.13.3.1.1 as separate replacementRequired conditions;
            // the group built below adds a third condition for the same alarm type.
            for (int i = 2; i < 4; i++) {
                oid = new EventOID(
                    new StringBuffer().append("7.4.1.13.").append(i).append(".1.1").toString());
                addCondition(0, AlarmType.replacementRequired, createCondition(oid, false));
            }
            oid = new EventOID("7.4.1.13.1.1");
            EventOID oid2 = new EventOID("7.4.1.13.2.1.1");
            EventOID oid3 = new EventOID("7.4.1.13.3.1.1");
            addCondition(0, AlarmType.replacementRequired,
                createGroupCondition(new EventOID[] { oid, oid2, oid3 }, false));

            oid = new EventOID("7.4.1.13.1.4.1");
            addCondition(0, AlarmType.radioPathDown, createCondition(oid, false));
        }
        else {
        
            EventOID oid = new EventOID("7.4.1.3.1.1");
            EventOID oid2 = new EventOID("7.4.1.3.2");
            EventOID oid3 = new EventOID("7.4.1.3.3");
            EventOID oid4 = new EventOID("7.4.1.3.4.1");
            EventOID oid5 = new EventOID("7.4.1.3.4.2");
            EventOID oid6 = new EventOID("7.4.1.3.4.3");
            EventOID oid7 = new EventOID("7.4.1.3.4.5");
            // Each alarm type here gets exactly one OID, but oid4 feeds radioPathDown and oid5
            // feeds systemFailure, so the variable order differs from the order of the calls.
            addCondition(0, AlarmType.replacementRequired,
              createCondition(oid, false));
            addCondition(0, AlarmType.configurationProblem,
              createCondition(oid2, false));
            addCondition(0, AlarmType.diagnosticsActive, createCondition(oid3, false));
            addCondition(0, AlarmType.systemFailure, createCondition(oid5, false));
            addCondition(0, AlarmType.systemWarning, createCondition(oid6, false));
            addCondition(0, AlarmType.radioPathDown, createCondition(oid4, false));
            addCondition(0, AlarmType.protectionCableUnplugged, createCondition(oid7, false));
        }
    }

    private Condition createOidGroup(String baseOid, String suffix, int start, int end) {
        // The array has three fixed slots, so end minus start may be at most 2; a larger span
        // throws ArrayIndexOutOfBoundsException.
        EventOID[] oids = new EventOID[3];
        for (int i = start; i <= end; i++) {
            // Each OID is formed as baseOid, a dot, the index and then suffix.
            oids[i - start] = new EventOID(
                new StringBuffer().append(baseOid).append(".")
                    .append(i).append(suffix).toString());
        }
        return createGroupCondition(oids, false);
    }

}
