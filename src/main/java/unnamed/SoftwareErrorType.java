/*
 * Enumerates four kinds of software error, each with a category, a description and a list of event
 * OIDs. At construction each OID is looked up in ObjectDefinitions and kept only if it resolves.
 * findError scans the constants in VALUES order and returns the first whose kept OIDs include the
 * event's OID. isKnownError and getCategory build on findError, with getCategory falling back to
 * DiagTerminalSummary.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wmt.common.framework.EventDefinition;
import wmt.common.framework.EventOID;

public final class SoftwareErrorType extends OrdinalEnum {
    private static SoftwareErrorType INVALID_SOFTWARE = new SoftwareErrorType("INVALID_SOFTWARE", 0, "ConfSoftwareManagement", "Upgrade software",
            EventOID.makeList("7.4.1.2.2.3", "7.3.1.2.2.3", "7.4.1.12.2.2", "7.3.1.12.2.2", "7.4.1.3.2.3.1", "7.4.1.13.2.2.2", "7.4.1.13.3.2.2", "7.3.1.5.2.2", "7.3.1.4.2.2", "7.3.1.10.2.2", "7.3.1.7.2.2", "7.3.1.6.2.2", "7.3.1.3.2.2", "7.3.1.3.2.4.1"));

    private static SoftwareErrorType INSUFFICIENT_FLASH_CARD_SPACE = new SoftwareErrorType("INSUFFICIENT_FLASH_CARD_SPACE", 1, "", "!Remove some plugins", EventOID.makeList("7.3.1.2.2.10"));

    private static SoftwareErrorType FPGA_UNAVAILABLE = new SoftwareErrorType("FPGA_UNAVAILABLE", 2, "ConfSoftwareManagement", "Reload software pack",
            EventOID.makeList("7.3.1.5.2.3", "7.3.1.4.2.3", "7.3.1.10.2.4", "7.3.1.7.2.3", "7.3.1.12.2.4", "7.3.1.6.2.3", "7.3.1.3.2.5"));

    private static SoftwareErrorType CONFIGURATION_NOT_SUPPORTED = new SoftwareErrorType("CONFIGURATION_NOT_SUPPORTED", 3, "ConfEditPlugins", "Configure",
            EventOID.makeList("7.3.1.5.2.1", "7.3.1.4.2.1", "7.3.1.7.2.1", "7.3.1.12.2.1", "7.3.1.3.2.1", "7.3.1.6.2.1", "7.4.1.13.1.2.1", "7.4.1.13.2.2.1", "7.4.1.13.3.2.1"));

    private final Map errorDetails = new HashMap();
    private final String category;
    private final String description;

    /**
     * Declared after the four constants, so static initialisation fills it with them; placed
     * earlier, it would hold nulls.
     */
    private static final SoftwareErrorType[] VALUES = { INVALID_SOFTWARE, INSUFFICIENT_FLASH_CARD_SPACE,
            FPGA_UNAVAILABLE, CONFIGURATION_NOT_SUPPORTED };

    static {
        // Runs after VALUES is set, so the registered array holds all four constants.
        OrdinalEnum.register(allValues(), SoftwareErrorType.class);
    }

    private static SoftwareErrorType[] allValues() {
        // A clone is returned so callers cannot replace entries in VALUES.
        return (SoftwareErrorType[]) VALUES.clone();
    }

    private SoftwareErrorType(String name, int ordinal, String category, String description, List errors) {
        super(name, ordinal);
        this.description = description;
        Iterator it = errors.iterator();
        while (it.hasNext()) {
            EventOID oid = (EventOID) it.next();
            EventDefinition event;
            // OIDs with no event definition when the class loads are dropped, so events with those
            // OIDs never match this type.
            if ((event = ObjectDefinitions.getInstance().getEventObject(oid)) != null)
                errorDetails.put(oid, event);
        }

        this.category = category;
    }

    /**
     * True exactly when findError finds a type; a null event gives false.
     */
    public static boolean isKnownError(EventDefinition event) {
        SoftwareErrorType error = findError(event);

        if (error != null)
            return true;

        return false;
    }

    public static SoftwareErrorType findError(EventDefinition event) {
        if (event == null)
            return null;

        final SoftwareErrorType[] types = SoftwareErrorType.allValues();
        final int size = types.length;

        for (int i = 0; i < size; i++) {
            SoftwareErrorType type = types[i];

            // If an OID were kept by two types, the earlier one in VALUES would win.
            if (type.errorDetails.containsKey(event.getOid())) {
                return type;
            }
        }

        return null;
    }

    public static String getCategory(EventDefinition event) {
        SoftwareErrorType error = findError(event);

        if (error != null)
            return error.category;

        // Unmatched or null events get this default category.
        return "DiagTerminalSummary";
    }

    public final String getDescription() {
        return description;
    }
}
