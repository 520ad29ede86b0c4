/*
 * Supplies built-in ColumnInfo definitions for attribute names, filled once by static
 * initializers. getDefinition first redirects old names through renamedDefinitions to
 * ObjectDefinitions. Otherwise it returns the fixed definition from definitionsByName, reporting
 * on a console stream which path it took, and returns null when neither map knows the name. The
 * max-power tables come from two lists of modulation types, so their rows line up by index.
 * isAvailable reports whether a key is a derived ColumnInfo.
 */
package unnamed;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import wmt.common.framework.ZonedDate;

public final class ConfigDefinitions {

    /**
     * Attribute name to its fixed ColumnInfo; written only by the static block and the put
     * helpers, and read only by getDefinition.
     */
    private static final Map definitionsByName = new HashMap();

    /**
     * The four STANDARD_ types. Each generated table is sized from this list and supportedTypes: 4
     * * 8 << 1 is 64 entries, since shift binds more loosely than multiply.
     */
    private static final ModulationType[] protectionTypes = { ModulationType.STANDARD_LOW,
            ModulationType.STANDARD_MEDIUM, ModulationType.STANDARD_HIGH, ModulationType.STANDARD_MAXIMUM };

    /**
     * The eight types, standard and extended at each of the four levels; row r of the generated
     * tables uses entry r / 8.
     */
    private static final ModulationType[] supportedTypes = { ModulationType.STANDARD_LOW,
            ModulationType.EXTENDED_LOW, ModulationType.STANDARD_MEDIUM, ModulationType.EXTENDED_MEDIUM,
            ModulationType.STANDARD_HIGH, ModulationType.EXTENDED_HIGH, ModulationType.STANDARD_MAXIMUM,
            ModulationType.EXTENDED_MAXIMUM };

    static {
        // Entries built with a ColumnInfo constructor directly spell out all their arguments;
        // putBooleanDefinition and putIntegerDefinition fix those arguments for the common boolean
        // and integer cases.
        definitionsByName.put("SESSIONS_PORTAL_WRITE_ACCESS_LOCKOUT_TIMER",
                new ColumnInfo("SESSIONS_PORTAL_WRITE_ACCESS_LOCKOUT_TIMER", true, (byte) 2, 32, 0, true));

        definitionsByName.put("MFG_DETAILS_INFO_CLEI", new ColumnInfo("MFG_DETAILS_INFO_CLEI", false,
                (byte) 20, 32, new String[] { "FAKE" }, true, (byte) 0));

        definitionsByName.put("TRIB_CAPABILITY_PROTECTION_TYPE", new ColumnInfo(
                "TRIB_CAPABILITY_PROTECTION_TYPE", false, (byte) 2, 32, new Number[] {
                        Boxing.boxInt(8), Boxing.boxInt(9) }, true, (byte) 0));

        definitionsByName.put("CTU_UNIT_CONFIG_CAPABILITY_MAX_TRIB",
                new ColumnInfo("CTU_UNIT_CONFIG_CAPABILITY_MAX_TRIB", false, (byte) 2, 32,
                        new Number[] { Boxing.boxInt(1) }, true, (byte) 0));

        definitionsByName.put("CTU_UNIT_CONFIG_CAPABILITY_MAX_AUX",
                new ColumnInfo("CTU_UNIT_CONFIG_CAPABILITY_MAX_AUX", false, (byte) 2, 32,
                        new Number[] { Boxing.boxInt(1) }, true));

        definitionsByName.put("CTU_UNIT_CONFIG_CAPABILITY_MAX_WAYSIDE",
                new ColumnInfo("CTU_UNIT_CONFIG_CAPABILITY_MAX_WAYSIDE", false, (byte) 2, 32,
                        new Number[] { Boxing.boxInt(2) }, true, (byte) 0));

        definitionsByName.put("PROT_CONFIG_TX_REVERT_MODE", new ColumnInfo(
                "PROT_CONFIG_TX_REVERT_MODE", false, (byte) 2, 96, new Number[] {
                        Boxing.boxInt(2), Boxing.boxInt(1), Boxing.boxInt(0), Boxing.boxInt(2),
                        Boxing.boxInt(1), Boxing.boxInt(0) }, true, (byte) 0));

        definitionsByName.put("PROT_CONFIG_TX_REVERT_WAIT_DURATION", new ColumnInfo(
                "PROT_CONFIG_TX_REVERT_WAIT_DURATION", false, (byte) 2, 32, new Number[] {
                        Boxing.boxInt(28), Boxing.boxInt(24), Boxing.boxInt(25), Boxing.boxInt(26),
                        Boxing.boxInt(27), Boxing.boxInt(94), Boxing.boxInt(95) }, true, (byte) 0));

        definitionsByName.put("PROT_CONFIG_TX_REVERT_WAIT_TIMER", new ColumnInfo(
                "PROT_CONFIG_TX_REVERT_WAIT_TIMER", false, (byte) 2, 31, new Number[] {
                        Boxing.boxInt(29), Boxing.boxInt(24), Boxing.boxInt(25), Boxing.boxInt(26),
                        Boxing.boxInt(27), Boxing.boxInt(94), Boxing.boxInt(95) }, false, (byte) 0));

        // Twenty time-of-day values: the first at 02:00, the second at 04:00 and the rest at
        // 03:00. GregorianCalendar months are zero-based, so month 1 is February. Each date is
        // taken in the JVM's default time zone when the class loads.
        definitionsByName.put("PROT_CONFIG_TX_REVERT_TIME_OF_DAY", new ColumnInfo(
                "PROT_CONFIG_TX_REVERT_TIME_OF_DAY", false, (byte) 36, 96, new ZonedDate[] {
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 2, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 4, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()),
                        new ZonedDate(new GregorianCalendar(1900, 1, 1, 3, 0, 0).getTime(), TimeZone.getDefault()) },
                true, (byte) 0));

