/*
 * Encoded enumeration of capacity types and presets, each constant pairing a display name with the
 * integer code the terminal uses. BY_CODE and CODEC turn a code back into its constant.
 */
package unnamed;

/**
 * Capacity and power presets of a radio link. Codes from LIMIT up are unsupported connectors, except ALLOWED and ALSO_ALLOWED.
 */
public final class ModulationPower extends EncodedEnum {
    /**
     * Private, so only the constants below and the codec's factory create instances.
     */
    private ModulationPower(String name, int encoding) {
        super(name, encoding);
    }

    /**
     * UNKNOWN uses -1, below every other code here, which are all zero or more.
     */
    public static final ModulationPower UNKNOWN = new ModulationPower("Unknown", -1);
    public static final ModulationPower DEFAULT = new ModulationPower("Default", 0);
    // The presets are modem capacities too: their codes are ModemCapacity's free 66 to 73.
    public static final ModulationPower E1_PRESET = new ModulationPower("E1 Preset", 66);
    public static final ModulationPower DS1_PRESET_1 = new ModulationPower("DS1 Preset 1", 67);
    public static final ModulationPower DS1_PRESET_2 = new ModulationPower("DS1 Preset 2", 68);
    public static final ModulationPower DS1_PRESET_3 = new ModulationPower("DS1 Preset 3", 69);
    public static final ModulationPower DS1_PRESET_4 = new ModulationPower("DS1 Preset 4", 70);
    public static final ModulationPower DS1_PRESET_5 = new ModulationPower("DS1 Preset 5", 71);
    public static final ModulationPower DS1_PRESET_6 = new ModulationPower("DS1 Preset 6", 72);
    public static final ModulationPower DS1_PRESET_7 = new ModulationPower("DS1 Preset 7", 73);
    /**
     * Codes are not in declaration order: ETSI through ALSO_ALLOWED (9 to 22) lie numerically
     * between DEFAULT and the presets.
     */
    public static final ModulationPower ETSI = new ModulationPower("ETSI", 9);
    public static final ModulationPower NON_ETSI = new ModulationPower("Non ETSI", 10);
    public static final ModulationPower UNDEFINED = new ModulationPower("Undefined", 11);
    public static final ModulationPower LIMIT = new ModulationPower("Limit", 20);
    public static final ModulationPower ALLOWED = new ModulationPower("Allowed", 21);
    public static final ModulationPower ALSO_ALLOWED = new ModulationPower("Also Allowed", 22);


    /** Looks a code up; an unknown code throws IllegalArgumentException. */
    public static final IndexedValueSource BY_CODE = new IndexedValueSource() {
        public EncodedEnum valueAt(int code) {
            // Looks up the ModulationPower constant registered with this code through
            // EncodedEnum's class lookup.
            return getEnumerationEntry(ModulationPower.class, code);
        }
    };

    /**
     * Unlike BY_CODE, the codec is given a factory, so it can build a new ModulationPower from the
     * name and code it is handed for a code that has no constant.
     */
    public static final EnumCodec CODEC = new EnumCodec("Capacity type", ModulationPower.class, new UnknownValueFactory() {
        public EncodedEnum create(String name, int value) {
            return new ModulationPower(name, value);
        }
    });
}
