/*
 * Defines a fixed set of alarm I/O modes: disabled, digital input and relay output. Each mode
 * pairs a display name with an integer encoding from 0 to 2, and a shared codec descriptor is
 * attached.
 */
package unnamed;

public final class AlarmIoType extends EncodedEnum {

    AlarmIoType(final String typeName, final int typeEncoding) {
        super(typeName, typeEncoding);
        assert(typeName != null);
    }

    public static final AlarmIoType DISABLED = new AlarmIoType("Disabled", 0);

    public static final AlarmIoType DIGITAL_INPUT = new AlarmIoType("Digital Input", 1);

    public static final AlarmIoType RELAY_OUTPUT = new AlarmIoType("Relay Output", 2);

    /**
     * The empty-array expression yields AlarmIoType.class as the element type handed to the codec.
     */
    public static final EnumCodec TYPE_DESCRIPTOR = new FirstEntryEnumeration("alarmIoType", new AlarmIoType [0].
            getClass().getComponentType(), new AlarmIoTypeFactory());
}
