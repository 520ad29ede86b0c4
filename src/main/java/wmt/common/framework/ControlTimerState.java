/*
 * Holds a control's timer reading as a count of seconds, where 0 means off and -1 means always on,
 * plus a value shown while the timer is off. The constructors turn any count below -1 into 0.
 * getDisplayText and getDisplayTextLong format the reading through formatTime, and sameState
 * compares readings by on/off state rather than by exact time.
 */
package wmt.common.framework;

import java.text.DecimalFormat;

import unnamed.DurationFormat;

public final class ControlTimerState {
    public static final Object ON = "On";
    public static final Object OFF = "Off";
    /**
     * The constructor turns Integer.MIN_VALUE into 0, so INVALID is off and displays as "Invalid".
     */
    public static final ControlTimerState INVALID =
        new ControlTimerState(null, Integer.MIN_VALUE, "Invalid");
    private static final DecimalFormat TIME_FORMAT =
        new DecimalFormat("#00");

    private final int seconds;
    private final Object value;
    private final ControlId control;

    public ControlTimerState(ControlId control, int sec, Object value) {
        this.control = control;

        assert value != null;

        if (sec < -1) { sec = 0; }
        this.seconds = sec;
        this.value = value;
    }

    public ControlTimerState(ControlId control, int seconds) {
        // Counts of 0 or below -1 take OFF, and -1 or positive counts take ON; this matches the
        // main constructor, which turns counts below -1 into 0.
        this(control, seconds, seconds == 0 || seconds < -1? OFF: ON);
    }

    public final int getSeconds() { return seconds; }
    public final Object getValue() { return value; }
    /**
     * Any nonzero count is on, including -1.
     */
    public final boolean isOn() { return seconds != 0; }
    public final boolean isAlwaysOn() { return seconds == -1; }

    public String toString() {
        return "ControlTimerState: " + this.value + ' ' + this.seconds + ' '
            + this.control;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ControlTimerState that = (ControlTimerState) o;

        if (seconds != that.seconds) return false;
        if (control != null? !control.equals(that.control)
        : that.control != null) return false;
        if (!value.equals(that.value)) return false;

        return true;
    }

    public int hashCode() {
        int result;
        result = seconds;
        result = 29 * result + value.hashCode();
        result = 29 * result + (control != null? control.hashCode(): 0);
        return result;
    }

    public final String getDisplayText() { return this.formatText(false); }
    public final String getDisplayTextLong() { return this.formatText(true); }

    private String formatText(boolean shortDays) {
        return formatTime(value, seconds, shortDays);
    }

    /**
     * In short form 3725 seconds gives "01:02:05": 3725/3600 = 1, 62 % 60 = 2 and 3725 % 60 = 5.
     * Hours are padded to at least two digits but not capped.
     */
    public static String formatTime(Object value, int seconds,
            boolean longTime) {
        if (seconds == -1) { return "Always On"; }
        if (seconds == 0) { return value.toString(); }
        if (longTime) {
            return DurationFormat.format(seconds, false);
        }
        else {
            final StringBuffer result = new StringBuffer();
            result.append(TIME_FORMAT.format(seconds / 3600));
            result.append(':');
            result.append(TIME_FORMAT.format((seconds / 60) % 60));
            result.append(':');
            result.append(TIME_FORMAT.format(seconds % 60));
            return result.toString();
        }
    }

    /**
     * Two running timers match whatever their seconds are. Two stopped ones match only if their
     * values are equal, so INVALID and an OFF state differ.
     */
    public final boolean sameState(ControlTimerState that) {
        if (this.isOn() != that.isOn()) {
            return false;
        }
        else if (!this.isOn()) {
            if (!this.value.equals(that.value)) {
                return false;
            }
        }
        return true;
    }

    public final ControlId getControl() { return control; }
}