        // The varargs helper wraps a single value in a one-element array.
        putBooleanDefinition("DPP_CAPABILITY_SUPPORTED", Boolean.valueOf(false));
        putBooleanDefinition("RF_CONFIG_CAPABILITY_ACU_CAPABLE", Boolean.valueOf(false));

        // Fake shelf license data

        putIntegerDefinition("LICENSE_CERTIFICATE_VERSION", Boxing.boxInt(1));
        // Six names, the same count as the allocated and used capacity definitions that follow.
        definitionsByName.put(
                "LICENSE_NODAL_DETAILS_CONTEXT_NAME",
                new ColumnInfo("LICENSE_NODAL_DETAILS_CONTEXT_NAME", false, (byte) 20, 32, new String[] {
                        "slot1", "slot2", "slot3", "slot4", "slot5", "slot6" }, true, (byte) 0));

        putIntegerDefinition("LICENSE_NODAL_DETAILS_ALLOCATED_CAPACITY", Boxing.boxInt(50), Boxing
                .boxInt(50), Boxing.boxInt(50), Boxing.boxInt(50), Boxing.boxInt(50), Boxing
                .boxInt(50));
        putIntegerDefinition("LICENSE_NODAL_DETAILS_USED_CAPACITY", Boxing.boxInt(0),
                Boxing.boxInt(0), Boxing.boxInt(0), Boxing.boxInt(0), Boxing.boxInt(0), Boxing
                        .boxInt(0));
        putIntegerDefinition("LICENSE_NODAL_CERT_CAPABILITIES_MAX_CAPACITY", Boxing.boxInt(30000));

        putIntegerDefinition("INU_ES_FAULT_STATUS_PORT_DPP_PROT_ID", Boxing.boxInt(0), Boxing
                .boxInt(0), Boxing.boxInt(0), Boxing.boxInt(0));
        putIntegerDefinition("INU_ES_FAULT_STATUS_PORT_DPP_PROT_STATE", Boxing.boxInt(0), Boxing
                .boxInt(0), Boxing.boxInt(0), Boxing.boxInt(0), Boxing.boxInt(0), Boxing
                .boxInt(0), Boxing.boxInt(0));

