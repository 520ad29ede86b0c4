package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * The kinds of file a ReportGenerator writes (its sections' types); as a file chooser filter it
 * shows folders and the files of its extension.
 */
public final class ReportType extends FileFilter
{
    public static final ReportType CSV = new ReportType("csv", "As-built Report");
    public static final ReportType HELPDESK = new ReportType("dat", "Helpdesk Report");
    public static final ReportType BACKUP = new ReportType("cfg", "Configuration Backup");

    private final String extension;
    private final String description;

    private ReportType(String extension, String description)
    {
        this.extension = extension;
        this.description = description;
    }

    public String getExtension()
    {
        return extension;
    }

    public boolean accept(File file)
    {
        return file.isDirectory() || file.getName().toLowerCase().endsWith("." + extension);
    }

    public String getDescription()
    {
        return description + " (*." + extension + ")";
    }
}
