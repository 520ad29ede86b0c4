/*
 * Base for terminal transactions that keeps a map from lock type to LockHandler and passes each
 * normal transaction to its dispatcher, wrapped in a ValueEncoder built from this handler.
 * Subclasses fill the map through registerHandler, and isReady always reports false.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractTransactionHandler extends TerminalTransaction
{
    private final Populatable dispatcher;
    final Map handlers;

    public AbstractTransactionHandler(String name, wmt.common.framework.AddressBearing source,
            wmt.common.framework.Changeable changeable, Populatable dispatcher)
    {
        super(name, source, changeable);
        handlers = new HashMap();
        // The dispatcher goes through Preconditions.checkNoNulls before it is stored, after the
        // handler map already exists.
        Preconditions.checkNoNulls(dispatcher);
        this.dispatcher = dispatcher;
    }

    protected final void registerHandler(LockType type, ColumnInfo first, ColumnInfo second)
    {
        // A second registration for the same lock type replaces the earlier handler, because
        // HashMap.put overwrites the key.
        handlers.put(type, new LockHandler(this, type, first, second));
    }

    protected final boolean isReady()
    {
        return false;
    }

    protected final void handleNormal(Transaction transaction)
    {
        dispatcher.populate(new ValueEncoder(this, transaction));
    }
}