        // Max Power Constants
        putBooleanDefinition("AM_MAX_POWER_IS_ETSI", buildAlternatingBooleans());
        // The four max-power tables have 64 rows each, aligned by index. For row r, the
        // operational entry is supportedTypes[r / 8], the mask is protectionTypes[(r % 8) / 2],
        // the ETSI flag is true for odd r, and the power is r + 20. For example, row 13 gives
        // EXTENDED_LOW, STANDARD_HIGH, true and 33.
        putIntegerDefinition("AM_MAX_POWER_MASK", buildPairEncodings());
        putIntegerDefinition("AM_MAX_POWER_OPERATIONAL", buildSingleEncodings());
        putIntegerDefinition("AM_MAX_POWER_POWER", buildSequentialIntegers());
        putBooleanDefinition("LICENSE_NODAL_AUTO_ALLOCATION", Boolean.valueOf(false));
        putIntegerDefinition("RF_CONFIG_RFU_CALIB_POWER_OFFSET", Boxing.boxInt(0));
    }

    /**
     * Maps old attribute names to the names under which their definitions are now found.
     */
    private static Map renamedDefinitions = new HashMap();

    static {
        // Static initializers run in textual order, so this map is still empty while the block
        // above fills definitionsByName; that block never reads it.
        renamedDefinitions.put("UNITY_DPP_CONFIG_DPP_ENABLED", "DPP_CONFIG_DPP_ENABLED");
        renamedDefinitions.put("RF_CONFIG_ACU_CAPABLE", "RF_CONFIG_CAPABILITY_ACU_CAPABLE");
        renamedDefinitions.put("UNITY_RM_CONFIG_CAPABILITY_NUM_OF_TRIB_CHAN_MAX",
                "UNITY_RM_CONFIG_CAPABILITY_NUM_TRIBS");
        renamedDefinitions.put("CIR_CONFIG_CONNECTION_NAME", "CIR_CONFIG_NEW_CIRCUIT_NAME");
        renamedDefinitions.put("CIR_CONFIG_CONNECTION_TYPE", "CIR_CONFIG_NEW_CIRCUIT_TYPE");
        renamedDefinitions.put("CIR_CONFIG_CONNECTION_SIZE", "CIR_CONFIG_NEW_CIRCUIT_SIZE");
        renamedDefinitions.put("CIR_CONFIG_CONNECTION_POINT_1_CONTEXT_NAME",
                "CIR_CONFIG_NEW_CIRCUIT_CONTEXT1");
        renamedDefinitions.put("CIR_CONFIG_CONNECTION_POINT_1_CONNECTABLE",
                "CIR_CONFIG_NEW_CIRCUIT_CONNECTABLE1");
        renamedDefinitions.put("CIR_CONFIG_CONNECTION_POINT_1_PORT", "CIR_CONFIG_NEW_CIRCUIT_PORT1");
        renamedDefinitions.put("CIR_CONFIG_CONNECTION_POINT_2_CONTEXT_NAME",
                "CIR_CONFIG_NEW_CIRCUIT_CONTEXT2");
        renamedDefinitions.put("CIR_CONFIG_CONNECTION_POINT_2_CONNECTABLE",
                "CIR_CONFIG_NEW_CIRCUIT_CONNECTABLE2");
        renamedDefinitions.put("CIR_CONFIG_CONNECTION_POINT_2_PORT", "CIR_CONFIG_NEW_CIRCUIT_PORT2");
        renamedDefinitions.put("CIR_CONFIG_CONNECTION_LAST_COMMIT_TIME", "CIR_CONFIG_NEW_CIRCUIT_COMMIT_TIME");
        renamedDefinitions.put("CIR_CONFIG_CONNECTION_NUM_OF_ROWS", "CIR_CONFIG_NEW_CIRCUIT_NUM_ROWS");
        renamedDefinitions.put("CIR_CONFIG_CONNECTION_CIRCUIT_DETAILS_NAME",
                "CIR_CONFIG_NEW_CIRCUIT_INDIVIDUAL_NAME");
        renamedDefinitions.put("CIR_CONFIG_CONNECTION_CIRCUIT_DETAILS_TABLE_ROW",
                "CIR_CONFIG_NEW_CIRCUIT_INDIVIDUAL_ID");
        renamedDefinitions.put("CIR_CONFIG_CONNECTION_DUMP", "CIR_CONFIG_NEW_DUMP");

        renamedDefinitions.put("RF_CONFIG_RFU_CALIB_POWER_OFFSET",
                "RF_CONFIG_RFU_CALIB_FORWARD_POWER_OFFSET");
    }

    /**
     * Looks in the renamed map before the fixed definitions, so a name present in both is always
     * redirected. The renamed path returns whatever ObjectDefinitions holds under the new name,
     * and a name in neither map returns null with no message.
     */
    public static ColumnInfo getDefinition(String attributeName) {
        if (renamedDefinitions.containsKey(attributeName)) {
            // Renamed lookups are reported on standard output and fixed definitions on standard
            // error.
            System.out.println("Using renamed definition for " + attributeName + ".");
            return ObjectDefinitions.getInstance()
                    .getObject((String) renamedDefinitions.get(attributeName));
        }

        ColumnInfo definition = (ColumnInfo) definitionsByName.get(attributeName);
        if (definition != null) {
            System.err.println("Using fake definition for " + attributeName + ".");
        }
        return definition;
    }

    /**
     * Repeats each protection encoding twice, giving P0,P0,P1,P1,P2,P2,P3,P3, and repeats that
     * block once per supported type, eight times in all.
     */
    private static Integer[] buildPairEncodings() {
        Integer[] encodings = new Integer[protectionTypes.length * supportedTypes.length << 1];

        int next = 0;

        for (int i = 0; i < supportedTypes.length; i++) {
            for (int j = 0; j < protectionTypes.length; j++) {
                for (int k = 0; k < 2; k++) {
                    encodings[next] = Boxing.boxInt(protectionTypes[j].getEncoding());
                    next++;
                }
            }
        }

        return encodings;
    }

    /**
     * Each supported type's encoding fills eight consecutive slots (protectionTypes.length << 1):
     * slots 0 to 7 hold STANDARD_LOW, slots 8 to 15 EXTENDED_LOW, and so on.
     */
    private static Integer[] buildSingleEncodings() {
        Integer[] encodings = new Integer[protectionTypes.length * supportedTypes.length << 1];

        int next = 0;

        for (int i = 0; i < supportedTypes.length; i++) {
            for (int j = 0; j < protectionTypes.length << 1; j++) {
                encodings[next] = Boxing.boxInt(supportedTypes[i].getEncoding());
                next++;
            }
        }

        return encodings;
    }

    /**
     * The value starts true and flips before each store, so index 0 is false and every odd index
     * is true.
     */
    private static Boolean[] buildAlternatingBooleans() {
        Boolean[] booleans = new Boolean[protectionTypes.length * supportedTypes.length << 1];

        boolean value = true;

        for (int i = 0; i < booleans.length; i++) {
            value = !value;
            booleans[i] = Boolean.valueOf(value);
        }

        return booleans;
    }

    /**
     * The powers run from 20 at index 0 to 83 at index 63.
     */
    private static Integer[] buildSequentialIntegers() {
        Integer[] integers = new Integer[protectionTypes.length * supportedTypes.length << 1];

        for (int i = 0; i < integers.length; i++) {
            integers[i] = Boxing.boxInt(i + 20);
        }

        return integers;
    }

    /**
     * The varargs parameter takes either loose values or a prebuilt array from the generators.
     */
    private static void putBooleanDefinition(String attributeName, Boolean ... values) {
        definitionsByName.put(attributeName, new ColumnInfo(attributeName, false, (byte) 68, 1, values, true, (byte) 0));
    }

    private static void putIntegerDefinition(String attributeName, Integer ... values) {
        definitionsByName.put(attributeName, new ColumnInfo(attributeName, false, (byte) 2, 4, values, true, (byte) 0));
    }

    /**
     * Returns false for anything that is not a ColumnInfo, including null, since instanceof is
     * false for null.
     */
    public static boolean isAvailable(ColumnKey key) {
        if (!(key instanceof ColumnInfo)) {
            return false;
        }

        return ((ColumnInfo) key).isDerived();
    }
}
