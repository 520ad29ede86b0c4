package unnamed;

import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;

/**
 * A kind of terminal unit: the single-unit IDU or the multi-unit INU, with its name, event id
 * and the locations it has.
 */
public abstract class GroupKind
{
    public static final GroupKind SINGLE = new IduUnit();
    public static final GroupKind DOUBLE = new IntelligentNodeUnitType();
    public static final GroupKind EXPANDED = new IntelligentNodeUnitExpanded();
    public static final GroupKind DEFAULT = SINGLE;
    /** The kind whose modules are cards in slots: the INU's. */
    public static final GroupKind CARDS = DOUBLE;

    private final String code;
    private final String name;
    private final EventOID eventId;

    /** The three sizes each kind passes are not read by the program. */
    protected GroupKind(String code, String name, EventOID eventId, int size1, int size2, int size3) {
        this.code = code;
        this.name = name;
        this.eventId = eventId;
    }

    /** The kind's locations, from the unit down to the channel. */
    protected abstract PhysicalLocation[] getLocations();

    /**
     * Basic terminals (NCC, IDU 300) are IDUs, all others INUs: an expanded INU when the terminal
     * has more slots than the INU's locations number.
     */
    public static GroupKind of(PortRule type, int slots) {
        return type == Status.BASIC ? SINGLE : slots > DOUBLE.getSlotCount() ? EXPANDED : DOUBLE;
    }

    /** The highest slot number of the kind's locations. */
    private int getSlotCount() {
        int count = 0;
        PhysicalLocation[] locations = getLocations();
        for (int i = 0; i < locations.length; i++) {
            count = Math.max(count, locations[i].getSlotNumber());
        }
        return count;
    }

    public final String getName() {
        return name;
    }

    public final EventOID getEventId() {
        return eventId;
    }

    public final boolean isIdu() {
        return "IDU".equals(code);
    }

    /** An IDU's single unit is fixed: it can't be edited, and its location needs no label. */
    public final boolean isReadOnly() {
        return isIdu();
    }

    public final boolean hidesLabel() {
        return isIdu();
    }

    /** The location of this kind with the name, or null. */
    public final PhysicalLocation find(String locationName) {
        PhysicalLocation[] locations = getLocations();
        for (int i = 0; i < locations.length; i++) {
            if (locations[i].getName().equals(locationName)) {
                return locations[i];
            }
        }
        return null;
    }

    /** The location of this kind whose context (its path) is the given one, or null. */
    public final PhysicalLocation findByPath(String path) {
        PhysicalLocation[] locations = getLocations();
        for (int i = 0; i < locations.length; i++) {
            if (locations[i].getPath().equals(path)) {
                return locations[i];
            }
        }
        return null;
    }

    /**
     * Whether the unit is a network node (the multi-unit INU) rather than a single IDU: the event
     * browser's help is looked up by it.
     */
    public final boolean getIdentifier() {
        return !isIdu();
    }

    /** The INU's alarm I/O table (a band above the IDU's). */
    public final boolean isHighBand() {
        return !isIdu();
    }
}
