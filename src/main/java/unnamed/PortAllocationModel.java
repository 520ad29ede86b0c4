/*
 * Table spec that allocates Ethernet ports to channels over a circuit store. getRows reads the
 * store's circuit rows, groups their channel-side and port-side ranges by channel category, and
 * emits one row per listed channel with a size selection, port descriptions and a license status
 * with warnings. filter goes the other way: it writes each row's selected size back into the store
 * as one circuit row per channel and deletes that channel's other rows. Static factories build the
 * row source and several derived accessors from a scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ComponentKey;
import wmt.common.framework.PortDirection;
import wmt.common.framework.Severity;
import wmt.common.framework.VcSet;

public final class PortAllocationModel implements TableSpec {
    /**
     * Shared transform that createLicenseSource applies to the scope's licensed attribute.
     */
    private static final KeyLookupFunction helper = new KeyLookupFunction();

    /**
     * The only column key built with true. Each row stores its SizeSelection under it, and filter
     * reads the selection back from there.
     */
    public static final ColumnKey keyPrimary = new SimpleColumnKey(true);
    public static final ColumnKey keyLabel = new SimpleColumnKey(false);
    public static final ColumnKey keyTribs = new SimpleColumnKey(false);
    public static final ColumnKey keyTribData = new SimpleColumnKey(false);
    public static final ColumnKey keyStatus = new SimpleColumnKey(false);
    /**
     * Holds each row's VcSet of status messages. It is listed among the columns but is not exposed
     * under any public name.
     */
    private static ColumnKey keyHidden = new SimpleColumnKey(false);

    private final MonitorSettings store;
    private final Accessor channels;
    private final Accessor contextSource;
    private final Accessor gradeSource;
    private final Accessor licenseSource;
    // Other names the TDM tributary panel uses for the columns and create.
    public static final ColumnKey SIZE = keyPrimary;
    public static final ColumnKey CHANNEL = keyLabel;
    public static final ColumnKey CHANNEL_PORT = keyTribs;
    public static final ColumnKey RADIO_PORT = keyTribData;
    public static final ColumnKey LICENSED = keyStatus;
    /**
     * Slot keys for circuit rows: typeKey finds the channel side, limitKey the port side and
     * sizeKey a fixed-size slot. create also uses typeKey and limitKey to pick the channel and
     * module lists.
     */
    public static final ComponentContext typeKey = ComponentContext.TYPE;
    public static final ComponentContext sizeKey = ComponentContext.SIZE;
    public static final ComponentContext limitKey = ComponentContext.LIMIT;
    private final Accessor modules;

    /**
     * Only create calls this. portResolver becomes contextSource, and odu0AvailableSource becomes
     * licenseSource.
     */
    private PortAllocationModel(MonitorSettings store, Accessor channelsModel,
                         Accessor modulesModel, Accessor portResolver,
                         Accessor gradeSource, Accessor odu0AvailableSource) {
        this.store = store;
        channels = channelsModel;
        modules = modulesModel;
        contextSource = portResolver;
        this.gradeSource = gradeSource;
        licenseSource = odu0AvailableSource;
    }

    /**
     * The scope's enabled map is passed in as the grade source, and filter later casts its value
     * to CircuitType. The finished model is wrapped in a CombinedTable.
     */
    public static RowSource create(Scope context) {
        MonitorSettings circuits = ChannelModel2.getOrCreate(context);

        Accessor enabledSource = ChannelModel2.createEnabledMap(context);

        Accessor channelsModel = ProtectionRingModel.forContext(context.get(typeKey)).getContext();
        Accessor modulesModel = ProtectionRingModel.forContext(context.get(limitKey)).getContext();

        PortAllocationModel odu2Pq = new PortAllocationModel(circuits,
                channelsModel, modulesModel,
                PortResolver.create(context), enabledSource,
                EthernetLicense.create(context));

        return new CombinedTable(odu2Pq);
    }

    public ColumnKey[] getColumns() {
        return new ColumnKey[]{
                keyPrimary,
                keyLabel,
                keyTribs,
                keyTribData,
                keyStatus,
                keyHidden,
        };
    }

    /**
     * Returns the store and all five accessors as the table's change notifiers.
     */
    public ChangeNotifier[] getSorters() {
        return new ChangeNotifier[]{
                store, channels, modules, gradeSource, contextSource, licenseSource
        };
    }

    public List getRows() {
        ArrayList rows = new ArrayList();
        // group/count by type
        HashMap groups = new HashMap();

        int unmappedPorts = 0;
        // First pass over the store. Rows without a port slot are skipped, even if they have a
        // fixed size. A row with a channel slot adds its channel range to group._x and its port
        // range to group._y, grouped by the channel connectable's category. A row with only a
        // fixed-size slot adds its range size to unmappedPorts.
        for (int index = 0; index < store.getRowCount(); index++) {
            final BindingPair contextSlot;
            contextSlot = PortRowsProvider.findCircuit(store, index, typeKey);
            final BindingPair portSlot;
            portSlot = PortRowsProvider.findCircuit(store, index, limitKey);
            final BindingPair sizeSlot;
            sizeSlot = PortRowsProvider.findCircuit(store, index, sizeKey);
            if (portSlot == null) {
                continue;
            }

            Pair group;
            if (contextSlot != null) {
                group = (Pair) OperandList.getOrPut(groups,
                        ((CircuitConnectable) store.getValue(index, contextSlot.connectable)).getCategory(),
                        newGroupPair());
                ((List) group._x).add(store.getValue(index, contextSlot.range));
                ((List) group._y).add(store.getValue(index, portSlot.range));
            } else if (sizeSlot != null) {
                // fixed size
                unmappedPorts += ((IntRange) store.getValue(index, sizeSlot.range)).getSize();
            }
        }

        // Sums channel-side sizes over the groups named by the channel list, so a group whose key
        // matches no listed channel is not counted.
        final int totalPortConnections = totalPorts(groups);

        int channelIndex = 0;
        // Running total of channel-side ports for this channel and every earlier one, so the
        // license check for the nth row covers channels 1 to n.
        int chargedPorts = 0;
        final ArrayList emptyStrings = new ArrayList();
        // Builds one output row per channel-list entry, in list order.
        Iterator contextEnum = ((List) channels.get()).iterator();
        while (contextEnum.hasNext()) {
            final TypeSizeMap measure = (TypeSizeMap) contextEnum.next();
            final Pair group = (Pair) OperandList.getOrPut(groups, measure.getChannelName(), newGroupPair());
            final int groupPortsInUse = sumSizes((List) group._x);
            chargedPorts = chargedPorts + groupPortsInUse;

            final ConnectionSize channelSize = measure.getSize(MediaKind.ethernet);
            final List moduleList = (List) modules.get();
            // Circuit capacity is the first module's TDM port count. With no modules it is 0,
            // which leaves every channel 0 available connections.
            final int totalCircuitPorts = moduleList.isEmpty()? 0 :
                    ((TypeSizeMap) moduleList.get(0)).getPortCount(MediaKind.tdm);

            // Ports already taken elsewhere: the fixed-size ports plus the other channels' ports.
            // Example: 2 unmapped, 10 in total and 4 in this group give 8 reserved. With 16
            // circuit ports and a channel maximum of 12, availableConnections = max(0, min(12, 16
            // - 8)) = 8.
            final int reservedPorts = unmappedPorts +
                    (totalPortConnections - groupPortsInUse);

            final Map record = new HashMap();
            // Labels count from 1, so the first entry is "Channel 1".
            record.put(keyLabel, "Channel " + (channelIndex + 1));
            record.put(keyTribs, describePorts((List) group._x));
            record.put(keyTribData, describePorts((List) group._y));
            final VcSet statusMessages = new VcSet();
            record.put(keyHidden, statusMessages);

            final int maxConnections = channelSize.getPortCount();
            final int availableConnections = Math.max(0,
                    Math.min(maxConnections, totalCircuitPorts - reservedPorts));
            // The selection is built from ports for this group's channel-side total, with bounds 0
            // and availableConnections.
            SizeSelection channelPortsAllocated = new SizeSelection(
                    channelSize.createPorts(sumPortCounts((List) group._x)), 0, availableConnections);

            LicenseStatus licenseStatus;
            // The required rate is the cumulative charged ports converted by this channel's
            // converter, plus the rate of every fixed-size row from totalCapacity.
            final long totalRequiredAdditions = channelSize.getConverter().toRate(chargedPorts) + totalCapacity();
            final long licensedCapacity = ((EthernetLicense) licenseSource.get()).getLicensedCapacity();
            final long overage = totalRequiredAdditions - licensedCapacity;
            // If Ethernet is not licensed, the status is NO. A warning with the overage is added
            // when the requirement exceeds capacity, a plain warning when any rate is required,
            // and no message when nothing is required. If it is licensed, the status is YES when
            // the group has no port-side ports or the requirement fits, and NO with an overage
            // warning otherwise. Example: 150 required against 100 licensed reports 50.
            if (!((EthernetLicense) licenseSource.get()).isLicensed()) {
                if (overage > 0) {
                    statusMessages.add(new ComponentKey(Severity.WARNING,
                            "Ethernet used but not licensed and license exceeded by " +
                                    RateFormatter.format(overage) + " Mbps."));
                } else if (totalRequiredAdditions > 0) {
                    statusMessages.add(new ComponentKey(Severity.WARNING,
                            "Ethernet used but not licensed."));
                }
                licenseStatus = LicenseStatus.NO;
            } else if (sumSizes((List) group._y) == 0) {
                licenseStatus = LicenseStatus.YES;
            } else if (totalRequiredAdditions <= licensedCapacity) {
                licenseStatus = LicenseStatus.YES;
            } else {
                statusMessages.add(new ComponentKey(Severity.WARNING,
                        "license exceeded by " + RateFormatter.format(overage) + " Mbps."));
                licenseStatus = LicenseStatus.NO;
            }

            record.put(keyStatus, licenseStatus);
            record.put(keyPrimary, channelPortsAllocated);
            rows.add(new Record(record));
            channelIndex++;
        }

        return rows;
    }

    private int totalPorts(Map requestedGroups) {
        int result = 0;
        Iterator contextEnum = ((List) channels.get()).iterator();
        while (contextEnum.hasNext()) {
            final TypeSizeMap measure = (TypeSizeMap) contextEnum.next();
            final Pair group =
                    (Pair) OperandList.getOrPut(requestedGroups, measure.getChannelName(), newGroupPair());
            result = result + sumSizes((List) group._x);
        }
        return result;
    }

    /**
     * Sums IntRange sizes; an empty list gives 0.
     */
    private static int sumSizes(List ranges) {
        int usedSize = 0;
        Iterator groupEnum = ranges.iterator();
        while (groupEnum.hasNext()) {
            final IntRange portRange = (IntRange) groupEnum.next();
            usedSize = usedSize + portRange.getSize();
        }
        return usedSize;
    }

    /**
     * Computes the same sum as sumSizes; the result is used to create the selection's ports.
     */
    private static int sumPortCounts(List ranges) {
        int chartedPorts = 0;
        Iterator groupEnum = ranges.iterator();
        while (groupEnum.hasNext()) {
            final IntRange portRange = (IntRange) groupEnum.next();
            chartedPorts = chartedPorts + portRange.getSize();
        }
        return chartedPorts;
    }

    /**
     * No ranges give "None", and a single one-port range gives "Port n". Anything else is merged
     * by IntRange.join and listed after "Ports ", separated by commas.
     */
    private static Object describePorts(List ranges) {
        if (ranges.isEmpty()) {
            return "None";
        } else if (ranges.size() == 1 && ((IntRange) ranges.get(0)).getSize() == 1) {
            return "Port " + ((IntRange) ranges.get(0)).getMin();
        } else {
            List joined = IntRange.join(ranges);
            StringBuffer description = new StringBuffer("Ports ");
            Iterator rangeIter = joined.iterator();
            description.append(((IntRange) rangeIter.next()).getDisplayString());
            while (rangeIter.hasNext()) {
                description.append(", ");
                description.append(((IntRange) rangeIter.next()).getDisplayString());
            }
            return description.toString();
        }
    }

    /**
     * Each call makes a new pair of lists, so groups never share them: _x for channel-side ranges
     * and _y for port-side ranges.
     */
    private static Pair newGroupPair() {
        return new Pair(new ArrayList(), new ArrayList());
    }

    /**
     * Writes the rows back into the store and always returns null. The nth row is treated as
     * channel PortType.fromIndex(n).
     */
    public List filter(List tableRows) {
        PortAllocationModel gm = this;

        // Port-side ranges for channels are numbered after every fixed-size range, so the
        // fixed-size total is the starting offset.
        int freePorts = 0;
        for (int index = 0; index < gm.store.getRowCount(); index++) {
            final BindingPair fixedSize =
                    PortRowsProvider.findCircuit(gm.store, index, sizeKey);
            if (fixedSize != null) {
                freePorts = freePorts + ((IntRange) gm.store.getValue(index,
                        fixedSize.range)).getSize();
            }
        }

        // The next free port-side offset. Example: with 3 fixed ports, a first channel of 4 ports
        // gets ports 4 to 7, and the next channel starts at 8.
        int chartedPorts = freePorts;
        int channelCounter = 0;
        // channelCounter follows row order, so row n maps to PortType.fromIndex(n).
        for (Iterator records = tableRows.iterator(); records.hasNext(); channelCounter++) {
            final Record row = (Record) records.next();

            final PortType channelId = PortType.fromIndex(channelCounter);
            final ConnectionSize channelSize = ((SizeSelection) row.get(keyPrimary)).getSelectedSize();
            int newCircuitOffset = -1;
            // Only a size with a positive rate writes a circuit row. Otherwise newCircuitOffset
            // stays -1, and the removal loop deletes every row of this channel.
            if (channelSize.getSizeBps() > 0) {
                final PortAllocationModel gmWriter = gm;
                final PortType channelIdCopy = channelId;
                final int rowCount = gmWriter.store.getRowCount();
                int circuitRow = 0;

                // reuse the channel's first circuit row, or append a new one
                while (true) {
                    // rowCount is read before the search, so an appended row sits at index
                    // rowCount and is seeded with an empty message set.
                    if (circuitRow >= rowCount) {
                        gmWriter.store.addBlankRow();
                        gmWriter.store.setValue(rowCount,
                                ChannelModel2.messagesKey, new VcSet());
                        newCircuitOffset = rowCount;
                        break;
                    }

                    if (PortRowsProvider.findCircuitMatching(gmWriter.store,
                            circuitRow, typeKey, channelIdCopy)
                            != null) {
                        newCircuitOffset = circuitRow;
                        break;
                    }
                    circuitRow++;
                }

                final CircuitConnectable typePort = (CircuitConnectable)
                        ((PortResolver) gm.contextSource.get()).allocate(limitKey,
                                PortDirection.DEFAULT, PortType.DEFAULT, 1,
                                new VcSet())._x;
                typePort.forType((CircuitType) gm.gradeSource.get()).getUnit();

                final CircuitConnectable contextPort;

                contextPort = ((PortResolver) gm.contextSource.get()).resolve(typeKey,
                        PortDirection.DEFAULT, channelId);

                gm.store.setValue(newCircuitOffset, ChannelModel2.nameKey, new CircuitName("", channelSize.getPortCount()));

                // Slot 0 is the channel side, always numbered from 1 to the port count. Slot 1 is
                // the port side, numbered from chartedPorts + 1.
                gm.store.setValue(newCircuitOffset, ChannelModel2.portPairs[0].connectable,
                        contextPort);
                gm.store.setValue(newCircuitOffset, ChannelModel2.portPairs[0].range,
                        new IntRange(1, channelSize.getPortCount()));

                gm.store.setValue(newCircuitOffset, ChannelModel2.portPairs[1].connectable,
                        typePort);
                gm.store.setValue(newCircuitOffset, ChannelModel2.portPairs[1].range,
                        new IntRange(chartedPorts + 1,
                                chartedPorts + channelSize.getPortCount()));

                // The object built by ConnectionRules is stored under disabledKey. totalCapacity
                // reads that same key as a ConnectionSize for fixed-size rows.
                final Object disabledSource = ConnectionRules
                        .build(typePort, contextPort, (CircuitType) (gm.gradeSource.get()));

                gm.store.setValue(newCircuitOffset,
                        ChannelModel2.disabledKey, disabledSource);
            }

            // remove the channel's other circuit rows
            for (int index = gm.store.getRowCount() - 1; index > newCircuitOffset; index--) {
                // Walking downward keeps lower indexes valid after each removeRow. Rows below the
                // kept row cannot match, because the reuse search stopped at the first matching
                // row.
                final BindingPair contextSlot =
                        PortRowsProvider.findCircuitMatching(gm.store, index,
                                typeKey, channelId);
                if (contextSlot == null) {
                    continue;
                }

                gm.store.removeRow(index);
            }

            // Advances by this row's port count whether or not a circuit row was written.
            chartedPorts = chartedPorts + channelSize.getPortCount();
        }

        return null;
    }

    /**
     * Over rows with a fixed-size slot, converts each range size to a rate using the
     * ConnectionSize stored under disabledKey, and adds the rates up.
     */
    private long totalCapacity() {
        final PortAllocationModel dualModel = this;
        long requiredAdditions = 0;
        for (int index = 0; index < dualModel.store.getRowCount(); index++) {
            final BindingPair limit =
                PortRowsProvider.findCircuit(dualModel.store, index, sizeKey);
            if (limit == null) {
                continue;
            }
            final ConnectionSize ee = (ConnectionSize)
                    dualModel.store.getValue(index, ChannelModel2.disabledKey);
            final int limitValue = ((IntRange)
                dualModel.store.getValue(index, limit.range)).getSize();
            requiredAdditions += ee.getConverter().toRate(limitValue);
        }
        return requiredAdditions;
    }

    public Integer getLimit() {
        return null;
    }

    /**
     * Simple diagnostics accessor passed through NotEnabledTransform.
     */
    private static Accessor createCounter(Scope context) {
        final Accessor base = ProtectionDiagnostics.createSimple(context);
        return new ParameterBinding(base, new NotEnabledTransform());
    }

    private static Accessor createConditional(Scope context) {
        final Accessor isDuplexAvailable;
        // With split disabled, the condition is constant TRUE. Otherwise it comes from a matrix
        // status condition over the scope's matrix and the type ring's status source.
        if (!ChannelModel2.isSplitEnabled()) {
            isDuplexAvailable = ConstantValue.TRUE;
        } else {
            isDuplexAvailable = new TreeNodeWrapper(
                    new MatrixStatusCondition(
                            ContextDefinitions.buildMatrix(context),
                            ProtectionRingModel.forContext(context.get(
                                    typeKey)).getStatusSource()));
        }
        return isDuplexAvailable;
    }

    /**
     * Combines the counter, the duplex condition, the license source and terminal presence in an
     * ImplicationOperator wrapped as a tree node.
     */
    public static Accessor createMain(Scope context) {
        final Accessor base = createCounter(context);
        final Accessor isDuplexAvailable = createConditional(context);
        final Accessor odu0Capacity = createLicenseSource(context);
        final Accessor isPresent = ProtectionDiagnostics.wrap(
                new TerminalModel(context));
        return new TreeNodeWrapper(
                new ImplicationOperator(
                        base,
                        isDuplexAvailable,
                        odu0Capacity,
                        isPresent
                ));
    }

    public static Accessor createLicenseSource(Scope context) {
        final Accessor base = context.fetch(
                Attributes2.LICENSED);

        return new ParameterBinding(base, helper);
    }

    /**
     * Composite value that ANDs the counter with the condition and lists both as its inputs.
     */
    public static Accessor createDualSource(Scope context) {
        final Accessor capacityReserved = createCounter(context);
        final Accessor isLicensed = createConditional(context);
        return new CompositeValue(
                new AndOperator(capacityReserved, isLicensed),
                new Accessor[]{
                    capacityReserved, isLicensed
                });
    }

    /**
     * Same result as create.
     */
    public static RowSource createRowSource(Scope context) {
        return create(context);
    }
}
