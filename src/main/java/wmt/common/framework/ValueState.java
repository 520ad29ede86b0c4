package wmt.common.framework;

import unnamed.Localizer;

/**
 * One state of a timed control (such as a protection selector): the value chosen and for how many
 * seconds it holds; -1 holds it always, 0 means no time (the control's normal value).
 */
public final class ValueState {
    /** No state known yet. */
    public static final ValueState NONE = new ValueState(null, 0, null);
    /** The value offered for setting a control. */
    public static final Object UNSET = Localizer.getString("COMMON_ON");
    /** The control's normal value, set without a time. */
    public static final Object NULL_VALUE = Localizer.getString("COMMON_OFF");

    private final ModelState definition;
    private final int seconds;
    private final Object value;

    public ValueState(ModelState definition, int seconds, Object value) {
        this.definition = definition;
        this.seconds = seconds;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public Object getStateValue() {
        return value;
    }

    /** The seconds the value holds: -1 always, 0 none. */
    public int getStateCode() {
        return seconds;
    }

    /** A value without a time: nothing to count down or warn of. */
    public boolean isSimple() {
        return seconds == 0;
    }

    /** A value held always, until it is changed again. */
    public boolean isWarning() {
        return seconds == -1;
    }

    public String getHeading() {
        return String.valueOf(value);
    }

    /** How long the value holds: "always", or hours, minutes and seconds. */
    public String getFooter() {
        if (seconds == -1) {
            return Localizer.getString("CONTROL_ALWAYS_ON");
        }
        return (seconds / 3600) + ":" + two(seconds / 60 % 60) + ":" + two(seconds % 60);
    }

    private static String two(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    /** The same selection, value and time. */
    public boolean sameAs(ValueState other) {
        return other != null && seconds == other.seconds
            && (definition == null ? other.definition == null
                : other.definition != null && definition.getSelection() == other.definition.getSelection())
            && (value == null ? other.value == null : value.equals(other.value));
    }
}
