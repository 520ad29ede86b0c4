/*
 * An event sensor whose high and low event OIDs are built from one of two base prefixes. The
 * alternate flag chooses the prefix and sets the count to 1 instead of 3.
 */
package unnamed;

import wmt.common.framework.EventOID;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.ValueListener;

public final class OidEventFactory
extends AbstractEventSensor {
    private final String baseOid;

    public OidEventFactory(String name, Registry registry, ValueListener valueListener, boolean alternate, ServiceDescriptor serviceDescriptor) {
        super(name, registry, valueListener, serviceDescriptor);
        if (alternate) {
            this.baseOid = "7.4.1.5";
            this.setCount(1);
        } else {
            this.baseOid = "7.3.1.5";
            this.setCount(3);
        }
    }

    @Override
    protected final EventOID getHighEvent(int index) {
        // The zero-based index becomes a one-based OID component and the suffix 1 marks the high
        // event. For example, index 0 without alternate gives "7.3.1.5.3.1.1.1", and getLowEvent
        // gives the same string ending in ".2".
        return new EventOID(new StringBuffer().append(this.baseOid).append(".3.1.").append(index + 1).append(".1").toString());
    }

    @Override
    protected final EventOID getLowEvent(int index) {
        return new EventOID(new StringBuffer().append(this.baseOid).append(".3.1.").append(index + 1).append(".2").toString());
    }
}
