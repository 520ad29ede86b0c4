/*
 * Exports the application logs as a zip archive. writeTo builds the whole zip in memory, then
 * writes it to the stream. isReady and isValid always return false, and getFileName always returns
 * null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipOutputStream;

import wmt.common.app.AppInfo;
import wmt.common.app.LogConfig;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * A model that exports the application logs as a zip archive.
 */
public final class LogArchiveModel extends ServiceComponentBase implements ReportExporter
{
    /**
     * Constructs the log archive model.
     */
    public LogArchiveModel (final ServiceDescriptor _serviceDesc) {
        super(_serviceDesc);
    }

    public void start() {
        // Only notifies the change listeners.
        notifyModelChangeListeners();
    }

    public void finish() {}

    public boolean isReady() {
        return false;
    }

    public boolean isValid() {
        return false;
    }

    public String getFileName() {
        return null;
    }

    public void writeTo(final OutputStream os) throws IOException {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final ZipOutputStream zos = new ZipOutputStream(baos);
        LogConfig.writeLogs(zos);
        // Closing finishes the zip data before the buffer is read. It does not close os.
        zos.close();
        os.write(baos.toByteArray());
    }

    public String getContentType () {
        // Returns the application name followed by " logs.zip".
        return AppInfo.getName() + " logs.zip";
    }

}
