package unnamed;

/**
 * A duration value.
 */
final class Duration {
    /** The duration in seconds. */
    int seconds;

    /**
     * Create a duration of the specified number of seconds.
     *
     * @param seconds the duration in seconds
     */
    public Duration(final int seconds) {
        this.seconds = seconds;
    }

    /**
     * Returns a formatted string of this duration.
     *
     * @return the formatted string, e.g. "None", "30 seconds" or "1 minute"
     */
    public final String toString() {
        final StringBuffer buffer = new StringBuffer();
        // Zero gives "None". A multiple of 60 is shown in minutes, as 60 gives "1 minute".
        // Anything else is shown in seconds, as 30 gives "30 seconds". Negative values take the
        // same paths, since -60 % 60 is 0.
        if (this.seconds == 0) {
            buffer.append("None");
        }
        else if (this.seconds%60 == 0) {
            final int minutes = this.seconds/60;
            buffer.append(minutes).append(
                    TextUtil.pluralize(minutes, " minute"));
        }
        else {
            buffer.append(this.seconds).append(
                    TextUtil.pluralize(this.seconds, " second"));
        }
        return buffer.toString();
    }

    public final boolean equals(final Object rhs) {
        boolean equals;
        if (this == rhs) {
            equals = true;
        }
        else if (rhs == null || getClass() != rhs.getClass()) {
            equals = false;
        }
        else {
            final Duration that = (Duration) rhs;
            if (this.seconds != that.seconds) {
                equals = false;
            }
            else {
                equals = true;
            }
        }
        return equals;
    }

    public final int hashCode() {
        // Equal seconds always give equal hashes, as equals needs.
        int result = 29 * this.seconds;
        return result;
    }
}
