package unnamed;

/**
 * Descriptor variant whose code 0 never reaches the parent lookup; it yields AlarmIoType.DISABLED.
 */
final class FirstEntryEnumeration extends EnumCodec {

    /* package */ FirstEntryEnumeration( final String name, final Class enumerationType, final IndexedValueSource factory )
    {
        super( name, enumerationType, factory );
    }

    /**
     * Maps code 0 to the disabled alarm I/O type; other codes are looked up normally.
     */
    public final EncodedEnum getEntry(int value) throws UnknownEncodingException {
        if(value == 0) return AlarmIoType.DISABLED;
        return super.getEntry(value);
    }
}
