package unnamed;

/**
 * A boolean source read as a value: its holder gives the source's value as a Boolean.
 */
public final class BooleanModel {
    private final ValueModel holder;

    public BooleanModel(final BooleanSource source) {
        this.holder = new ValueModel() {
            public Object getValue() {
                return Boolean.valueOf(source.getValue());
            }
        };
    }

    public ValueModel getHolder() {
        return holder;
    }
}
