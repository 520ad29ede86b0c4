/*
 * Exports one device's table as CSV once its data has loaded. The constructor picks the primary or
 * secondary column set and fetches a row source for the device with those columns. start marks the
 * writer as running, attaches the listener and checks at once. updateIfRunning fires the callback
 * a single time as soon as the source reports loaded, then detaches the listener. writeTo then
 * streams the device id, a header line and one line per row, with every field quoted.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ZonedDate;

public final class ConfigCsvWriter
{
    /**
     * The seventeen columns of a primary export; their order here is the column order of the CSV.
     */
    public static final ColumnInfo[] primaryColumns = new ColumnInfo[]{
            Attributes2.PRIMARY_COLUMN_1,
            Attributes2.PRIMARY_COLUMN_2,
            Attributes2.PRIMARY_COLUMN_3,
            Attributes2.PRIMARY_COLUMN_4,
            Attributes2.PRIMARY_COLUMN_5,
            Attributes2.PRIMARY_COLUMN_6,
            Attributes2.PRIMARY_COLUMN_7,
            Attributes2.PRIMARY_COLUMN_8,
            Attributes2.PRIMARY_COLUMN_9,
            Attributes2.PRIMARY_COLUMN_10,
            Attributes2.PRIMARY_COLUMN_11,
            Attributes2.PRIMARY_COLUMN_12,
            Attributes2.PRIMARY_COLUMN_13,
            Attributes2.PRIMARY_COLUMN_14,
            Attributes2.PRIMARY_COLUMN_15,
            Attributes2.PRIMARY_COLUMN_16,
            Attributes2.PRIMARY_COLUMN_17};

    /**
     * The seventeen secondary columns, used when isPrimary is false.
     */
    public static final ColumnInfo[] secondaryColumns = new ColumnInfo[]{
            Attributes2.SECONDARY_COLUMN_1,
            Attributes2.SECONDARY_COLUMN_2,
            Attributes2.SECONDARY_COLUMN_3,
            Attributes2.SECONDARY_COLUMN_4,
            Attributes2.SECONDARY_COLUMN_5,
            Attributes2.SECONDARY_COLUMN_6,
            Attributes2.SECONDARY_COLUMN_7,
            Attributes2.SECONDARY_COLUMN_8,
            Attributes2.SECONDARY_COLUMN_9,
            Attributes2.SECONDARY_COLUMN_10,
            Attributes2.SECONDARY_COLUMN_11,
            Attributes2.SECONDARY_COLUMN_12,
            Attributes2.SECONDARY_COLUMN_13,
            Attributes2.SECONDARY_COLUMN_14,
            Attributes2.SECONDARY_COLUMN_15,
            Attributes2.SECONDARY_COLUMN_16,
            Attributes2.SECONDARY_COLUMN_17};

    private final RowSource source;
    private final Callback listener;
    private final ColumnInfo[] columns;
    private final ComponentContext deviceId;
    private final Callback callback;
    /**
     * True from start until the first loaded check succeeds or stop is called. It keeps the
     * callback from firing more than once.
     */
    private boolean running;

    public ConfigCsvWriter( final Owner owner,
                            final ComponentContext deviceId,
                            final boolean isPrimary,
                            final Callback callback) {
        this.deviceId = deviceId;
        this.callback = callback;

        ColumnInfo[] columns = isPrimary
                ? ConfigCsvWriter.primaryColumns
                : ConfigCsvWriter.secondaryColumns;

        this.columns = columns;
        // The source is fetched only here, so a writer stays bound to this device and column set
        // for its lifetime.
        this.source = owner.fetch(
                RadioKey.create(
                        deviceId,
                        columns));
        this.listener = new CsvWriterListener(this);
    }

    /**
     * running is cleared before the callback runs, so a re-entrant call does nothing and the
     * callback runs at most once per start.
     */
    final void updateIfRunning() {
        ConfigCsvWriter writer = this;
        boolean loaded = writer.source.isLoaded();
        if (loaded && writer.running) {
            writer.running = false;

            Callback callback = writer.callback;
            callback.run();

            RowSource source = writer.source;
            Callback listener = writer.listener;
            source.removeListener(
                    listener);
        }
    }

    /**
     * Attaches the listener and then checks immediately, so a source that is already loaded
     * completes without waiting for a change.
     */
    public final void start() {
        ConfigCsvWriter writer = this;
        writer.running = true;

        RowSource source = writer.source;
        Callback listener = writer.listener;
        source.addListener(
                listener);

        writer.updateIfRunning();
    }

    /**
     * Ends the wait without firing the callback.
     */
    public final void stop() {
        ConfigCsvWriter writer = this;
        writer.running = false;
        RowSource source = writer.source;
        source.removeListener(
                writer.listener);
    }

    public final boolean isRunning() {
        ConfigCsvWriter writer = this;
        return writer.running;
    }

    /**
     * With zero rows the output is only the quoted device id and a newline. The row count is read
     * again on every pass of the loop.
     */
    public final void writeTo( final OutputStream outputStream) throws IOException {
        ConfigCsvWriter writer = this;

        //  Write the device id, then the column headers before the first row
        ComponentContext context = writer.deviceId;
        byte[] bytes = toCsvField(
                context);
        outputStream.write(
                bytes);
        outputStream.write(
                '\n');
        int rowIndex = 0;
        while (rowIndex < writer.source
                               .getRowCount()) {
            // The header is written inside the loop, on the first row, which is why an empty table
            // gets no header line.
            if (rowIndex == 0) {
                for (int index = 0; index < writer.columns.length; index++) {
                    ColumnInfo column = writer.columns[index];

                    byte[] headerBytes = toCsvField(
                            column.getName());

                    outputStream.write(
                            headerBytes);
                    // 44 is the ASCII comma. A comma follows every field, so each line ends with a
                    // trailing comma before the newline.
                    outputStream.write(
                            44);
                }
                outputStream.write(
                        '\n');
            }

            //  Write a table row

            for (int index = 0; index < writer.columns.length; index++) {
                Object key = writer.source
                                   .getValueAt(
                                           rowIndex,
                                           writer.columns[index]);
                // ZonedDate values are formatted with the pattern in their own time zone instead
                // of going through toString.
                if (key instanceof ZonedDate) {
                    ZonedDate timestamp = (ZonedDate) key;

                    key = TimeFormat.format(
                            timestamp.getTime(),
                            "EE dd-MMM-yyyy  HH:mm:ss.SSS (z)",
                            timestamp.getTimeZone(),
                            false);
                }
                byte[] valueBytes = toCsvField(
                        key);
                outputStream.write(
                        valueBytes);
                outputStream.write(
                        44);
            }
            outputStream.write(
                    '\n');
            rowIndex++;
        }
    }

    /**
     * Quotes a value and doubles every quote inside it, so ab"c becomes "ab""c". Bytes use the
     * platform default charset. A null object throws NullPointerException from toString.
     */
    private static byte[] toCsvField( final Object object) {
        return new StringBuffer()
                .append('"')
                .append(object.toString().replace("\"", "\"\""))
                .append('"')
                .toString()
                .getBytes();
    }
}
