package wmt.common.app;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.Configuration;
import wmt.common.sensormodels.SensorModel;

/**
 * A configuration backup to restore, as a configuration backup writes it: a zip of the terminal's
 * "cfg-active" output (its settings) and the topology reports "topology.txt" (the topology
 * settings) and "units.txt" (the units' software versions). load reads it; a FileTransfer sends
 * its bytes to the terminal.
 */
public final class RequestMessage
{
    private File file;
    private byte[] content;
    private Configuration configuration = new Configuration();
    private String units = "";

    /** A file without the settings entry is no configuration backup, and is refused. */
    public void load(File file) throws IOException
    {
        byte[] bytes = Files.readAllBytes(file.toPath());
        boolean settings = false;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes)))
        {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry())
            {
                String text = new String(zip.readAllBytes(), "UTF-8");
                if (entry.getName().equals("cfg-active"))
                    settings = true;
                else if (entry.getName().equals("topology.txt"))
                    configuration = Configuration.parse(text);
                else if (entry.getName().equals("units.txt"))
                    units = text;
            }
        }
        if (!settings)
            throw new IOException("The file is not a configuration backup.");
        this.file = file;
        this.content = bytes;
    }

    public File getFile()
    {
        return file;
    }

    public byte[] getContent()
    {
        return content;
    }

    /** The topology settings the backup was made with. */
    public Configuration getConfiguration()
    {
        return configuration;
    }

    /** The backup's units and their software versions. */
    public SensorModel getSensorModel()
    {
        return new BackupUnits(units);
    }
}
