package unnamed;

import java.util.List;

/**
 *
 * {@link Callback} implementation that, the first time the {@link #model}
 * has any identifiers, binds the accessor of the first one to the owner's
 * modulation field.
 *
 */
final class StartOnceTask implements Callback
{
    private RacDiagnosticsView owner;
    private DataSource model;
    private boolean started;

    StartOnceTask(RacDiagnosticsView owner,
            DataSource model)
    {
        this.owner = owner;
        this.model = model;
        this.started = false;
    }

    public final void run()
    {
        List identifiers;

        // may be invoked many times, but only runs once, after there is at
        // least one item
        if( (identifiers = this.model.getIdentifiers()).size() > 0 && !started )
        {
            // The flag is set before binding, so no later run can bind again, even if binding
            // throws.
            started = true;

            // Only the first identifier is used, and it must be a FormattedValue.
            Accessor accessor = this.model.getAccessor( (FormattedValue)identifiers.get(0) );

            owner.modulationEditor.bind(
                accessor,
                owner.modulationField,
                new LabelTextUpdater(owner, accessor) );
        }
    }
}
