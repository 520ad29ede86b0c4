/*
 * Reads or writes the settings of four Ethernet ports over a terminal transaction and exchanges
 * them with a PortCallback. The capability reply in onObjects fixes the maximum packet size and
 * VLAN tagging support, storing both and pushing them to the callback. Reading: handleNew or
 * handleDelete requests the per-port attributes, and onObjectsAlt parses one port per call,
 * passing all four entries to the callback after port 4. Writing: handleNormal loads the entries
 * from the callback, and handleUpdate steps through ports 1 to 4, one per transaction, then
 * finishes. vlanTaggingEnabled decides in each path whether the VLAN attributes take part.
 */
package unnamed;

import portal.core.protocol.commander.EncodingUtils;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;

public final class EthernetPortObject extends TerminalTransaction
{
    /**
     * Receives capabilities and parsed port entries, and supplies the entries to write. The
     * constructor rejects null, so it is set for the object's whole life.
     */
    private PortCallback portCallback = null;
    /**
     * Four entries filled by onObjectsAlt during a read, indexed by port number minus one.
     */
    private EthernetPortEntry[] portEntries;
    /**
     * Entries taken from the callback at the start of a write pass. It must hold at least four,
     * since ports 1 to 4 index it.
     */
    private EthernetPortEntry[] sourceEntries;
    
    private int queryState;
    /**
     * 1-based number of the port being written; handleUpdate advances it.
     */
    private int currentIndex;
    /**
     * Number of ports written in one pass; handleNormal sets it to 4.
     */
    private int entryCount;
    
    /**
     * Upper bound for a port's packet size during reads. onObjects sets it, so the capability
     * reply must be processed before port entries are parsed; until then it is 0.
     */
    private int maxPacketSize;

    /**
     * objects[0] and objects[1] arrive in the order handleCapabilities added them: packet size
     * capability first, then VLAN capability.
     */
    protected final void onObjects(Object[] objects) {
        try {
            portCallback.setMaxPacketSize(((IntegerValue)objects[0]).getIntValue());
            maxPacketSize = ((IntegerValue)objects[0]).getIntValue();
        } catch (BadInputException e) {
            portCallback.setMaxPacketSize(1532);
            maxPacketSize = 1532;
            addDetail("Ethernet Port Maximum Packet Size Capability", "" + ((IntegerValue)objects[0]).getIntValue(), "1532");
        }
        
        try {
            vlanTaggingEnabled = EncodingUtils.decodeCapability(((IntegerValue)objects[1]).getIntValue());
            portCallback.setVlanTaggingSupported(vlanTaggingEnabled);
        } catch (BadInputException e) {
            vlanTaggingEnabled = false;
            addDetail("Ethernet Port VLAN Tagging Capability", "" + ((IntegerValue)objects[1]).getIntValue(), "" + vlanTaggingEnabled);
            portCallback.setVlanTaggingSupported(vlanTaggingEnabled);
        }
    }

    public EthernetPortObject(final String title, final AddressBearing remote, final Changeable ch, final PortCallback callback) {
        super(title, remote, ch);
        // VLAN tagging starts off until a capability reply, or the callback's value in
        // handleNormal, sets it.
        vlanTaggingEnabled = false;
        if (callback == null){
            throw new NullPointerException();
        }
        portCallback = callback;
    }
    
