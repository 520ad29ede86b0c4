/*
 * Stores the configuration of the auxiliary ports. Each port is a DisplayState held in an array
 * that resetPorts creates, and every per-port call goes through getPort, so the port count must be
 * set first. Rate choices come from rateSource, and each port's function and allowed modes come
 * from the slot model, which is also watched for changes. A setter fires a modified change only
 * when the port reports a real change, while slot-model changes fire an unmodified one. The short
 * AuxPortTable names at the end delegate to the generic accessors.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.TextReport;
import wmt.common.framework.ServiceComponentBase;

public final class PortConfigModel
    extends ServiceComponentBase
    implements AuxPortTable, ConfigurationStore
{

    /**
     * Only rateSource and slots are null-checked. All three are added as service dependencies, but
     * only the slot model is monitored for change events.
     */
    public PortConfigModel(ServiceDescriptor descriptor, AuxCapabilitySource rateSource, SlotContainer slots, wmt.common.framework.ConfigurableComponent systemStatus) {
        super(descriptor);
        Preconditions.checkNoNulls(new Object[] {
            rateSource, slots
        });
        this.rateSource = rateSource;
        this.monitoredModel = slots;
        this.systemStatus = systemStatus;
        addServiceDependencies(this.rateSource);
        addServiceDependencies(this.monitoredModel);
        addServiceDependencies(this.systemStatus);
        addMonitoredModel(this.monitoredModel);
        rateFormat = new DecimalFormat();
        // The pattern has no grouping separator and allows no fractions, so 64000 formats as
        // "64000 bps".
        rateFormat.applyPattern("#0 bps");
        rateFormat.setMaximumFractionDigits(0);
        rateFormat.setMinimumFractionDigits(0);
    }

    protected final void onMonitoredModelChange(AttributedEvent event) {
        if (event.getSource() == monitoredModel)
            fireChanged(false);
    }

    public final void setLabel(int i, String s) {
        fireIfChanged(getPort(i).setTitle(s));
    }

    public final String getLabel(int i) {
        return getPort(i).getTitle();
    }

    /**
     * A port whose slot is NMS cannot be asynchronous. Other combinations are passed to the port.
     */
    public final void setTimeline(int i, ExecutionMode mode) {
        if (monitoredModel.getSlot(i) == NetworkType.NMS && mode == ExecutionMode.ASYNC)
            throw new IllegalStateException("Cannot set port type to ASYNC on an NMS Aux");
        else
            fireIfChanged(getPort(i).setMode(mode));
    }

    public final ExecutionMode getTimeline(int i) {
        return getPort(i).getMode();
    }

    public final void setFlag(int i, boolean flag) {
        fireIfChanged(getPort(i).setSelected(flag));
    }

    public final boolean isActive(int i) {
        return getPort(i).isSelected();
    }

    /**
     * With no rate entries, only rate 0 is valid. Otherwise any rate from 0 up to the selected
     * entry's index is valid; for example, an index of 9600 accepts 0 to 9600 and rejects 19200.
     */
    public final boolean matches(int i, int j) {
        if (getItems().length == 0) {
            if (j == 0)
                return true;
            else
                return false;
        }
        RangeEntry entry = getItem(i);
        int maxRate = entry.getIndex();
        return j >= 0 && j <= maxRate;
    }

    public final void setValue(int i, int j) {
        if (!matches(i, j))
            throw new IllegalArgumentException((new StringBuffer()).append("Invalid port rate ").append(j).append(" for port ").append(i).append(" !").toString());
        else
            fireIfChanged(getPort(i).setIndex(j));
    }

    public final int getValue(int i) {
        return getPort(i).getIndex();
    }

    public final SyncClockSource getSetting(int i) {
        return getPort(i).getLayout();
    }

    public final void setSetting(int i, SyncClockSource layout) {
        fireIfChanged(getPort(i).setLayout(layout));
    }

    public final EdgeType getOptions(int i) {
        return getPort(i).getLeft();
    }

    public final void setOptions(int i, EdgeType edge) {
        fireIfChanged(getPort(i).setLeft(edge));
    }

    public final EdgeType getDefaults(int i) {
        return getPort(i).getRight();
    }

    public final void setDefaults(int i, EdgeType edge) {
        fireIfChanged(getPort(i).setRight(edge));
    }

    public final Style getRange(int i) {
        return getPort(i).getStyle();
    }

    public final void setRange(int i, Style style) {
        fireIfChanged(getPort(i).setStyle(style));
    }

    public final void setPortDisabled(int i, boolean flag) {
        fireIfChanged(getPort(i).setEditable(!flag));
    }

    /**
     * Replaces every port, discarding earlier settings, and fires no change. When rate entries
     * exist, each port starts ASYNC on the first entry; otherwise it starts SYNC with no
     * selection.
     */
    public final void resetPorts(int i) {
        ports = new DisplayState[i];
        for (int j = 0; j < ports.length; j++) {
            DisplayState port = new DisplayState();
            RangeEntry entries[] = rateSource.getEntries();
            if (entries.length > 0) {
                port.setMode(ExecutionMode.ASYNC);
                port.setSelection(entries[0]);
            } else {
                port.setMode(ExecutionMode.SYNC);
            }
            ports[j] = port;
        }
    }

    /**
     * Under this protection type the table reports no ports, even though the array keeps its
     * length.
     */
    public final int getCount() {
        if (systemStatus.getProtectionType().equals(ProtectionType.IDU_HOT_STANDBY_NON_PROTECTED_TRIBUTARY))
            return 0;
        else
            return ports.length;
    }

    public final RangeEntry[] getItems() {
        return rateSource.getEntries();
    }

    /**
     * An entry must be one of the source's current entries, compared by equality; anything else
     * throws.
     */
    public final void setItem(int i, RangeEntry entry) {
        if (!Arrays.asList(getItems()).contains(entry)) {
            throw new IllegalArgumentException((new StringBuffer()).append("Setting ").append(entry).append(" is not possible!").toString());
        } else {
            fireIfChanged(getPort(i).setSelection(entry));
            return;
        }
    }

    /**
     * Looks up the entry matching the two values and the parity. The result must then pass the
     * same membership check in setItem.
     */
    public final void setPortRateFromSource(int i, int j, int k, Parity parity) {
        RangeEntry entry = rateSource.findEntry(j, k, parity);
        setItem(i, entry);
    }

    public final RangeEntry getItem(int i) {
        return getPort(i).getSelection();
    }

    /**
     * A SYNC port always shows 0xfa00 (64000), whatever its stored rate. Other ports show their
     * stored rate.
     */
    public final String getName2(int i) {
        int j;
        if (getTimeline(i) == ExecutionMode.SYNC)
            j = 0xfa00;
        else
            j = getValue(i);
        return rateFormat.format(j);
    }

    /**
     * Lists the standard rates up to the selected entry's index. For example, an index of 9600
     * gives [1200, 2400, 4800, 9600], and an index below 1200 gives an empty array. The sort keeps
     * the early break correct.
     */
    public final int[] getIndices(int i) {
        if (getItems().length == 0)
            return new int[0];
        RangeEntry entry = getItem(i);
        int j = entry.getIndex();
        List rates = new ArrayList();
        rates.add(new Integer(1200));
        rates.add(new Integer(2400));
        rates.add(new Integer(4800));
        rates.add(new Integer(9600));
        rates.add(new Integer(19200));
        rates.add(new Integer(0xfa00));
        Collections.sort(rates);
        List allowed = new ArrayList();
        for(ListIterator listiterator = rates.listIterator(); listiterator.hasNext();)
        {
            Integer integer = (Integer)listiterator.next();
            int k = integer.intValue();
            if(k > j)
                break;
            allowed.add(integer);
        }

        return toIntArray(allowed);
    }

    /**
     * Each port whose mode is no longer allowed is switched to the first allowed mode, and a
     * warning records the change.
     */
    protected final void validatePorts() {
        for (int i = 0; i < ports.length; i++) {
            DisplayState port = ports[i];
            ExecutionMode modes[] = getTimelines(i);
            if (!Arrays.asList(modes).contains(port.getMode())) {
                TextReport failure = TextReport.changeMessage("Port Type", port.getMode().toString(), modes[0].toString());
                addWarningMessages(failure);
                port.setMode(modes[0]);
            }
        }

    }

    /**
     * All per-port access goes through here. It throws IllegalStateException before resetPorts and
     * IllegalArgumentException outside 0..length-1.
     */
    private DisplayState getPort(int i) {
        if (ports == null)
            throw new IllegalStateException("Before settings port values, number of ports should be initialised");
        if (i < 0 || i >= ports.length)
            throw new IllegalArgumentException((new StringBuffer()).append("Illegal port index: ").append(i).append(". Must be between 0 and ").append(ports.length - 1).toString());
        else
            return ports[i];
    }

    private void fireIfChanged(boolean flag) {
        if (flag)
            fireChanged(true);
    }

    private static int[] toIntArray(List list) {
        int ai[] = new int[list.size()];
        for (int i = 0; i < list.size(); i++)
            ai[i] = ((Integer)list.get(i)).intValue();

        return ai;
    }

    public final NetworkType[] getEntries() {
        return monitoredModel.getSlots();
    }

    /**
     * After the slot becomes NMS, an ASYNC port is switched to SYNC. That call passes the NMS
     * check in setTimeline because the new mode is SYNC.
     */
    public final void setEntry(int i, NetworkType type) {
        monitoredModel.setSlot(i, type);
        if (type.equals(NetworkType.NMS) && getTimeline(i).equals(ExecutionMode.ASYNC))
            setTimeline(i, ExecutionMode.SYNC);
    }

    public final NetworkType getEntry(int i) {
        return monitoredModel.getSlot(i);
    }

    /**
     * Without rate entries only SYNC is offered. Otherwise the slot model decides the modes for
     * that port.
     */
    public final ExecutionMode[] getTimelines(int i) {
        if (getItems().length == 0)
            return (new ExecutionMode[] {
                ExecutionMode.SYNC
            });
        else
            return monitoredModel.getSlotEntries(i);
    }

    /** The model changed: edited here (true) or read (false). */
    private void fireChanged(boolean modified) { fireModelChanged(modified); }

    // The names AuxPortConfigurator calls these by (AuxPortTable).
    public final void setPortCount(int count) { resetPorts(count); }
    public final int getPortCount() { return getCount(); }
    public final void setAsyncSettings(int index, int start, int stop, Parity parity) { setPortRateFromSource(index, start, stop, parity); }
    public final RangeEntry getAsyncSettings(int index) { return getItem(index); }
    public final void setCommissioned(int index, boolean commissioned) { setFlag(index, commissioned); }
    public final boolean isCommissioned(int index) { return isActive(index); }
    public final void setPortRate(int index, int rate) { setValue(index, rate); }
    public final int getPortRate(int index) { return getValue(index); }
    public final NetworkType getFunction(int index) { return getEntry(index); }
    public final void setPortType(int index, ExecutionMode type) { setTimeline(index, type); }
    public final ExecutionMode getPortType(int index) { return getTimeline(index); }
    public final void setDiscoverable(int index, boolean discoverable) { setPortDisabled(index, discoverable); }
    public final void setAsyncPortType(int index, Style type) { setRange(index, type); }
    public final Style getAsyncPortType(int index) { return getRange(index); }
    public final void setSyncClockSource(int index, SyncClockSource source) { setSetting(index, source); }
    public final SyncClockSource getSyncClockSource(int index) { return getSetting(index); }
    public final void setRxClockPhase(int index, EdgeType phase) { setOptions(index, phase); }
    public final EdgeType getRxClockPhase(int index) { return getOptions(index); }
    public final void setTxClockPhase(int index, EdgeType phase) { setDefaults(index, phase); }
    public final EdgeType getTxClockPhase(int index) { return getDefaults(index); }

    private wmt.common.framework.ConfigurableComponent systemStatus;
    private DisplayState ports[];
    private final AuxCapabilitySource rateSource;
    private final SlotContainer monitoredModel;
    private DecimalFormat rateFormat;
}
