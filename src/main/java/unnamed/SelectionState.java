package unnamed;

/**
 * The value a value node (CircuitNode) holds: the terminal's value as last read or written, an
 * edit pending on it, and the errors of the last read. Each change runs the callback.
 */
final class SelectionState
{
    private final Callback onChange;
    private Object original;
    private Object pending;
    private boolean hasValue;
    private boolean modified;
    private Selection errors = Selection.NONE;

    SelectionState(Callback onChange)
    {
        this.onChange = onChange;
    }

    final boolean isModified()
    {
        return modified;
    }

    final Selection getSelection()
    {
        return errors;
    }

    final boolean hasValue()
    {
        return hasValue;
    }

    /** The value shown: the pending edit, else the terminal's. */
    final Object getValue()
    {
        return modified ? pending : original;
    }

    /** The terminal's value. */
    final Object getSelected()
    {
        return original;
    }

    /** An edit; it is pending while it differs from the terminal's value. The value shown again is no change. */
    final boolean setValue(Object value)
    {
        if (value == null ? getValue() == null : value.equals(getValue())) return true;
        pending = value;
        modified = !(value == null ? original == null : value.equals(original));
        onChange.run();
        return true;
    }

    /** Drops the pending edit. */
    final void revert()
    {
        modified = false;
        pending = null;
        onChange.run();
    }

    /** Forgets the value and the edit. */
    final void clear()
    {
        hasValue = modified = false;
        original = pending = null;
        onChange.run();
    }

    /** The terminal's value is this one (none for null); an edit and the errors are dropped. */
    final void reset(Object value)
    {
        original = value;
        hasValue = value != null;
        modified = false;
        pending = null;
        errors = Selection.NONE;
        onChange.run();
    }

    /** A written value: the terminal's value now; a later edit stays pending. */
    final void select(Object value)
    {
        original = value;
        hasValue = true;
        modified = modified && !(value == null ? pending == null : value.equals(pending));
        onChange.run();
    }

    final void setSelection(Selection selection)
    {
        errors = selection;
        onChange.run();
    }

    final void refresh()
    {
        onChange.run();
    }
}
