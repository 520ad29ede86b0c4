/*
 * Condition that holds only when the accessor is available and its value, which must be a Boolean,
 * is true.
 */
package unnamed;

final class ValueEnabledCondition implements Condition3 {
    private Accessor model;

    ValueEnabledCondition(TitledLabelPanel x, Accessor c) {
        model = c;
    }

    public final boolean check() {
        if (model.isAvailable() && ((Boolean) model.getValue()).booleanValue()) {
            return true;
        } else {
            return false;
        }
    }
}
