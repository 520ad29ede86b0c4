package unnamed;

final class DisabledState
        extends PublishedValue {

    /**
     * Never reports an error. The constructor argument is ignored; the field starts enabled.
     */
    public final boolean isSourceInError() {
        return false;
    }

    DisabledState(ComboBoxField comboBoxField) {
        setValue(BooleanExpression.toBoolean(true));
    }
}
