package unnamed;

/**
 * Delegate method of signaling when the table needs to update.
 */
final class ModuleCallback implements Callback
{
    
    private FilteredTable owner;
    
    
    /**
     * Creates a new <code>ModuleCallback</code> instance.
     * 
     * @param associatedTable The associated table.
     */
    ModuleCallback(final FilteredTable associatedTable)
    {
        super();
        owner = associatedTable;
    }

    public final void run()
    {
        // Refreshes the table this callback was created for.
        owner.refilter();
    }
    
}
