package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A coordinator that builds a list of sub-exports and proceeds through them
 * sequentially, consolidating them into a zip file
 */
public final class SequentialZipChain
                extends wmt.common.framework.ServiceComponentBase
                implements ReportExporter
{
    private final ReportExporter[] models;
    private final List pending = new LinkedList();
    private final String name;
    private ReportExporter current;

    /**
     * Constructs the chain
     * 
     * @param sd
     *                  describes the service
     * 
     * @param sub
     *                  the sequence of sub-exports to chain
     * 
     * @param name
     *                  the name of this export
     */
    public SequentialZipChain(final wmt.common.framework.ServiceDescriptor sd,
                    final ReportExporter[] sub, final String name)
    {
        super(sd);

        this.name = name;
        models = sub;
        for (int i = 0; i < sub.length; i++ )
        {
            // Each sub-export is monitored, so its changes arrive in onMonitoredModelChange and
            // drive the sequence.
            addServiceDependencies(sub[i]);
            addMonitoredModel(sub[i]);
        }
    }

    /**
     * Start the entire thing
     */
    public void start()
    {
        // Appends to the queue; calling start again before it drains queues every export a second
        // time.
        pending.addAll(Arrays.asList(models));
        advance();
    }

    /**
     * Advances the export to the next exporter.
     */
    private void advance()
    {
        // An empty queue leaves current null, which makes isReady false.
        if (pending.size() > 0)
        {
            current = (ReportExporter) pending.remove(0);
            current.start();
        }
        else
        {
            current = null;
        }
    }

    /**
     * Advances if the current export is finished.
     */
    protected void onMonitoredModelChange(final wmt.common.framework.AttributedEvent event)
    {
        // Any monitored change while the current export reports not ready moves on to the next
        // one; listeners are notified on every change.
        if (current != null && !current.isReady())
        {
            advance();
        }

        notifyModelChangeListeners();
    }

    /**
     * Halt any outstanding exports
     */
    public void finish()
    {
        pending.clear();
        current = null;
        // Every sub-export is told to finish, including those never started.
        for (int i = 0; i < models.length; i++ )
        {
            ReportExporter job = models[i];
            job.finish();
        }
        notifyModelChangeListeners();
    }

    /**
     * Returns true while an export is in progress
     */
    public boolean isReady()
    {
        if (current != null)
        {
            return true;
        }

        return false;
    }

    /**
     * Returns true if at least one sub-export reports true
     */
    public boolean isValid()
    {
        for (int i = 0; i < models.length; i++ )
        {
            ReportExporter msg = models[i];
            if (msg.isValid())
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the reasons given by the sub-exports that report true
     */
    public String getFileName()
    {
        // Reasons are appended without separators: the prefix is followed directly by the text of
        // each sub-export that reports true.
        StringBuffer failures = new StringBuffer(

        "Failed for the following reasons: ");
        for (int i = 0; i < models.length; i++ )
        {
            ReportExporter msg = models[i];
            if (msg.isValid())
            {
                failures.append(msg.getFileName());
            }
        }

        return failures.toString();
    }

    /**
     * Packs the exports into individual zip entries
     */
    public void writeTo(final OutputStream out) throws IOException
    {
        // build the zipped content
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // The whole archive is built in memory first, so out receives nothing if a sub-export
        // fails.
        ZipOutputStream zip = new ZipOutputStream(buffer);
        for (int i = 0; i < models.length; i++ )
        {
            ReportExporter object = models[i];
            // Entry names come from getContentType; two sub-exports with the same name make
            // putNextEntry throw ZipException.
            zip.putNextEntry(new ZipEntry(object.getContentType()));
            object.writeTo(zip);
            zip.closeEntry();
        }
        // Closing writes the central directory, so it must come before the bytes are copied; out
        // itself is neither flushed nor closed.
        zip.close();

        // write the zipped content
        out.write(buffer.toByteArray());
    }

    /**
     * Returns the name of this export
     */
    public String getContentType()
    {
        return name;
    }
}
