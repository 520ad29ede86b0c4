package unnamed;

/** Runs after the restore dialog shows: asks for the backup file and restores it. */
final class RestoreStartTask implements Runnable
{
    private final RestoreConfigurationPanel panel;

    RestoreStartTask(RestoreConfigurationPanel panel)
    {
        this.panel = panel;
    }

    public void run()
    {
        RestoreConfigurationPanel.selectFileAndRestore(panel);
    }
}
