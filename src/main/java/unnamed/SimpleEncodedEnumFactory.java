package unnamed;

final class SimpleEncodedEnumFactory extends FactoryBase {

    /**
     * Each call builds a new instance, and nothing is cached.
     */
    public EncodedEnum create(final String _name, final int _value) {
        return new SimpleEncodedEnum(_name, _value);
    }
}
