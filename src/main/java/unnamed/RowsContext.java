package unnamed;

/**
 * Keeps a copy of a table's rows in a holder while a setting is on: each change of the table or
 * of the setting copies the rows anew, or empties the holder while the setting is off.
 */
final class RowsContext
{
    final Accessor accessor;
    final ManagedValueHolder target;

    RowsContext(Accessor accessor, ManagedValueHolder target, RowSource source)
    {
        this.accessor = accessor;
        this.target = target;
        RowsUpdateAction update = new RowsUpdateAction(this, source);
        source.addListener(update);
        accessor.addListener(update);
    }
}
