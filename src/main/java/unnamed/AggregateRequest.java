package unnamed;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * The request channel of one value of the terminal (an AggregateDefinition): a Get of its column
 * at its instance in its context, whose value (decoded by the column's codec when it has one) goes
 * to the gated action's result listener. A definition with an interval is read again that long
 * after each answer. One that asks for notification is read with a Get Notify, and each later reply
 * of the terminal to it (the value has changed) goes to the listener too.
 */
final class AggregateRequest implements ChannelHandler
{
    private final AggregateDefinition definition;
    private final Timer timer;
    private GatedResultForwarder filter;
    GatedAction controller;
    private Source pending;
    /** The Get Notify whose later replies are the value's changes. */
    private Source notifying;
    private boolean busy;
    private boolean sending;
    /** The thread sending the Get, and whether the reply came, or the channel was closed, while it was sending. */
    private Thread sender;
    private boolean answered;

    AggregateRequest(AggregateDefinition definition)
    {
        this.definition = definition;
        timer = new Timer(Math.max(1, definition.getInterval()), new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent event) {
                controller.activate();
            }
        });
        timer.setRepeats(false);
    }

    public final synchronized boolean isOpen()
    {
        return pending != null || sending;
    }

    public final synchronized void open()
    {
        busy = false;
    }

    public final void close()
    {
        Source earlier;
        synchronized (this)
        {
            timer.stop();
            pending = null;
            earlier = notifying;
            notifying = null;
            busy = false;
            // A Get being sent is let go too (its write lost the connection): the send keeps it no more than an answered one.
            answered = sending;
        }
        TerminalConnection.release(earlier);
    }

    public final synchronized boolean isBusy()
    {
        return busy;
    }

    /** Reads the value: the processor is called without this channel's lock; a reply waits until it is recorded. */
    public final void addListener(ActionProcessor processor)
    {
        Source earlier;
        synchronized (this)
        {
            busy = false;
            sending = true;
            sender = Thread.currentThread();
            answered = false;
            earlier = notifying;
            notifying = null;
        }
        // The read before's Get Notify is let go: this read's takes its place (kept, each read's stayed pending).
        TerminalConnection.release(earlier);
        Transaction request = new Transaction(ObjectDefinitions.createObjectType(definition.getColumn(), definition.getInstance(),
                                                                                DatabaseContext.forContext(definition.getContext(), false)));
        Source sent = processor.process(new SelectionListener() {
            public void onSelection(StateEvent event) {
                applyState(event.getState(), (Source) event.getSource());
            }
        }, request, RequestMode.of(definition.isNotify() ? RequestType.NGET : RequestType.GET));
        synchronized (this)
        {
            pending = answered ? null : sent;
            notifying = definition.isNotify() ? sent : null;
            sending = false;
            sender = null;
            notifyAll();
            if (sent == null && !answered)
                deliver(new LinkContext.RequestError(0, "no connection to the terminal"));
        }
    }

    public final void addFilter(GatedResultForwarder filter)
    {
        this.filter = filter;
        this.controller = filter.owner;
    }

    /** One value has no columns to add. */
    public final void configure(ColumnInfo[] columns, boolean active, ActionProcessor processor)
    {
    }

    final synchronized void applyState(Transaction reply, Source request)
    {
        // A request the terminal cannot answer is answered at once, on the sending thread.
        boolean atOnce = sending && Thread.currentThread() == sender;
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
        if (!atOnce && request != pending && request != notifying)
            return;
        answered = atOnce;
        pending = null;
        ProtocolObject entry = (ProtocolObject) reply.getEntries()[0];
        if (reply.isValid())
        {
            deliver(new LinkContext.RequestError(reply.getState().getValueState(), reply.describe()));
            return;
        }
        Object value = ObjectDefinitions.readObjectValue(entry, definition.getColumn());
        EnumCodec codec = definition.getColumn().getDataType();
        if (codec != null && value instanceof Number)
        {
            int code = ((Number) value).intValue();
            try
            {
                value = codec.getEntry(code);
            }
            catch (UnknownEncodingException e)
            {
                value = codec.getInvalidEntry(code);
            }
        }
        deliver(value);
    }

    private void deliver(final Object result)
    {
        busy = definition.getInterval() == 0 && !(result instanceof ErrorStatus);
        if (definition.getInterval() > 0)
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
}
