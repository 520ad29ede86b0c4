/*
 * Decodes a binary counter record into long fields and renders them as one text row. The
 * byte-array constructor reads sixteen longs at offsets 0 to 120, in steps of 8, and then two ints
 * at offsets 128 and 132, so the array must reach past offset 132. The no-argument constructor
 * leaves every counter at zero. toString turns each field into a fixed-width column.
 */
package wmt.common.components;

import unnamed.TextUtil;

public final class CounterSnapshot {

    private long startTime;
    private long endTime;
    private long packetCount;
    private long errorCount;
    private long dropCount;
    private long retryCount;
    private long pollCount;
    private long lastSeen;
    private long timeoutCount;
    private long resetCount;
    private long overflowCount;
    private long reconnectCount;
    private long errorBurst;
    private long queueDepth;
    private long peakDepth;
    private long meanLatency;
    private long maxLatency;
    private long worstLatency;

    public CounterSnapshot(byte[] data) {
        final ByteReader buffer = new ByteReader(data);

        // Offsets do not follow the field declaration order; for example, packetCount comes from
        // offset 8 and endTime from offset 16. Keep each offset paired with its own field when
        // editing.
        startTime = buffer.readLong(0);
        packetCount = buffer.readLong(8);
        endTime = buffer.readLong(16);
        pollCount = buffer.readLong(24);
        errorCount = buffer.readLong(32);
        retryCount = buffer.readLong(40);
        dropCount = buffer.readLong(48);
        lastSeen = buffer.readLong(56);
        timeoutCount = buffer.readLong(64);
        resetCount = buffer.readLong(72);
        overflowCount = buffer.readLong(80);
        reconnectCount = buffer.readLong(88);
        errorBurst = buffer.readLong(96);
        queueDepth = buffer.readLong(104);
        peakDepth = buffer.readLong(112);
        meanLatency = buffer.readLong(120);
        // Each int is widened to long before the multiply by 100, so the product cannot overflow
        // int; a stored 250 becomes 25000.
        maxLatency = ((long) buffer.readInt(128)) * 100;
        worstLatency = ((long) buffer.readInt(132)) * 100;
    }

    /**
     * All counters stay at their default of zero.
     */
    public CounterSnapshot() {
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final long getPacketCount() {
        return this.packetCount;
    }

    public final long getErrorCount() {
        return this.errorCount;
    }

    public final long getDropCount() {
        return this.dropCount;
    }

    public final long getRetryCount() {
        return this.retryCount;
    }

    public final long getPollCount() {
        return this.pollCount;
    }

    public final long getLastSeen() {
        return this.lastSeen;
    }

    public final long getTimeoutCount() {
        return this.timeoutCount;
    }

    public final long getResetCount() {
        return this.resetCount;
    }

    public final long getOverflowCount() {
        return this.overflowCount;
    }

    public final long getReconnectCount() {
        return this.reconnectCount;
    }

    public final long getErrorBurst() {
        return this.errorBurst;
    }

    public final long getQueueDepth() {
        return this.queueDepth;
    }

    public final long getPeakDepth() {
        return this.peakDepth;
    }

    public final long getMeanLatency() {
        return this.meanLatency;
    }

    public final long getMaxLatency() {
        return this.maxLatency;
    }

    public final String toString() {
        // Column order is fixed by this sequence of appends and differs from the decode order, so
        // anything that splits the text by position depends on it.
        final StringBuffer buffy = new StringBuffer();
        buffy.append(padNumber(this.startTime, 12));
        buffy.append(padNumber(this.endTime, 12));
        buffy.append(padNumber(this.packetCount, 12));
        buffy.append(padNumber(this.errorCount, 12));
        buffy.append(padNumber(this.dropCount, 12));
        buffy.append(padNumber(this.retryCount, 12));
        buffy.append(padNumber(this.pollCount, 12));
        buffy.append(padNumber(this.lastSeen, 12));
        buffy.append(padNumber(this.timeoutCount, 12));
        buffy.append(padNumber(this.overflowCount, 12));
        buffy.append(padNumber(this.resetCount, 12));
        buffy.append(padNumber(this.reconnectCount, 12));
        buffy.append(padNumber(this.errorBurst, 12));
        buffy.append(padNumber(this.queueDepth, 12));
        buffy.append(padNumber(this.peakDepth, 12));
        buffy.append(padNumber(this.meanLatency, 12));
        buffy.append(padNumber(this.maxLatency, 12));
        buffy.append(padNumber(this.worstLatency, 12));

        return buffy.toString();
    }

    private static String padNumber(long num, int minLength) {
        // Concatenating with an empty string turns the number into its decimal text. TextUtil.pad
        // then gets width 12 and a space character.
        return TextUtil.pad("" + num, 12, ' ', true);
    }
}
