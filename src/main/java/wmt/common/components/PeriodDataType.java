package wmt.common.components;

/** A kind of period data; a change event names the set of kinds that changed. */
public class PeriodDataType {
    public static final PeriodDataType FIFTEEN_MINUTE = new PeriodDataType("15 Minute");
    public static final PeriodDataType DAILY = new PeriodDataType("Daily");
    public static final PeriodDataType EVENTS = new PeriodDataType("Events");
    public static final PeriodDataType CHANGE_EVENTS = new PeriodDataType("Change Events");

    private final String name;

    protected PeriodDataType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
