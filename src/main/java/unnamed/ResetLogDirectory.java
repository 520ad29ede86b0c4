package unnamed;

import java.io.File;

public final class ResetLogDirectory {

    private static ResetLogDirectory instance = new ResetLogDirectory();
    
    /**
     * Returns the location of the log directory on disk, creating it if it
     * does not exist.
     * 
     * @guarantees result != null
     */
    public static File getDirectory() {
        // The path is relative to the working directory, and mkdir creates only this one level.
        File logs = new File("Reset Logs");
        if (!logs.exists()) logs.mkdir();
        assert logs.isDirectory();
        return logs;
    }
}
