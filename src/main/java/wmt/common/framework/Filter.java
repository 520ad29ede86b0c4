package wmt.common.framework;

/**
 * A whole number chosen from a fixed list of valid values (such as the ring's error-free unwrap
 * time in seconds), with a default and listeners for its changes.
 */
public interface Filter {

    int getValue();

    void setValue(int value);

    int getDefaultValue();

    void setDefaultValue(int value);

    int[] getValidValues();

    void addChangeListener(ChangeListener2 listener);

    void removeChangeListener(ChangeListener2 listener);

    /** Another name a caller uses for setDefaultValue: the value the choice starts from. */
    default void setLimit(int value) {
        setDefaultValue(value);
    }
}
