/*
 * Describes an Ethernet tributary connection backed by a signal source: it builds a display label,
 * reports the unit and counts the connections that Ethernet media needs. The source is registered
 * both as a service dependency and as a monitored model, and onMonitoredModelChange passes its
 * changes on to this model's listeners. While the service is unavailable, the label shows
 * "Unknown", the unit is UNKNOWN and every size is 0.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.AttributedEvent;
import wmt.common.framework.SdhMode;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ConnectionType;

public final class EthernetTributaryModel extends ServiceComponentBase implements ConnectionDescriptor {
    private final SignalSource tributaryModel;

    public EthernetTributaryModel(ServiceDescriptor procedureContext, SignalSource tributaryModel, CategoryEditableBucket circuitAllocationModel) {
        super(procedureContext);

        Preconditions.checkNoNulls(tributaryModel);

        this.tributaryModel = tributaryModel;
        addServiceDependencies(this.tributaryModel);
        addMonitoredModel(this.tributaryModel);
    }

    /**
     * The unit follows the first rate's " Mbps" directly, with no space. A second rate is added
     * after a comma only when the source reports more than one rate.
     */
    public String reportLoadFailure() {
        StringBuffer buffer = new StringBuffer();
        if (!isServiceAvailable()) {
            buffer.append("Unknown");
        } else {
            buffer.append(tributaryModel.getDoubleValue(0));
            buffer.append(" Mbps");
            buffer.append(getUnit());

            if (tributaryModel.getRateCount() > 1) {
                buffer.append(",");
                buffer.append(tributaryModel.getDoubleValue(1));
                buffer.append(" Mbps");
            }
        }
        buffer.append(" Ethernet Tributary");
        return buffer.toString();
    }

    public SdhMode getUnit() {
        if (!isServiceAvailable()) {
            return SdhMode.UNKNOWN;
        }
        return tributaryModel.getDefaultMarker();
    }

    public int getSizeFor(MediaKind mediaKind) {
        Preconditions.checkNoNulls(mediaKind);

        if (!isServiceAvailable()
                || mediaKind != MediaKind.ethernet) {

            return 0;
        }

        final int portCount1G = tributaryModel.getIntValue(0);
        final int portCount10G = tributaryModel.getIntValue(1);
        // When the source is enabled, each count adds at most 1: port counts 4 and 0 give 1.
        // Otherwise the counts are added, so 4 and 0 give 4.
        if (tributaryModel.isEnabled()) {
            return bitOf(portCount1G) + bitOf(portCount10G);
        } else {
            return portCount1G + portCount10G;
        }
    }

    /** The size for a connection type that carries Ethernet traffic. */
    public int getSizeFor(ConnectionType connectionType) {
        // Uses the media-kind overload only if the connection type's category lists Ethernet among
        // its media kinds; any other type gives 0.
        return java.util.Arrays.asList(connectionType.getCategory().getMediaKinds()).contains(MediaKind.ethernet)
            ? getSizeFor(MediaKind.ethernet) : 0;
    }

    private static int bitOf(int i) {
        return i == 0 ? 0 : 1;
    }

    public ProtectionType[] getDescriptions() {
        return new ProtectionType[0];
    }

    public Set getTypes() {
        return new HashSet();
    }

    public SdhMode getBaseUnit() {
        return SdhMode.UNKNOWN;
    }

    protected void onMonitoredModelChange(AttributedEvent model) {
        notifyModelChangeListeners();
    }

}
