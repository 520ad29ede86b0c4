/*
 * Feeds one event-log row into OidEventSensorModel.handleEvent and checks the single event its
 * listener reports. The row is nine typed column values that share one row instance. The listener
 * lambda copies every callback argument except display into an array, which the assertions then
 * read by index. The text, bytes and number helpers build the column values with their values
 * already set.
 */
package wmt.radiodist.sensormodels;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Attributes2;
import unnamed.DatabaseContext;
import unnamed.IntegerValue;
import unnamed.ManagedIntegerValue;
import unnamed.OwnedPanel;
import unnamed.Packet;
import unnamed.StringAttribute;
import unnamed.VersionNumber;
import wmt.common.framework.EmptyServiceDetails;
import wmt.common.framework.NamedTypeBinding;
import wmt.common.framework.ServiceDescriptor;

/** Event Browser: a row of the terminal's event log, as the ALARM_LOG_SENSOR model hands it on. */
class EventLogRowTest {

    /**
     * The shared descriptor is the first constructor argument of both the watermark panel and the
     * sensor model.
     */
    static final ServiceDescriptor SD = new NamedTypeBinding("test", new EmptyServiceDetails());

    @Test
    void aRaisedAlarmRowBecomesAnEventOfThatTimeNameAndSet() {
        // The watermark panel holds a ManagedIntegerValue on LAST_ALARM_INDEX at instance 0 and is
        // handed to the model as its last argument.
        OwnedPanel watermark = new OwnedPanel(SD, new unnamed.DeviceAgent(null).getState(), () -> wmt.common.framework.ComponentContext.defaultLocation, new ManagedIntegerValue("Last alarm index", Attributes2.LAST_ALARM_INDEX, new VersionNumber(0)), true);
        // EVENT_OID below begins with these same ten bytes and adds three more.
        AlarmLog log = new OidEventSensorModel(SD, new byte[] {1, 3, 6, 1, 4, 1, -109, 77, 7, 3}, null, null, watermark);
        List<Object[]> events = new ArrayList<>();
        // Slot 5 holds the date converted with getDate().getTime() to a long, so it can be
        // compared with a long literal.
        log.setListener((definition, type, name, alarm, port, date, index, bit, display) ->
            events.add(new Object[] {definition.getName(), type, name, alarm, port, date.getDate().getTime(), index, bit}));

        // Every column value below uses this instance, which makes them cells of one row.
        VersionNumber row = new VersionNumber(7);
        Object[] values = {
            text(Attributes2.EVENT_PORT_ID, row, "CONTROLLER"),
            bytes(Attributes2.EVENT_PDU, row, new byte[] {0x07, (byte) 0xea, 12, 17, 12, 30, 5, 0, '+', 0, 0}),
            number(Attributes2.EVENT_NODE_ID, row, 0x1235),
            number(Attributes2.EVENT_KIND, row, 5),
            text(Attributes2.EVENT_DESCRIPTION, row, String.format("%-22s%-32s raised", "2026-12-17 12:30:05", "Temperature high")),
            number(Attributes2.EVENT_ENUM_VALUE, row, 2),
            bytes(Attributes2.EVENT_OID, row, new byte[] {1, 3, 6, 1, 4, 1, -109, 77, 7, 3, 1, 2, 2}),
            text(Attributes2.EVENT_TYPE, row, "IDU Controller"),
            text(Attributes2.EVENT_DISPLAY_NAME, row, "Controller")};
        ((OidEventSensorModel) log).handleEvent(values);

        assertEquals(1, events.size());
        Object[] event = events.get(0);
        // The description pads the time to 22 characters and the name to 32, then appends raised.
        // Slots 0 and 2 expect only the name.
        assertEquals("Temperature high", event[0]);
        assertEquals("Temperature high", event[2]);
        assertEquals(true, event[3]);
        assertEquals("CONTROLLER", event[4]);
        assertEquals(1_797_510_605_000L, event[5]);
        assertEquals(6, event[6]);
        assertEquals(1, event[7]);
    }

    /**
     * Each helper creates its value in DatabaseContext.DEFAULT for the given column and row, then
     * sets the value before returning it.
     */
    private static StringAttribute text(unnamed.ColumnInfo column, VersionNumber row, String value) {
        StringAttribute a = new StringAttribute(DatabaseContext.DEFAULT, column, row);
        a.setValue(value);
        return a;
    }

    private static Packet bytes(unnamed.ColumnInfo column, VersionNumber row, byte[] value) {
        Packet p = new Packet(DatabaseContext.DEFAULT, column, row);
        p.setBytes(value);
        return p;
    }

    private static IntegerValue number(unnamed.ColumnInfo column, VersionNumber row, int value) {
        IntegerValue v = new IntegerValue(DatabaseContext.DEFAULT, column, row);
        v.setValue(value);
        return v;
    }
}
