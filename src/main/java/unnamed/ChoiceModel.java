package unnamed;

/**
 * The value chosen among a set of choices, and how many choices there are, with a second set
 * when there is one.
 */
public interface ChoiceModel {
    Object getValue();

    void setValue(Object value);

    DecimalValue getCount();

    boolean hasSecondary();

    DecimalValue getSecondaryCount();
}
