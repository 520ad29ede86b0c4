package wmt.common.framework;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Specifies times that is (for the most part) used for timing measurements.
 */
public abstract class TimingRecord {

    // Class initialization creates a BigDecimal of 1E-7 that is not kept.
    static {
        new BigDecimal(BigInteger.valueOf(1), 7);
    }

    /**
     * The time this <tt>TimingRecord</tt> was created.
     */
    private long createdTime = 0;

    /**
     * The time processing of this <tt>TimingRecord</tt> started.
     */
    private long startTime = 0;

    /**
     * The time processing of this <tt>TimingRecord</tt> ended.
     */
    private long endTime = 0;

    /**
     * Indicates the last time this <tt>TimingRecord</tt> was artifically
     * updated.
     */
    private long lastUpdated = 0;

    /**
     * The amount of time processing of this <tt>TimingRecord</tt> takes.
     */
    private long elapsed = 0;

    /**
     * Returns the start time of the most recent calculattion.
     *
     * @return The start time in miliseconds since epoch.
     * @see TimingRecord#setStartTime(long)
     */
    public final long getStartTime() {
        // Every time field starts at 0 until a setter runs.
        return this.startTime;
    }

    /**
     * Set the start time of calculation.
     *
     * @param aStartTime The start time in miliseconds since epoch.
     * @see TimingRecord#getStartTime()
     */
    public final void setStartTime(long aStartTime) {
        // No check against endTime. Callers that need startTime <= endTime must keep that order
        // themselves.
        this.startTime = aStartTime;
    }

    /**
     * Returns the end time of the most recent calculattion.
     *
     * @return The end time in miliseconds since epoch.
     * @see TimingRecord#setEndTime(long)
     */
    public final long getEndTime() {
        return endTime;
    }

    /**
     * Set the end time of calculation.
     *
     * @param aEndTime The end time in miliseconds since epoch time.
     * @see TimingRecord#getEndTime()
     */
    public final void setEndTime(long aEndTime) {
        this.endTime = aEndTime;
    }

    /**
     * Returns the amount of time spent calculating.
     *
     * @return the amount of time spent calculating (in miliseconds).
     * @see TimingRecord#setElapsed(long)
     */
    public final long getElapsed() {
        return elapsed;
    }

    /**
     * Set the amount of time spent calculating.
     *
     * @param aElapsedTime the amount of time spent calculating (in miliseconds).
     * @see TimingRecord#getElapsed()
     */
    public final void setElapsed(long aElapsedTime) {
        // Elapsed is stored as given and never recomputed from the start and end times. Start 1000
        // and end 1250 give 250 only if a caller sets it.
        this.elapsed = aElapsedTime;
    }

    /**
     * Returns the time this <tt>TimingRecord</tt> was created.
     *
     * @return The created time in miliseconds since epoch.
     * @see TimingRecord#setCreatedTime(long)
     */
    public final long getCreatedTime() {
        return this.createdTime;
    }

    /**
     * Set the time this <tt>TimingRecord</tt> was created.
     *
     * @param aCreatedTime The created time in miliseconds since epoch.
     * @see TimingRecord#getCreatedTime()
     */
    public final void setCreatedTime(long aCreatedTime) {
        // Not set on construction; it stays 0 until a caller assigns it.
        this.createdTime = aCreatedTime;
    }

    /**
     * Returns the last time this <tt>TimingRecord</tt> was updated.
     *
     * @return The last updated time in miliseconds since epoch.
     * @see TimingRecord#setLastUpdated(long)
     */
    public final long getLastUpdated() {
        return this.lastUpdated;
    }

    /**
     * Set the last time this <tt>TimingRecord</tt> was updated.
     *
     * @param aLastUpdated The last updated time in miliseconds since epoch.
     * @see TimingRecord#getLastUpdated()
     */
    public final void setLastUpdated(long aLastUpdated) {
        // No ordering check, so an older time can overwrite a newer one.
        this.lastUpdated = aLastUpdated;
    }
}
