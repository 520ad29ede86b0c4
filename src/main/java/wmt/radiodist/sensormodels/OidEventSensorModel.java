/*
 * Pulls event rows from the database through a DatabasePoller at rate 5000 and turns each row into
 * a registration on a SensorRegistrar. addColumns declares nine event columns and addDefaults sets
 * the watermark to zero. The poller then delivers rows to handleEvent and asks clampIndex where to
 * resume. handleEvent calls the registrar passed to setListener, so setListener must come before
 * rows arrive; otherwise each row ends in the printed error. Event OIDs must start with oidPrefix,
 * and suffixOid reduces them to a dotted suffix for lookup in ObjectDefinitions.
 */
package wmt.radiodist.sensormodels;

import java.util.Arrays;
import java.util.StringTokenizer;

import portal.core.protocol.commander.CommanderCodec;

import unnamed.Attributes2;
import unnamed.DatabaseContext;
import unnamed.IntegerValue;
import unnamed.ObjectDefinitions;
import unnamed.OwnedPanel;
import unnamed.Packet;
import unnamed.Preconditions;
import unnamed.ProtocolObject;
import unnamed.StringAttribute;
import unnamed.Transaction;
import unnamed.VersionNumber;

import wmt.common.framework.ActivatableModel;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.EventDefinition;
import wmt.common.framework.EventOID;
import wmt.common.framework.ZonedDate;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.Severity;
import wmt.common.sensormodels.SensorRegistrar;

public final class OidEventSensorModel extends ActivatableModel implements EventRowHandler, ServiceActivator, AlarmLog {

    private final DatabasePoller poller;
    /**
     * Every event OID must begin with these bytes; suffixOid strips them off.
     */
    private final byte[] oidPrefix;
    /**
     * Keeps a second startActivity from starting the poller again; stopActivity clears it.
     */
    private boolean started = false;
    private SensorRegistrar listener = null;

    public OidEventSensorModel (
        ServiceDescriptor descriptor,
        byte[] oidPrefix,
        AddressBearing scheduler,
        Changeable dispatcher,
        OwnedPanel panel
    ) {
        super(descriptor);
        Preconditions.checkNoNulls(oidPrefix);
        this.oidPrefix = oidPrefix;
        addServiceDependencies(panel);
        // This model is passed in as the row handler, so the poller calls back into handleEvent
        // and clampIndex.
        poller = new DatabasePoller (
            this,
            getDatabase(),
            scheduler,
            dispatcher,
            5000,
            panel.getOwner(),
            new DefaultPollerHandler()
        );
    }


    protected void onRateChanged (int newRate) {
    }
    protected void onValidityChanged (boolean newValid) {
    }
    protected void startActivity() {
        if (!started) {
            poller.start();
            started = true;
        }
    }
    protected void stopActivity() {
        poller.stop();
        started = false;
    }

    /**
     * Sets the registrar that receives the decoded events.
     */
    public void setListener (SensorRegistrar registrar) {
        // The assert only runs when assertions are enabled; without them a second call replaces
        // the registrar.
        assert listener == null;
        listener = registrar;
    }

    public void addColumns (Transaction txn, VersionNumber version) {
        // The column order here fixes the indices handleEvent reads: 0 port id, 1 PDU, 2 node id,
        // 3 kind, 4 description, 5 enum value, 6 OID, 7 type, 8 display name.
        txn.addEntry(new StringAttribute(DatabaseContext.DEFAULT, Attributes2.EVENT_PORT_ID, version));
        txn.addEntry(new Packet(DatabaseContext.DEFAULT, Attributes2.EVENT_PDU, version));
        txn.addEntry(new IntegerValue(DatabaseContext.DEFAULT, Attributes2.EVENT_NODE_ID, version));
        txn.addEntry(new IntegerValue(DatabaseContext.DEFAULT, Attributes2.EVENT_KIND, version));
        txn.addEntry(new StringAttribute(DatabaseContext.DEFAULT, Attributes2.EVENT_DESCRIPTION, version));
        txn.addEntry(new IntegerValue(DatabaseContext.DEFAULT, Attributes2.EVENT_ENUM_VALUE, version));
        txn.addEntry(new Packet(DatabaseContext.DEFAULT, Attributes2.EVENT_OID, version));
        txn.addEntry(new StringAttribute(DatabaseContext.DEFAULT, Attributes2.EVENT_TYPE, version));
        txn.addEntry(new StringAttribute(DatabaseContext.DEFAULT, Attributes2.EVENT_DISPLAY_NAME, version));
    }
    protected void startNow() {
        super.startNow();
    }

    /**
     * Initializes the watermark to zero.
     */
    public void addDefaults (Transaction txn) {
        txn.addEntry(new IntegerValue(DatabaseContext.DEFAULT, Attributes2.EVENT_WATERMARK, 0));
    }

