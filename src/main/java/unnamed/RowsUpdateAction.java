/*
 * When the context's accessor is set, replaces the target with one Record per row of the source.
 * Otherwise it clears the target.
 */
package unnamed;

final class RowsUpdateAction
    implements Callback
{

    public final void run() {
        if (context.accessor.isSet())
            context.target.set(Record.getRows(source));
        else
            context.target.clear();
    }

    private RowSource source;
    private RowsContext context;

    RowsUpdateAction(RowsContext context, RowSource source) {
        this.context = context;
        this.source = source;
    }
}
