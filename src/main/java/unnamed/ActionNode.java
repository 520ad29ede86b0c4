/*
 * Write-only accessor for a managed element. setValue creates a session from the protocol context,
 * gives it the element and the value, and opens it; getValue always throws. Listeners sit in a
 * list, and isActive reports whether that list is non-empty.
 */
package unnamed;

public final class ActionNode implements Accessor
{
    private final ManagedElement sourceValue;
    private final ProtocolContext         context;

    final ListenerList listeners = new ListenerList();

    public ActionNode(
        ManagedElement accessor,
        ProtocolContext context)
    {
        this.sourceValue = accessor;
        this.context     = context;

        // This is checked only when assertions are enabled. The element's identity must be
        // writable.
        assert sourceValue.getIdentity().isWritable();
    }

    public final Object getValue()
    {
        throw new RuntimeException("Operation not supported");
    }

    public final boolean hasOutput()
    {
        return true;
    }

    public final boolean isLocal()
    {
        return false;
    }

    public final Selection getTarget()
    {
        return Selection.NONE;
    }

    public final void addListener(Callback c)
    {
        // Each new listener goes to the front, so the list holds listeners newest first.
        listeners.insert(0, c);
    }

    public final void removeListener(Callback c)
    {
        listeners.remove(c);
    }

    public final boolean isActive()
    {
        return listeners.size() != 0;
    }

    /**
     * Opens a session on the protocol context that applies the value to the
     * source.
     */
    public final boolean setValue(final Object value)
    {
        // The handler receives the element, value and callback before open is called. setValue
        // returns true whatever the session later does with the value.
        final SessionHandler visitor =
            context.createSession(new SessionRequest(this));

        visitor.handle(
            sourceValue,
            value,
            new SessionCallback(this));

        visitor.open();

        return true;
    }
}
