/*
 * Encoded enumeration of modulation types and priority levels, with codes 0 to 33 assigned in
 * declaration order and -1 for UNKNOWN. Several public names, such as DEFAULT and the link editor
 * names, are aliases of existing instances rather than new constants. This means comparisons by
 * identity, such as ModeConverter's ==, treat an alias and its target as the same mode. BY_CODE
 * looks a code up among the constants, while CODEC, also published as DESCRIPTOR and
 * MODULATION_SETTING, can build an instance for an unlisted code.
 */
package unnamed;

/**
 * Radio modulation types and levels, with the priority levels that pair with them; encoded as the terminal sends them.
 */
public final class ModulationType extends EncodedEnum {
    /**
     * Private, so only the constants and the codec's factory create instances.
     */
    private ModulationType(String name, int encoding) {
        super(name, encoding);
    }

    public static final ModulationType UNKNOWN = new ModulationType("Unknown", -1);
    public static final ModulationType NONE = new ModulationType("None", 0);
    /**
     * The link editor shows only the text after the last space of a name, so STANDARD_HIGH appears
     * there as High and EXTENDED_LOW as Low.
     */
    public static final ModulationType STANDARD_LOW = new ModulationType("Standard Low", 1);
    public static final ModulationType STANDARD_MEDIUM = new ModulationType("Standard Medium", 2);
    public static final ModulationType STANDARD_HIGH = new ModulationType("Standard High", 3);
    public static final ModulationType STANDARD_MAXIMUM = new ModulationType("Standard Maximum", 4);
    public static final ModulationType EXTENDED_LOW = new ModulationType("Extended Low", 5);
    public static final ModulationType EXTENDED_MEDIUM = new ModulationType("Extended Medium", 6);
    public static final ModulationType EXTENDED_HIGH = new ModulationType("Extended High", 7);
    public static final ModulationType EXTENDED_MAXIMUM = new ModulationType("Extended Maximum", 8);
    /**
     * LOW, MEDIUM and HIGH are the instances behind the MAX_MODULATION aliases below.
     */
    public static final ModulationType LOW = new ModulationType("Low", 9);
    public static final ModulationType MEDIUM = new ModulationType("Medium", 10);
    public static final ModulationType HIGH = new ModulationType("High", 11);
    public static final ModulationType ADAPTIVE = new ModulationType("Adaptive", 12);
    public static final ModulationType DUAL = new ModulationType("Dual", 13);
    public static final ModulationType AM = new ModulationType("AM", 14);
    public static final ModulationType MIXED = new ModulationType("Mixed", 15);
    public static final ModulationType MULTIPLE = new ModulationType("Multiple", 16);
    public static final ModulationType STANDARD = new ModulationType("Standard", 17);
    public static final ModulationType LICENSED = new ModulationType("Licensed", 18);
    public static final ModulationType INVALID = new ModulationType("Invalid", 19);
    /**
     * FIRST to SIXTH and their High variants take codes 20 to 31, after the modulation kinds.
     */
    public static final ModulationType FIRST = new ModulationType("First", 20);
    public static final ModulationType SECOND = new ModulationType("Second", 21);
    public static final ModulationType THIRD = new ModulationType("Third", 22);
    public static final ModulationType FOURTH = new ModulationType("Fourth", 23);
    public static final ModulationType FIFTH = new ModulationType("Fifth", 24);
    public static final ModulationType SIXTH = new ModulationType("Sixth", 25);
    public static final ModulationType FIRST_HIGH = new ModulationType("First High", 26);
    public static final ModulationType SECOND_HIGH = new ModulationType("Second High", 27);
    public static final ModulationType THIRD_HIGH = new ModulationType("Third High", 28);
    public static final ModulationType FOURTH_HIGH = new ModulationType("Fourth High", 29);
    public static final ModulationType FIFTH_HIGH = new ModulationType("Fifth High", 30);
    public static final ModulationType SIXTH_HIGH = new ModulationType("Sixth High", 31);
    public static final ModulationType NO_PRIORITY = new ModulationType("No Priority", 32);
    public static final ModulationType NO_PRIORITY_ALTERNATE = new ModulationType("No Priority Alternate", 33);
    /**
     * DEFAULT is the same object as STANDARD_LOW, so it has code 1 and the name Standard Low.
     * DEFAULT_MODULATION below is that object too.
     */
    public static final ModulationType DEFAULT = STANDARD_LOW;

    /**
     * The names the link editor uses: the maximum modulations it offers, its default, and the two
     * adaptive modes (a maximum modulation applies to AM only; both give "up to" rates).
     */
    public static final ModulationType MAX_MODULATION_LOW = LOW, MAX_MODULATION_MEDIUM = MEDIUM,
        MAX_MODULATION_HIGH = HIGH, DEFAULT_MODULATION = DEFAULT, PRIMARY_FIXED_MODE = AM,
        SECONDARY_FIXED_MODE = ADAPTIVE;

    /** Looks a code up; an unknown code throws IllegalArgumentException. */
    public static final IndexedValueSource BY_CODE = new IndexedValueSource() {
        public EncodedEnum valueAt(int code) {
            // Looks up the ModulationType constant registered with this code through EncodedEnum's
            // class lookup.
            return getEnumerationEntry(ModulationType.class, code);
        }
    };

    /**
     * The factory lets the codec build a new ModulationType from a name and code that match no
     * constant, where BY_CODE would fail.
     */
    public static final EnumCodec CODEC = new EnumCodec("Modulation type", ModulationType.class, new UnknownValueFactory() {
        public EncodedEnum create(String name, int value) {
            return new ModulationType(name, value);
        }
    });

    /**
     * Both names refer to the CODEC object itself, so decoding through them behaves exactly as
     * through CODEC.
     */
    public static final EnumCodec DESCRIPTOR = CODEC;
    public static final EnumCodec MODULATION_SETTING = CODEC;
}
