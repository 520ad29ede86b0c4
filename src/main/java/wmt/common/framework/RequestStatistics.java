/*
 * Mutable holder of request counts (successes, failures, timeouts, recoveries, pending and
 * retries) and three rates, each set and read through plain accessors. Setting a count never
 * updates its rate; callers supply both. Two shared DecimalFormat instances, built once when the
 * class loads, give whole-number and two-decimal scientific formatting. Equality and hash cover
 * all nine fields.
 */
package wmt.common.framework;

import java.text.DecimalFormat;

public final class RequestStatistics {

    private long failures = 0;

    private double failureRate = 0;

    private long successes = 0;

    private double successRate = 0;

    private long timeouts = 0;

    private double timeoutRate = 0;

    private long recoveries = 0;

    private long pending = 0;

    private long retries = 0;

    private static DecimalFormat shortFormat = null;

    private static DecimalFormat scientificFormat = null;

    static {
        // Initialize Numberformats for this Class
        shortFormat = new DecimalFormat();
        // Pattern #0 with zero fraction digits rounds to an integer; for example, 12.6 formats as
        // 13.
        shortFormat.applyPattern("#0");
        shortFormat.setMaximumFractionDigits(0);
        shortFormat.setMinimumFractionDigits(0);

        scientificFormat = new DecimalFormat();
        // Pattern 0.00E0 gives one integer digit and two decimals; for example, 12345 formats as
        // 1.23E4.
        scientificFormat.applyPattern("0.00E0");
    }

    public final boolean isIdle() {
        // Recoveries and retries are not checked, so a record holding only retries still counts as
        // idle.
        return (this.successes == 0 && this.timeouts == 0 && this.failures == 0 && pending == 0);
    }

    public final long getSuccesses() {
        return successes;
    }

    public final void setSuccesses(long aSuccesses) {
        this.successes = aSuccesses;
    }

    public final double getSuccessRate() {
        return successRate;
    }

    public final void setSuccessRate(double aSuccessRate) {
        this.successRate = aSuccessRate;
    }

    public final void setTimeoutRate(double aTimeouts) {
        this.timeoutRate = aTimeouts;

    }

    public final long getTimeouts() {
        return timeouts;
    }

    public final void setTimeouts(long aTimeouts) {
        this.timeouts = aTimeouts;
    }

    public final double getTimeoutRate() {
        return timeoutRate;
    }

    public final long getFailures() {
        return failures;
    }

    public final void setFailures(long aFailures) {
        failures = aFailures;
    }

    public final double getFailureRate() {
        return this.failureRate;
    }

    public final void setFailureRate(double aFailureRate) {
        failureRate = aFailureRate;
    }

    public final long getPending() {
        return this.pending;
    }

    public final void setRetries(long aRetries) {
        this.retries = aRetries;
    }

    public final void setPending(long aPending) {
        this.pending = aPending;
    }

    public final long getRecoveries() {
        return recoveries;
    }

    public final void setRecoveries(long aRecoveries) {
        recoveries = aRecoveries;
    }

    public final long getRetries() {
        return this.retries;
    }

    public static DecimalFormat getShortFormat() {
        return shortFormat;
    }

    public static DecimalFormat getScientificFormat() {
        return scientificFormat;
    }

    public final boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof RequestStatistics)) { return false; }

        final RequestStatistics statistics = (RequestStatistics) o;

        if (recoveries != statistics.recoveries) { return false; }
        if (failures != statistics.failures) { return false; }
        // Rates compare with !=, so a NaN rate makes even an identical copy unequal, while 0.0 and
        // -0.0 compare as equal.
        if (failureRate != statistics.failureRate) { return false; }
        if (retries != statistics.retries) { return false; }
        if (successes != statistics.successes) { return false; }
        if (successRate != statistics.successRate) { return false; }
        if (timeouts != statistics.timeouts) { return false; }
        if (timeoutRate != statistics.timeoutRate) { return false; }
        if (pending != statistics.pending) { return false; }

        return true;
    }

    public final int hashCode() {
        int result;
        long temp;
        result = (int) (failures ^ (failures >>> 32));
        // Maps both +0.0 and -0.0 to 0 before folding, because -0.0 != +0.0 is false, which keeps
        // the hash consistent with equals. Each long is folded by xoring its high and low 32 bits.
        temp = failureRate != +0.0d ? Double.doubleToLongBits(failureRate) : 0L;
        result = 29 * result + (int) (temp ^ (temp >>> 32));
        result = 29 * result + (int) (successes ^ (successes >>> 32));
        temp = successRate != +0.0d ? Double.doubleToLongBits(successRate) : 0L;
        result = 29 * result + (int) (temp ^ (temp >>> 32));
        result = 29 * result + (int) (timeouts ^ (timeouts >>> 32));
        temp = timeoutRate != +0.0d ? Double.doubleToLongBits(timeoutRate) : 0L;
        result = 29 * result + (int) (temp ^ (temp >>> 32));
        result = 29 * result + (int) (recoveries ^ (recoveries >>> 32));
        result = 29 * result + (int) (pending ^ (pending >>> 32));
        result = 29 * result + (int) (retries ^ (retries >>> 32));
        return result;
    }
}
