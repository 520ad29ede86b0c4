package wmt.common.gui.utilities;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Whether the program may write files. */
public final class FileAccess {
    private FileAccess() {
    }

    /** True when the user's home folder can be written. */
    public static boolean isWritable() {
        return Files.isWritable(Paths.get(System.getProperty("user.home")));
    }
}
