package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ConnectionManager;

/**
 * The context a device agent works in: the session with the terminal its models read and write
 * through. It sends their requests on the session's terminal connection (ActionProcessor), turns their
 * elements on while the connection is up (handleMessage), and writes their edits in sessions
 * (createSession) that send one Set a value and tell the caller once the terminal has answered
 * them all.
 */
public class DeviceContext implements ProtocolContext, ActionProcessor, TransactionListener
{
    private final List elements = new ArrayList();
    private final List actions = new ArrayList();
    private TerminalConnection connection;

    /**
     * Works over the terminal connection there is, and follows its state (the elements read while
     * it is up); a lost connection opened again (Refresh) is taken on in refresh.
     */
    public DeviceContext()
    {
        connection = ConnectionManager.getInstance().getConnection();
        if (connection != null)
            connection.addListener(this);
    }

    public final void onStateChange(ConnectionEvent event)
    {
        setActive(event.getState() == ConnectionState.UP);
    }

    public final Source process(SelectionListener listener, Transaction transaction, RequestMode mode)
    {
        return isReady() ? connection.send(listener, null, transaction, mode) : null;
    }

    public final void apply(SelectionListener listener, Transaction transaction, RequestMode mode)
    {
        process(listener, transaction, mode);
    }

    /** Run once the terminal connection is there (at once when it is). */
    public final void addAction(Callback action)
    {
        synchronized (actions)
        {
            if (isReady())
                action.run();
            else
                actions.add(action);
        }
    }

    public final boolean isReady()
    {
        return connection != null && connection.getState() == ConnectionState.UP;
    }

    public final SessionHandler createSession(Updatable updatable)
    {
        return new WriteSession(updatable);
    }

    /** Takes a model element: it reads from the terminal while the session is up. */
    public final void handleMessage(Switchable element)
    {
        synchronized (elements)
        {
            elements.add(element);
        }
        element.setActive(isReady());
    }

    /** Turns every element on (reading again what they show) or off, as the connection comes and goes. */
    public final void setActive(boolean active)
    {
        Object[] copy;
        synchronized (elements)
        {
            copy = elements.toArray();
        }
        for (int i = 0; i < copy.length; i++)
            ((Switchable) copy[i]).setActive(active);
        if (active)
        {
            Object[] waiting;
            synchronized (actions)
            {
                waiting = actions.toArray();
                actions.clear();
            }
            for (int i = 0; i < waiting.length; i++)
                ((Callback) waiting[i]).run();
        }
    }

    /** Has every element read again what it shows, over the terminal's connection opened again after a loss. */
    public final void refresh()
    {
        TerminalConnection now = ConnectionManager.getInstance().getConnection();
        if (now != null && now != connection)
        {
            if (connection != null)
                connection.removeListener(this);
            connection = now;
            now.addListener(this);
            setActive(isReady());
        }
        Object[] copy;
        synchronized (elements)
        {
            copy = elements.toArray();
        }
        for (int i = 0; i < copy.length; i++)
            ((Switchable) copy[i]).deactivate();
    }

    public final ActionProcessor getState()
    {
        return this;
    }

    public final Listener getConfig()
    {
        return LOG;
    }

    /** Where the models report what they read (their labels) and the errors to show. */
    private static final Listener LOG = new Listener() {
        public void handleColumns(ComponentContext context, ColumnInfo[] columns, String label)
        {
            System.out.println(label + ": " + context + " " + java.util.Arrays.asList(columns));
        }

        public void handleError(ErrorDialog error)
        {
            error.setVisible(true);
        }
    };

    /**
     * Edits handed over (handle) and written when opened: one Set a value, each value's callback
     * run when the terminal takes it; the updatable is told once every value has its answer.
     */
    private final class WriteSession implements SessionHandler, SelectionListener
    {
        private final Updatable updatable;
        private final List writes = new ArrayList();
        private final List callbacks = new ArrayList();
        private int waiting;
        private boolean closed;

        WriteSession(Updatable updatable)
        {
            this.updatable = updatable;
        }

        public void handle(SessionOperation operation, Object value, Callback callback)
        {
            ServiceRequest request = (ServiceRequest) operation;
            VersionNumber instance = callback instanceof CellCallback ? ((CellCallback) callback).getInstance() : request.getInstance();
            ProtocolObject object = ObjectDefinitions.createObjectType(request.getInput(), instance,
                                                                       DatabaseContext.forContext(request.getContext(), false));
            object.setValue(value);
            writes.add(new Transaction(object));
            callbacks.add(callback);
        }

        public synchronized void open()
        {
            waiting = writes.size();
            if (waiting == 0)
            {
                finish();
                return;
            }
            for (int i = 0; i < writes.size(); i++)
            {
                if (process(this, (Transaction) writes.get(i), RequestMode.of(RequestType.SET)) == null)
                    onSelection(null);
            }
        }

        public synchronized void close()
        {
            closed = true;
        }

        public synchronized void onSelection(StateEvent event)
        {
            if (event != null && event.getCode() == 0 && !event.getState().isValid())
            {
                Callback callback = (Callback) callbacks.get(writes.indexOf(event.getState()));
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        callback.run();
                    }
                });
            }
            else if (event != null)
            {
                System.out.println("Write refused: " + event.getState().describe());
            }
            if (--waiting == 0)
                finish();
        }

        private void finish()
        {
            if (!closed)
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        updatable.update();
                    }
                });
        }
    }
}
