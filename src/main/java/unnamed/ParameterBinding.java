package unnamed;

/**
 * A source's value seen through a converter: reads convert the source's value, writes go back
 * through the converter's inverse when it has one (a ValueConverter) and are refused otherwise.
 */
public final class ParameterBinding implements Accessor
{
    private final Accessor source;
    private final ObjectFactory3 converter;

    public ParameterBinding(Accessor source, ObjectFactory3 converter) {
        this.source = source;
        this.converter = converter;
    }

    /** The converted value, or null while the source has none or the conversion fails. */
    public final Object getValue() {
        if (!source.hasOutput()) {
            return null;
        }
        try {
            return converter.create(source.getValue());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final boolean setValue(Object value) {
        if (!(converter instanceof ValueConverter)) {
            return false;
        }
        return source.setValue(((ValueConverter) converter).toNumber(value));
    }

    public final boolean hasOutput() {
        return source.hasOutput();
    }

    public final boolean isLocal() {
        return source.isLocal();
    }

    public final Selection getTarget() {
        return source.getTarget();
    }

    public final void addListener(Callback listener) {
        source.addListener(listener);
    }

    public final void removeListener(Callback listener) {
        source.removeListener(listener);
    }

    public final boolean isActive() {
        return source.isActive();
    }
}