    public void handleEvent (Object[] event) {
        // This method handles a single database row
        String portId = ((StringAttribute) event[0]).getValue();
        byte[] protocolDataUnit = ((Packet) event[1]).getValue();
        int nodeId = ((IntegerValue) event[2]).getValue();
        // Masking to the low eight bits keeps nodeId non-negative, so the odd test below also
        // works for stored negatives; for example, -1 becomes 255, which counts as an alarm.
        nodeId &= 0xff;
        int kind = ((IntegerValue) event[3]).getValue();
        String description = ((StringAttribute) event[4]).getValue();
        int enumValue = ((IntegerValue) event[5]).getValue();
        byte[] oidBytes = ((Packet) event[6]).getValue();
        // Column 6 is read a second time as a ProtocolObject for its instance, whose first part
        // becomes idIndex.
        ProtocolObject oid = (ProtocolObject) event[6];
        VersionNumber number = oid.getInstance();
        int idIndex = number.getPartValue(0);
        String typeString = ((StringAttribute) event[7]).getValue().toLowerCase();
        String displayName = ((StringAttribute) event[8]).getValue();
        StringTokenizer tokenizer = new StringTokenizer(typeString);
        // A two-word type such as "x y" keeps only "y"; one word or three or more words pass
        // through unchanged.
        if (tokenizer.countTokens() == 2) {
            // Only the second word is used when the type has two words
            tokenizer.nextToken();
            typeString = tokenizer.nextToken();
        }

        String sensorType = ComponentContext.normalizeType(typeString);
        if (sensorType.equals("terminal")) {
            sensorType = "terminal";
        }
        ZonedDate bundle;
        try {
            // The time comes from the raw PDU, and a decode failure drops the whole row silently.
            bundle = CommanderCodec.decodeTime(protocolDataUnit);
        } catch (RuntimeException e) {
            // Rows whose data can't be decoded are skipped
            return;
        }
        // Keep only the part of the description between columns 22 and 54
        description = description.substring(Math.min(22, description.length()), Math.min(54, description.length())).trim();
        // An odd node id marks the event as an alarm.
        boolean alarm = nodeId % 2 == 1;
        // enumValue 3 gives bitmask 2, and 0 or any negative value ends as -1.
        int bitmask = enumValue - 1;
        if (bitmask < 0) {
            // Negative values mean the event belongs to no set
            bitmask = -1;
        }
        // The first instance part is lowered by one, so an instance starting with 1 yields index
        // 0.
        idIndex--;
        try {
            int severity = kind;
            // suffixOid throws IllegalArgumentException for a short OID or a wrong prefix; the
            // catch below reports it.
            EventOID eventOid = new EventOID(suffixOid(oidBytes));
            EventDefinition obj = ObjectDefinitions.getInstance().getEventObject(eventOid);
            // Unknown OIDs get a fallback definition built from the trimmed description and the
            // row's kind as severity level.
            if (obj == null) {
                obj = new EventDefinition(eventOid,description.trim(), 0,true,Severity.fromLevel(severity),null);
            }
            listener.registerSensor(
                obj,
                sensorType,
                description,
                alarm,
                portId,
                bundle,
                idIndex,
                bitmask,
                displayName
            );
        } catch (Exception e) {
            // Any failure, including a missing registrar, is printed with the OID bytes and the
            // row is skipped.
            System.out.println("Event can't be added! " + formatBytes((oidBytes)));
            e.printStackTrace(System.out);
        }
    }

    /**
     * Keeps the smaller of the row's id and the watermark's first part, treating an unreadable
     * watermark as 0; for example, watermark 10 with id 7 gives 7, while id 12 keeps the
     * watermark.
     */
    public VersionNumber clampIndex (VersionNumber requestedWatermark, Object[] event) {
        VersionNumber newIndex;
        int requestedId = ((IntegerValue) event[0]).getValue();
        int oidBase;
        try {
            oidBase = requestedWatermark.getPartValue(0);
        } catch (IllegalArgumentException e) {
            oidBase = 0;
        }
        if (requestedId < oidBase) {
            newIndex = new VersionNumber(requestedId);
        } else {
            newIndex = requestedWatermark;
        }
        return newIndex;
    }

    public void activateService() {
        activate();
    }

    /**
     * Needs at least one byte after the prefix and writes each remaining byte as an unsigned
     * decimal, joined by dots; for example, trailing bytes 0x01 and 0xC8 give "1.200".
     */
    private String suffixOid (byte oid[]) {
        int length = oid.length;
        if (length < oidPrefix.length + 1) {
            throw new IllegalArgumentException("OID is not big enough");
        }
        byte n[] = new byte[oidPrefix.length];
        System.arraycopy(oid, 0, n, 0, n.length);
        if (!Arrays.equals(n, oidPrefix)) {
            throw new IllegalArgumentException (
                "OID does not have correct preamble."  + "\n" +
                "Was:      " + formatBytes (oid) +
                "\nExpected: " + formatBytes (oidPrefix)
            );
        }
        StringBuffer s = new StringBuffer();
        for (int i = n.length; i < length; i++) {
            s.append(0xff & oid[i]);
            if (i != length-1) {
                s.append('.');
            }
        }
        return new String(s);
    }
    /**
     * Writes each byte as an unsigned decimal followed by a comma, so {1, -1} gives "1,255," with
     * a trailing comma.
     */
    private static String formatBytes (byte as[]) {
        String s = "";
        for (int i = 0; i < as.length; i++) {
            int j = 255 & as[i];
            s = s + j + ",";
        }
        return s;
    }

}


/* END OF FILE */
