package unnamed;

/**
 * One value of a table row (ValueTable): the terminal's value as last read (store) and the value
 * shown, which a new reply or an edit sets (offer). A shown value that differs from the
 * terminal's is an edit not yet written (isEnabled).
 */
final class ValueCell
{
    private final Callback onChange;
    private Object stored;
    private Object value;
    private boolean hasValue;
    private boolean active;

    ValueCell(Callback onChange)
    {
        this.onChange = onChange;
    }

    final Object get()
    {
        return value;
    }

    /** Shows the value; the listener hears of it when it differs from the one shown. */
    final boolean offer(Object o)
    {
        if (hasValue && equal(value, o))
            return false;
        value = o;
        hasValue = true;
        onChange.run();
        return true;
    }

    /** The terminal's value, as a reply (or a written edit) gives it. */
    final void store(Object o)
    {
        stored = o;
        active = true;
    }

    final boolean isEnabled()
    {
        return hasValue && !equal(value, stored);
    }

    final boolean isActive()
    {
        return active;
    }

    final void reset()
    {
        stored = value = null;
        hasValue = active = false;
    }

    /** The terminal's value (what a reply stored), to be shown. */
    final Object copyValue()
    {
        return stored;
    }

    private static boolean equal(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }
}
