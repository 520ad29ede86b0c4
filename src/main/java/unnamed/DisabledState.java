package unnamed;

final class DisabledState
        extends PublishedValue {

    /**
     * Never reports an error. The constructor argument is ignored.
     */
    public final boolean isSourceInError() {
        return false;
    }

    DisabledState(ComboBoxField comboBoxField) {
    }
}
