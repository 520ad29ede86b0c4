package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/** The event export files (CSV) a file chooser offers, and folders to browse into. */
final class EventLogFilter extends FileFilter {

    static final EventLogFilter DEFAULT = new EventLogFilter();

    public boolean accept(File file) {
        return file.isDirectory() || file.getName().toLowerCase().endsWith(".csv");
    }

    public String getDescription() {
        return "Event Export (*.csv)";
    }
}
