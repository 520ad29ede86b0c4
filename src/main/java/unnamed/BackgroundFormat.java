/*
 * Parses text on a background thread and collapses bursts of requests. parseAsync stores the
 * newest text in pending and starts a worker only when nothing was pending. processPending keeps
 * taking and parsing the latest text until pending is empty, then hands results or failures back
 * to the Swing event thread.
 */
package unnamed;

import java.awt.EventQueue;
import java.text.Format;
import java.text.ParseException;

public abstract class BackgroundFormat extends Format
{
    String pending;

    protected BackgroundFormat()
    {
    }

    abstract boolean isValidInput(String s);

    public final void parseAsync(String value, PropertyTarget listener)
    {
        int j;
        synchronized (this)
        {
            // j is 1 only when nothing was pending; otherwise an earlier worker picks this text
            // up, because it rereads pending before exiting.
            j = pending == null ? 1 : 0;
            pending = value;
        }
        if (j != 0)
        {
            Thread thread;
            (thread = new Thread(new DeferredAccessTask(this, listener))).start();
        }
    }

    // Parses the latest pending text until none is left, reporting each result on the event thread.
    static void processPending(BackgroundFormat format, PropertyTarget listener)
    {
        while (true)
        {
            String text;
            synchronized (format)
            {
                // Checking and clearing under the same lock as parseAsync means text set there is
                // either taken by this loop or starts a new thread.
                if (format.pending == null)
                    return;
                text = format.pending;
                format.pending = null;
            }
            try
            {
                Object result = format.parseObject(text);
                EventQueue.invokeLater(new DeferredPropertySet(format, listener, text, result));
            }
            catch (ParseException e)
            {
                EventQueue.invokeLater(new DeferredSend(format, listener, text));
            }
        }
    }
}
