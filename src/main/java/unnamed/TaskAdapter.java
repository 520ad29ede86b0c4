package unnamed;

/**
 * Lets an {@link EnabledColorPanel} update its display of being
 * being enabled or disabled.
 */
final class TaskAdapter
                implements Callback
{
    private EnabledColorPanel task;

    /**
     * Instantiates an adapter
     * 
     * @param t
     *              the panel to update 
     */
    TaskAdapter(final EnabledColorPanel t)
    {
        task = t;
    }

    /**
    * Indicate if the panel is enabled or disabled
    */
    public void run()
    {
        // All work is delegated to the panel's updateBackground.
        task.updateBackground();
    }
}
