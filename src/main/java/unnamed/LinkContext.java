package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * The request channel of a table key (RadioKey): a Get of the key's columns in its context at the
 * single value's instance (0), then a walk of Get Next requests from there to the last row; the
 * rows go to the gated
 * action's result listener as a list of rows (column -> value, ROW_INDEX -> instance). A key with
 * a delay is walked again that long after each walk; a key that asks for notification walks with
 * Get Notify Next, and a later reply of the terminal to one of those starts a new walk.
 */
final class LinkContext implements ChannelHandler
{
    /** Status of the terminal's reply when there is no next instance: the walk is over. */
    private static final int NO_NEXT_INSTANCE = 33;

    private final RadioKey key;
    private final Set columns;
    private final Timer timer;
    private GatedResultForwarder filter;
    GatedAction controller;
    private ActionProcessor processor;
    private Source pending;
    /** The walk's Get Notify requests, let go when the next walk starts (kept, each walk's stayed pending, told of each change). */
    private List notifying = new ArrayList();
    private List rows = new ArrayList();
    private boolean busy;
    private boolean first;
    private boolean sending;
    /** The thread sending the walk's request, and whether the reply came, or the channel was closed, while it was sending. */
    private Thread sendingThread;
    private boolean answered;

    LinkContext(RadioKey key)
    {
        this.key = key;
        this.columns = new LinkedHashSet(Arrays.asList(key.getDefs()));
        timer = new Timer(Math.max(1, key.getDelay()), new ActivateListener(this));
        timer.setRepeats(false);
    }

    public final synchronized boolean isOpen()
    {
        return pending != null || sending;
    }

    /** A walk in flight goes on; a finished one is read again at the next start. */
    public final synchronized void open()
    {
        busy = false;
    }

    public final synchronized void close()
    {
        timer.stop();
        pending = null;
        busy = false;
        // A request being sent is let go too (its write lost the connection): the send keeps it no more than an answered one.
        answered = sending;
    }

    /** Whether the rows delivered last are still the terminal's (no walk is due). */
    public final synchronized boolean isBusy()
    {
        return busy;
    }

    /** Starts a walk through the processor. */
    public final void addListener(ActionProcessor processor)
    {
        List earlier;
        synchronized (this)
        {
            this.processor = processor;
            rows = new ArrayList();
            busy = false;
            first = true;
            earlier = notifying;
            notifying = new ArrayList();
        }
        for (int i = 0; i < earlier.size(); i++)
            TerminalConnection.release((Source) earlier.get(i));
        send(new VersionNumber());
    }

    public final void addFilter(GatedResultForwarder filter)
    {
        this.filter = filter;
        this.controller = filter.owner;
    }

    /** Adds columns; an active channel reads the table again with them. */
    public final void configure(ColumnInfo[] added, boolean active, ActionProcessor processor)
    {
        boolean again;
        synchronized (this)
        {
            again = columns.addAll(Arrays.asList(added)) && active && pending == null && !sending;
        }
        if (again)
            addListener(processor);
    }

    /**
     * Sends the walk's next request. The processor is called without this channel's lock (the
     * connection takes its own); a reply waits until the request is recorded as pending.
     */
    private void send(VersionNumber after)
    {
        Transaction request = new Transaction();
        RequestType type;
        ActionProcessor sender;
        synchronized (this)
        {
            DatabaseContext context = key.getKey();
            for (java.util.Iterator it = columns.iterator(); it.hasNext();)
                request.addEntry(ObjectDefinitions.createObjectType((ColumnInfo) it.next(), after, context));
            type = first ? (key.isNotify() ? RequestType.NGET : RequestType.GET)
                         : key.isNotify() ? RequestType.NGET_NEXT : RequestType.GET_NEXT;
            sender = processor;
            sending = true;
            sendingThread = Thread.currentThread();
            answered = false;
        }
        Source sent = sender.process(new OwnerEventHandler(this), request, RequestMode.of(type));
        synchronized (this)
        {
            // a walk's next request sent from inside this one's process has already recorded itself
            boolean nested = !sending;
            if (!nested)
                pending = answered ? null : sent;
            if (sent != null && key.isNotify())
                notifying.add(sent);
            sending = false;
            sendingThread = null;
            notifyAll();
            if (sent == null && !answered && !nested)
                deliver(new RequestError(0, "no connection to the terminal"));
        }
    }

    /** A reply: the next row, the end of the walk or an error. */
    final void applyState(Transaction reply, Source request)
    {
        VersionNumber next;
        synchronized (this)
        {
            // A request of objects the terminal does not have is answered at once, on the sending thread.
            boolean atOnce = sending && Thread.currentThread() == sendingThread;
            while (sending && !atOnce)
            {
                try
                {
                    wait();
                }
                catch (InterruptedException e)
                {
                    return;
                }
            }
            if (!atOnce && request != pending)
            {
                // a later reply to a Get Notify of a finished walk: the table has changed
                if (key.isNotify() && pending == null && busy)
                {
                    busy = false;
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            controller.activate();
                        }
                    });
                }
                return;
            }
            answered = atOnce;
            pending = null;
            Object[] entries = reply.getEntries();
            boolean single = first;
            first = false;
            if (atOnce && !reply.isValid())
            {
                // the terminal has none of the walk's objects, so its table has no rows
                deliver(rows);
                return;
            }
            if (reply.isValid())
            {
                int status = reply.getState().getValueState();
                if (!single || status != NO_NEXT_INSTANCE)
                {
                    deliver(status == NO_NEXT_INSTANCE ? (Object) rows : new RequestError(status, reply.describe()));
                    return;
                }
                next = new VersionNumber();
            }
            else
            {
                Map row = new HashMap();
                next = ((ProtocolObject) entries[0]).getInstance();
                row.put(RowSource.ROW_INDEX, next);
                for (int i = 0; i < entries.length; i++)
                {
                    ProtocolObject entry = (ProtocolObject) entries[i];
                    row.put(entry.getDefinition(), ObjectDefinitions.readObjectValue(entry, entry.getDefinition()));
                }
                rows.add(row);
            }
        }
        send(next);
    }

    /** Hands the rows (or the error) over on the event thread; a key with a delay is read again after it. */
    private void deliver(final Object result)
    {
        busy = key.getDelay() == 0 && !(result instanceof ErrorStatus);
        if (key.getDelay() > 0)
            timer.restart();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (result instanceof ErrorStatus)
                    filter.dispatchEvent((ErrorStatus) result);
                else
                    filter.dispatchValue(result);
            }
        });
    }

    /** The terminal refused a request of the walk, or it could not be sent. */
    static final class RequestError implements ErrorStatus
    {
        private final int code;
        private final String description;

        RequestError(int code, String description)
        {
            this.code = code;
            this.description = description;
        }

        public boolean isError()
        {
            return true;
        }

        public int getCode()
        {
            return code;
        }

        public String getDescription()
        {
            return description;
        }

        public Type getType()
        {
            return new Type() {
                public short getTag() {
                    return (short) code;
                }
            };
        }

        public String toString()
        {
            return "status " + code + ": " + description;
        }
    }
}
