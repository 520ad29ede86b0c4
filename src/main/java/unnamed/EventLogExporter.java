/*
 * Exports the entries from a PortConnectionSource as comma-separated text: writeTo writes one
 * header row of ten quoted column names, then one row per entry in list order with the same ten
 * fields. The constructor registers the entry source as a service dependency; start only notifies
 * model-change listeners. Every field goes through writeQuoted, so each row, header included, ends
 * with a comma just before the newline byte.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.SensorUnit;

public final class EventLogExporter extends ServiceComponentBase implements ReportExporter {
	private final PortConnectionSource entries;

	public EventLogExporter(ServiceDescriptor descriptor, PortConnectionSource entries) {
		super(descriptor);
		this.entries = entries;
		this.addServiceDependencies(this.entries);
	}

	public final void start() {
		this.notifyModelChangeListeners();
	}

	public final void finish() {
	}

	public final boolean isReady() {
		return false;
	}

	public final boolean isValid() {
		return false;
	}

	public final String getFileName() {
		return null;
	}

	public final void writeTo(OutputStream stream) throws IOException {
		List entryList = this.entries.getEntries();
		writeQuoted(stream, "Date");
		writeQuoted(stream, "Location");
		writeQuoted(stream, "OID");
		writeQuoted(stream, "State");
		writeQuoted(stream, "Severity");
		writeQuoted(stream, "Name");
		writeQuoted(stream, "Notes");
		writeQuoted(stream, "EntryText");
		writeQuoted(stream, "Ordinal");
		writeQuoted(stream, "Details");
		// Byte 10 is the newline that ends the header row; each entry row ends the same way.
		stream.write(10);
		Iterator iterator = entryList.iterator();

		while (iterator.hasNext()) {
			SensorUnit entry = (SensorUnit) iterator.next();
			// The timestamp is formatted with the entry's own time zone, and the zone is part of
			// the pattern's output.
			writeQuoted(stream, TimeFormat.format(entry.getTimestamp().getTime(), "EE dd-MMM-yyyy  HH:mm:ss.SSS (z)", entry.getTimestamp().getTimeZone(), false));
			writeQuoted(stream, entry.getLocation());
			writeQuoted(stream, entry.getOid());
			writeQuoted(stream, entry.getState());
			writeQuoted(stream, entry.getSeverity());
			writeQuoted(stream, entry.getName());
			writeQuoted(stream, entry.getNotes());
			writeQuoted(stream, entry.getEntryText());
			writeQuoted(stream, entry.getOrdinal());
			writeQuoted(stream, entry.getDetails());
			stream.write(10);
		}

	}

	private void writeField(OutputStream stream, int value) throws IOException {
		writeQuoted(stream, new Integer(value));
	}

	/**
	 * Writes value.toString() between double quotes (34) followed by a comma (44); null is written
	 * as the text null. getBytes() without an argument encodes with the platform's default
	 * charset.
	 */
	private static void writeQuoted(OutputStream stream, Object value) throws IOException {
		if (value == null) {
			value = "null";
		}

		stream.write(34);
		stream.write(value.toString().getBytes());
		stream.write(34);
		stream.write(44);
	}

	public final String getContentType() {
		return "Eventlog.csv";
	}
}
