package unnamed;

/**
 * Whether a coded attribute is in one mode: reads true while the source's code decodes to that
 * mode; writing true sets the source to the mode's code.
 */
final class ModeConverter implements Operation
{
    private final Accessor source;
    private final EnumCodec codec;
    private final EncodedEnum mode;

    ModeConverter(Scope scope, Accessor source, EnumCodec codec, EncodedEnum mode) {
        this.source = source;
        this.codec = codec;
        this.mode = mode;
    }

    public final OutputTarget[] getOperands() {
        return new OutputTarget[] {source};
    }

    public final Object operate() {
        Object value = source.getValue();
        if (value == null) {
            return null;
        }
        try {
            return Boolean.valueOf(codec.getEntry(((DecimalValue) value).intValue()) == mode);
        } catch (UnknownEncodingException unknown) {
            return Boolean.FALSE;
        }
    }

    public final void inverse(Object value) {
        if (Boolean.TRUE.equals(value)) {
            source.setValue(new DecimalValue(mode.getEncoding()));
        }
    }
}
