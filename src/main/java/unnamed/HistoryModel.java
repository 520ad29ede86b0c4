/*
 * Service model for a device's history reset time, held as encoded bytes in a DataStore under
 * historyResetDate. sendRequest writes the current time from the date-and-time settings, and
 * clearHistory writes empty bytes. Each store change is decoded back into the cached record, and
 * listeners are then notified. The record counts as ready only once it has been decoded and while
 * history is not enabled.
 */
package unnamed;

import portal.core.protocol.commander.CommanderCodec;
import wmt.common.sensormodels.DateAndTimeValueInterface;

public final class HistoryModel extends wmt.common.framework.ServiceComponentBase implements HistoryView {
    private final DataStore source;
    private final DateAndTimeValueInterface settings;
    private boolean enabled = false;
    private wmt.common.framework.ZonedDate record;

    public HistoryModel(wmt.common.framework.ServiceDescriptor serviceInfo, DataStore source, DateAndTimeValueInterface settings) {
        super(serviceInfo);
        // Both collaborators must be given. They become service dependencies, and the store is
        // watched so that its changes reach onMonitoredModelChange.
        Preconditions.checkNoNulls(source, settings);
        this.settings = settings;
        this.source = source;
        addServiceDependencies(this.settings);
        addServiceDependencies(this.source);
        addMonitoredModel(this.source);
    }

    public final void sendRequest() {
        this.source.setData(StatisticType.historyResetDate,
                          CommanderCodec.encode(this.settings.getTimeModel()));
    }

    public final void clearHistory() {
        this.source.setData(StatisticType.historyResetDate, "".getBytes());
    }

    public final String formatRecordTime(boolean full) {
        wmt.common.framework.ZonedDate current = this.record;
        // While no record has been decoded, fixed text is returned instead of a date.
        if (current == null) {
            return "History not cleared";
        }
        // With full, the text adds weekday, seconds and time zone; otherwise it is a short
        // day-month-year.
        return TimeFormat.format(current.getDate(), full ? "EE dd-MMM-yyyy  HH:mm:ss (z)" : "dd-MMM-yy",
                                     current.getTimeZone(), false);
    }

    public final void setHistoryEnabled(boolean historyEnabled) {
        this.enabled = historyEnabled;
        this.notifyModelChangeListeners();
    }

    public final boolean isHistoryEnabled() {
        return this.enabled;
    }

    protected final void onMonitoredModelChange(wmt.common.framework.AttributedEvent modelEvent) {
        byte[] data = this.source.getData(StatisticType.historyResetDate);

        // Any decoding failure leaves the record null, so formatRecordTime and isReady treat it as
        // absent.
        try {
            this.record = CommanderCodec.decodeTime(data);
        } catch (Exception e) {
            this.record = null;
        }

        this.notifyModelChangeListeners();
    }

    public final boolean isNotAfterRecord(wmt.common.framework.ZonedDate fwctTimestamp) {
        // isReady is checked first, so the record is non-null before its date is compared. The
        // result is true when the timestamp is at or before the reset time.
        return this.isReady() && fwctTimestamp.getDate().compareTo(this.record.getDate()) <= 0;
    }

    public final boolean isReady() {
        // Enabling history makes the model not ready, even when a record exists.
        return this.record != null && !this.enabled;
    }
}