    protected final void handleCapabilities(final Transaction transaction) {
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.MAX_PACKET_SIZE_CAPABILITY, 0));
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.VLAN_TAGGING_CAPABILITY, 0));
    }
    
    protected final void handleNew(final Transaction transaction) {
        this.setMode(2);
        queryState = 0;
        // Which attributes are requested depends on vlanTaggingEnabled at this moment, so the
        // capability reply should already have been processed.
        this.addBaseAttributes(transaction);
    }
    
    /**
     * Parses one port's reply. The port number is the first part of the PORT_SPEED entry's
     * instance; for example, instance 3 gives array slot 2 and index 3.
     */
    protected final void onObjectsAlt(final Object[] entries) {
        final ProtocolObject instanceId = Args.find(entries, Attributes2.PORT_SPEED);
        final VersionNumber id = instanceId.getInstance();
        final VersionNumber index = id;
        int entry = index.getPartValue(0);
        // Port 1 creates a fresh array of four entries, and ports 2 to 4 fill that array, so port
        // 1's reply must be handled first in each read.
        if (entry == 1) {
            portEntries = new EthernetPortEntry[4];
            portEntries[0] = new EthernetPortEntry();
            portEntries[1] = new EthernetPortEntry();
            portEntries[2] = new EthernetPortEntry();
            portEntries[3] = new EthernetPortEntry();    
        }
        --entry;
        portEntries[entry].setIndex(entry + 1);
        ProtocolObject obj = Args.find(entries, Attributes2.PORT_SPEED);
        IntegerValue intValue = (IntegerValue)obj;
        try {
            final PortSpeed portSpeed = PortSpeed.fromEncoding(intValue.getIntValue());
            portEntries[entry].setSpeed(portSpeed);
        }
        catch (Exception e) {
            assert false;
            portEntries[entry].setSpeed(PortSpeed.DEFAULT);
        }
        obj = Args.find(entries, Attributes2.PORT_DUPLEX);
        intValue = (IntegerValue)obj;
        try {
            final EthernetSpeed speed = EthernetSpeed.fromIndex(intValue.getIntValue());
            portEntries[entry].setDuplex(speed);
        }
        catch (Exception e) {
            assert false;
            portEntries[entry].setDuplex(EthernetSpeed.AUTO);
        }
        obj = Args.find(entries, Attributes2.PORT_FLOW_CONTROL);
        intValue = (IntegerValue)obj;
        try {
            final EthernetDuplex value = EthernetDuplex.fromValue(intValue.getIntValue());
            portEntries[entry].setFlowControl(value);
        }
        catch (Exception e) {
            assert false;
            portEntries[entry].setFlowControl(EthernetDuplex.auto);
        }
        obj = Args.find(entries, Attributes2.PORT_MODE);
        intValue = (IntegerValue)obj;
        try {
            final MdixMode portMode = MdixMode.fromCode(intValue.getIntValue());
            portEntries[entry].setPortMode(portMode);
        }
        catch (Exception e) {
            assert false;
            portEntries[entry].setPortMode(MdixMode.auto);
        }
        obj = Args.find(entries, Attributes2.PORT_AUTO_NEGOTIATE);
        intValue = (IntegerValue)obj;
        try {
            final boolean autoNeg = EncodingUtils.decodeBoolean(intValue.getIntValue());
            portEntries[entry].setAutoNegotiate(autoNeg);
        }
        catch (Exception e) {
            portEntries[entry].setAutoNegotiate(false);
        }
        obj = Args.find(entries, Attributes2.PORT_PACKET_SIZE);
        intValue = (IntegerValue)obj;
        try {
            final int packetSize = intValue.getIntValue();
            // Sizes above the capability limit are replaced by 64; for example, with a limit of
            // 1532 a reported 2000 becomes 64. An IllegalArgumentException while reading the value
            // has the same result.
            if (packetSize > maxPacketSize) {
                throw new IllegalArgumentException();
            }
            portEntries[entry].setBitRate(packetSize);
        }
        catch (IllegalArgumentException e) {
        	portEntries[entry].setBitRate(64);
        }
        // VLAN attributes are looked up only when tagging is supported, matching what
        // addBaseAttributes requested.
        if (vlanTaggingEnabled){        
            obj = Args.find(entries, Attributes2.PORT_PVID);
            intValue = (IntegerValue)obj;
            try {
                final int vlanId = intValue.getIntValue();
                portEntries[entry].setVlanId(vlanId);
            } catch (IllegalArgumentException e) {
                addDetail("Ethernet Port " + (entry+1) + " PVID", String.valueOf(intValue.getIntValue()), String.valueOf(10));
                portEntries[entry].setVlanId(10);
            }
            
            obj = Args.find(entries, Attributes2.PORT_VLAN_PRIORITY);
            intValue = (IntegerValue)obj;
            int priVal = intValue.getIntValue();
            // Priorities outside 0 to 7 become 0 and are recorded; for example, 9 is stored as 0.
            if(priVal < 0 || priVal > 7){
                priVal = 0;
                addDetail("Ethernet Port " + (entry + 1) + " VLAN Priority ", String.valueOf(intValue.getIntValue()), String.valueOf(priVal));
            }
            portEntries[entry].setPriority(priVal);
            
            obj = Args.find(entries, Attributes2.PORT_INGRESS_MODE);
            intValue = (IntegerValue)obj;
            try {
                final VlanTagMode tag = VlanTagMode.forOrdinal(intValue.getIntValue());
                portEntries[entry].setTag(tag);
            } catch (IllegalArgumentException e) {
                final VlanTagMode tag = VlanTagMode.TRANSPARENT;
                addDetail("Ethernet Port " + (entry + 1) + " Ingress Mode", "" + intValue.getIntValue(), "" + tag.toString());
                portEntries[entry].setTag(tag);
            }
            
            obj = Args.find(entries, Attributes2.PORT_EGRESS_MODE);
            intValue = (IntegerValue)obj;
            try {
               final FilterSetting filter = FilterSetting.fromEncoding(intValue.getIntValue());
               portEntries[entry].setFilter(filter);
            } catch (IllegalArgumentException e) {
                final FilterSetting filter = FilterSetting.DEFAULT;
                addDetail("Ethernet Port " + (entry + 1) + " Egress Mode", "" + intValue.getIntValue(), "" + filter.toString());
                portEntries[entry].setFilter(filter);
            }
            
            obj = Args.find(entries, Attributes2.PORT_DESCRIPTION);
            final StringAttribute attr = (StringAttribute)obj;
            final String description = attr.getStringValue();
            
            // Any exception from setDescription is ignored, leaving the entry's description as it
            // was.
            try {
                 portEntries[entry].setDescription(description);
            } catch (Exception ex){
            }
        }
        // Slot 3 is port 4, the last one. Only then are the entries handed to the callback and the
        // transaction finished.
        if (entry == 3) {
            portCallback.setPortEntries(portEntries);
            this.finish();
        }
    }
    
    /**
     * Requests the same base attributes as handleNew, without the setMode call or the queryState
     * reset.
     */
    protected final void handleDelete(final Transaction transaction) {
        this.addBaseAttributes(transaction);
    }
    
    /**
     * Adds each read request with instance 0. The five VLAN attributes are added only while
     * vlanTaggingEnabled is set, mirroring the lookups in onObjectsAlt.
     */
    private void addBaseAttributes(final Transaction transaction) {
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.PORT_SPEED, 0));
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.PORT_DUPLEX, 0));
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.PORT_FLOW_CONTROL, 0));
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.PORT_MODE, 0));
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.PORT_AUTO_NEGOTIATE, 0));
        transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.PORT_PACKET_SIZE, 0));
        if (vlanTaggingEnabled){
            transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.PORT_PVID, 0));
            transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.PORT_VLAN_PRIORITY, 0));
            transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.PORT_INGRESS_MODE, 0));
            transaction.addEntry(new IntegerValue(getReadInterface(), Attributes2.PORT_EGRESS_MODE, 0));
            transaction.addEntry(new StringAttribute(getReadInterface(), Attributes2.PORT_DESCRIPTION, 0));
        }
    }

    /**
     * Starts a write pass at port 1 of 4. It takes both the entries and the VLAN flag from the
     * callback, so the written attribute set matches the callback's data.
     */
    protected final void handleNormal(final Transaction transaction) {
        entryCount = 4;
        currentIndex = 1;
        sourceEntries = portCallback.getPortEntries();
	    vlanTaggingEnabled = portCallback.isVlanTaggingSupported();
        this.addEntryAttributes(transaction);
    }

    protected final void handleUpdate(final Transaction transaction) {
        // Pre-increment: after port 4 is written, currentIndex becomes 5, exceeds entryCount, and
        // the transaction finishes.
        if (++currentIndex <= entryCount) {
            this.addEntryAttributes(transaction);
            return;
        }
        this.finish();
    }
    
    /**
     * Writes every attribute of port currentIndex, using that number as the instance and entry
     * currentIndex - 1 as the source.
     */
    private void addEntryAttributes(final Transaction transaction) {
        // Speed
        IntegerValue obj = new IntegerValue(getWriteInterface(), Attributes2.PORT_SPEED, currentIndex);
        obj.setIntValue(sourceEntries[currentIndex - 1].getSpeed().getEncoding());
        transaction.addEntry(obj);
        
        // Duplex
        obj = new IntegerValue(getWriteInterface(), Attributes2.PORT_DUPLEX, currentIndex);
        obj.setIntValue(sourceEntries[currentIndex - 1].getDuplex().getEncoding());
        transaction.addEntry(obj);
        
        // Flow Control
        obj = new IntegerValue(getWriteInterface(), Attributes2.PORT_FLOW_CONTROL, currentIndex);
        obj.setIntValue(sourceEntries[currentIndex - 1].getFlowControl().getEncoding());
        transaction.addEntry(obj);
        
        // Port Mode
        obj = new IntegerValue(getWriteInterface(), Attributes2.PORT_MODE, currentIndex);
        obj.setIntValue(sourceEntries[currentIndex - 1].getPortMode().getEncoding());
        transaction.addEntry(obj);
                
        // Auto-Negotiate
        obj = new IntegerValue(getWriteInterface(), Attributes2.PORT_AUTO_NEGOTIATE, currentIndex);
        final boolean isAutoNegotiate = sourceEntries[currentIndex - 1].isAutoNegotiate();
        // Auto-negotiation is encoded as 1 for on and 2 for off.
        obj.setIntValue(isAutoNegotiate ? 1 : 2);
        transaction.addEntry(obj);
        
        // Packet Size
        obj = new IntegerValue(getWriteInterface(), Attributes2.PORT_PACKET_SIZE, currentIndex);
        // The value stored by setBitRate during reads is written back as the packet size.
        obj.setIntValue(sourceEntries[currentIndex - 1].getBitRate());
        transaction.addEntry(obj);
        
        // Same VLAN condition as in the read path, but here the flag comes from the callback in
        // handleNormal.
        if (vlanTaggingEnabled){
            // VLAN ID
            obj = new IntegerValue(getWriteInterface(), Attributes2.PORT_PVID, currentIndex);
            obj.setIntValue(sourceEntries[currentIndex - 1].getVlanId());
            transaction.addEntry(obj);
                    
            // VLAN Priority
            obj =  new IntegerValue(getWriteInterface(), Attributes2.PORT_VLAN_PRIORITY, currentIndex);
            obj.setIntValue(sourceEntries[currentIndex - 1].getPriority());
            transaction.addEntry(obj);
                    
            // Tag
            obj = new IntegerValue(getWriteInterface(), Attributes2.PORT_INGRESS_MODE, currentIndex);
            obj.setIntValue(sourceEntries[currentIndex - 1].getTag().getEncoding());
            transaction.addEntry(obj);
                    
            // VLAN Filter
            obj = new IntegerValue(getWriteInterface(), Attributes2.PORT_EGRESS_MODE, currentIndex);
            obj.setIntValue(sourceEntries[currentIndex - 1].getFilter().getEncoding());
            transaction.addEntry(obj);
            
            // Description
            final StringAttribute attr = new StringAttribute(getWriteInterface(), Attributes2.PORT_DESCRIPTION, currentIndex);
            attr.setStringValue(sourceEntries[currentIndex - 1].getDescription());
            transaction.addEntry(attr);
        }
    }
    /**
     * Set by the capability reply when reading and by the callback when writing. It gates the VLAN
     * attributes in the request, parse and write paths.
     */
    private boolean vlanTaggingEnabled;
}
