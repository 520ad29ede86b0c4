package wmt.common.framework;

import java.math.BigDecimal;

import unnamed.EncodedEnum;

/**
 * A unit of traffic capacity: a tributary rate such as E1, DS3 or STM1, a kind of channel such as
 * wayside or auxiliary, or a capacity level. Each has its rate in bits per second (0 where the
 * unit has no fixed rate).
 */
public final class SdhMode extends EncodedEnum implements unnamed.EnumerationTyped {
    public static final SdhMode NONE = new SdhMode("NONE", 0, 0L);
    public static final SdhMode UNKNOWN = new SdhMode("UNKNOWN", 1, 0L);
    public static final SdhMode E1 = new SdhMode("E1", 2, 2048000L);
    public static final SdhMode DS1 = new SdhMode("DS1", 3, 1544000L);
    public static final SdhMode E3 = new SdhMode("E3", 4, 34368000L);
    public static final SdhMode DS3 = new SdhMode("DS3", 5, 44736000L);
    public static final SdhMode STM1 = new SdhMode("STM1", 6, 155520000L);
    public static final SdhMode OC3 = new SdhMode("OC3", 7, 155520000L);
    public static final SdhMode ETHERNET = new SdhMode("ETHERNET", 8, 100000000L);
    public static final SdhMode WAYSIDE = new SdhMode("WAYSIDE", 9, 2048000L);
    public static final SdhMode AUX = new SdhMode("AUX", 10, 64000L);
    public static final SdhMode AUXILIARY = new SdhMode("AUXILIARY", 11, 64000L);
    public static final SdhMode TU11 = new SdhMode("TU11", 12, 1544000L);
    public static final SdhMode TU12 = new SdhMode("TU12", 13, 2048000L);
    public static final SdhMode HIGH_CAPACITY = new SdhMode("HIGH_CAPACITY", 14, 0L);
    public static final SdhMode TDM = new SdhMode("TDM", 15, 2048000L);
    public static final SdhMode BASE = new SdhMode("BASE", 16, 0L);
    public static final SdhMode LOCAL = new SdhMode("LOCAL", 17, 0L);
    public static final SdhMode ANY = new SdhMode("ANY", 18, 0L);
    public static final SdhMode ALL = new SdhMode("ALL", 19, 0L);
    /** The circuit capacity levels (CircuitType codes 1-5): the tributary rates of those codes. */
    public static final SdhMode LEVEL_1 = E1;
    public static final SdhMode LEVEL_2 = E3;
    public static final SdhMode LEVEL_3 = DS1;
    public static final SdhMode LEVEL_4 = DS3;
    public static final SdhMode LEVEL_5 = new SdhMode("STM0", 24, 52000000L);
    public static final SdhMode ALTERNATE_MODE = new SdhMode("ALTERNATE_MODE", 25, 0L);
    public static final SdhMode DEFAULT = NONE;
    public static final SdhMode DEFAULT_MODE = BASE;

    private final long rate;

    private SdhMode(String name, int encoding, long rate) {
        super(name, encoding);
        this.rate = rate;
    }

    /** The unit of the given code. */
    public static SdhMode fromCode(int code) {
        return (SdhMode) getEnumerationEntry(SdhMode.class, code);
    }

    public static SdhMode fromCode(byte code) {
        return fromCode((int) code);
    }

    /** All the units. */
    public EncodedEnum[] getValues() {
        return getAll(SdhMode.class);
    }

    /** Rate of one unit in bits per second. */
    public long getRate() {
        return rate;
    }

    public long getUnitRate() {
        return rate;
    }

    public long getBaseRate() {
        return rate;
    }

    public long getNumericValue() {
        return rate;
    }

    /** Whether this unit carries the given circuit type: the type's capacity level is this unit. */
    public boolean supports(unnamed.CircuitType group) {
        return group != null && getName().equals(group.getMode().getName());
    }

    /** Rate of the given number of units in bits per second. */
    public long getRate(int count) {
        return rate * count;
    }

    public long getBps(int count) {
        return rate * count;
    }

    public long rateOf(int count) {
        return rate * count;
    }

    public long rateFor(int count) {
        return rate * count;
    }

    public long totalRate(int count) {
        return rate * count;
    }

    /** The standard the mode belongs to: ANSI (DS1, DS3, OC3, TU11), ETSI (E1, E3, STM1, TU12). */
    public ProtocolStandard getStandard() {
        if (this == DS1 || this == DS3 || this == OC3 || this == TU11) return ProtocolStandard.ansi;
        if (this == E1 || this == E3 || this == STM1 || this == TU12) return ProtocolStandard.etsi;
        return ProtocolStandard.unknown;
    }

    /** Whole Mbps of count units. */
    public int countRate(int count) {
        return (int) (rate * count / 1000000L);
    }

    public long capacityFor(int count) {
        return rate * count;
    }

    /** Whole Mbps of count units, as a path's speed is shown (PortSpeedValue). */
    public int getBandwidth(int count) {
        return countRate(count);
    }

    /** Rate of the given number of units in megabits per second. */
    public BigDecimal getMbps(int count) {
        return BigDecimal.valueOf(rate * count, 6);
    }

    /**
     * Whether a bus of the given type carries the mode: a level up to the bus's capability level,
     * any other mode only when it is that capability.
     */
    public boolean isCompatibleWith(unnamed.CircuitType bus) {
        SdhMode capability = bus.getMode();
        if (isLevel() && capability.isLevel()) {
            return rate <= capability.getRate();
        }
        return this == capability;
    }

    private boolean isLevel() {
        return level() >= 0;
    }

    /** The capacity level's index (LEVEL_1 is 0), -1 for a unit that is no level. */
    public int getLevel() {
        return level();
    }

    private int level() {
        return java.util.List.of(LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5).indexOf(this);
    }

    /** STM1 and OC3 traffic is managed by the SDH multiplexer. */
    public boolean isSdhManaged() {
        return this == STM1 || this == OC3;
    }

    /** The index of a unit number (1, 2, ... at 0, 1, ...), and back. */
    public int toIndex(int value) {
        return value - 1;
    }

    public int fromIndex(int index) {
        return index + 1;
    }
}
