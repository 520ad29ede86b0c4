package unnamed;

/** Runs after the backup dialog shows: asks for the file and starts the backup. */
final class BackupFileTask implements Runnable
{
    private final ConfigBackupPanel panel;

    BackupFileTask(ConfigBackupPanel panel)
    {
        this.panel = panel;
    }

    public void run()
    {
        ConfigBackupPanel.chooseBackupFile(panel);
    }
}
