package wmt.common.components;

import unnamed.ColumnInfo;
import unnamed.ConvertingSource;

/**
 * A measure of a period of the link/line/radio history: one column of the terminal's period row
 * (the row's first column is the period's start). The measures are those the counters name, in
 * their order: the G.826 error-performance seconds and blocks, the events and configuration
 * changes, the received signal level and the bit error ratio with their minimum and maximum.
 */
public class PeriodMeasure extends PeriodDataType {
    public static final PeriodMeasure AVAILABLE_SECONDS = new PeriodMeasure("Available Seconds (AS)", 1);
    public static final PeriodMeasure UNAVAILABLE_SECONDS = new PeriodMeasure("Unavailable Seconds (US)", 2);
    public static final PeriodMeasure ERRORED_BLOCKS = new PeriodMeasure("Errored Blocks", 3);
    public static final PeriodMeasure ERRORED_SECONDS = new PeriodMeasure("Errored Seconds (ES)", 4);
    public static final PeriodMeasure SEVERELY_ERRORED_SECONDS = new PeriodMeasure("Severely Errored Seconds (SES)", 5);
    public static final PeriodMeasure BACKGROUND_BLOCK_ERRORS = new PeriodMeasure("Background Block Errors", 6);
    public static final PeriodMeasure FRAME_LOSS_SECONDS = new PeriodMeasure("Frame-loss Seconds", 7);
    public static final PeriodMeasure EVENT_DETECTED = new PeriodMeasure("Event Detected", 8);
    public static final PeriodMeasure BIT_ERROR_RATIO = new PeriodMeasure("Bit Error Ratio", 9);
    public static final PeriodMeasure CONFIGURATION_CHANGES = new PeriodMeasure("Configuration Changes", 10);
    public static final PeriodMeasure RSL_MIN = new PeriodMeasure("Received Signal Level Min", 11);
    public static final PeriodMeasure RSL_MAX = new PeriodMeasure("Received Signal Level Max", 12);
    public static final PeriodMeasure RSL = new PeriodMeasure("Received Signal Level", 13);
    public static final PeriodMeasure BER_MIN = new PeriodMeasure("Bit Error Ratio Min", 14);
    public static final PeriodMeasure BER_MAX = new PeriodMeasure("Bit Error Ratio Max", 15);
    public static final PeriodMeasure BER = new PeriodMeasure("Bit Error Ratio Value", 16);

    /** Every measure of a period row, in column order. */
    public static final PeriodMeasure[] MEASURES = {
        AVAILABLE_SECONDS, UNAVAILABLE_SECONDS, ERRORED_BLOCKS, ERRORED_SECONDS, SEVERELY_ERRORED_SECONDS,
        BACKGROUND_BLOCK_ERRORS, FRAME_LOSS_SECONDS, EVENT_DETECTED, BIT_ERROR_RATIO, CONFIGURATION_CHANGES,
        RSL_MIN, RSL_MAX, RSL, BER_MIN, BER_MAX, BER
    };

    private final int column;

    protected PeriodMeasure(String name, int column) {
        super(name);
        this.column = column;
    }

    /** The measure's value in the row (converted as the rows' column is), null when it has none. */
    public Object extract(ConvertingSource rows, int row, ColumnInfo[] columns) {
        return rows.getValue(row, columns[column]);
    }
}
