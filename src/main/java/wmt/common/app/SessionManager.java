package wmt.common.app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingUtilities;

import unnamed.IpConnectPanel;
import unnamed.StatusMessage;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.UpdateListener;

/**
 * The session of the IP address window: the recent addresses, the user's connect or exit request
 * and the start-up progress shown while connecting. Listeners hear of each change on the Swing
 * thread; the request listener hears only of the user's requests.
 */
public final class SessionManager
{
    private final List listeners = new ArrayList();
    private UpdateListener requestListener;
    private final DefaultComboBoxModel history = new DefaultComboBoxModel();
    private String hostText;
    private boolean connecting;
    private boolean connectRequested;
    private boolean exitRequested;
    private int progress;
    private String progressText = "";

    public SessionManager()
    {
        for (Iterator it = ResourceType.names(); it.hasNext();)
        {
            history.addElement(it.next());
        }
    }

    /** The maintenance port's address is left out of the history: the monitor shows it when a terminal answers there. */
    public static boolean isExcludedHost(String host)
    {
        return AddressUtils.isMaintenancePort(host);
    }

    public ComboBoxModel getHostHistory()
    {
        return history;
    }

    public synchronized void setListener(UpdateListener listener)
    {
        requestListener = listener;
    }

    public synchronized void addListener(UpdateListener listener)
    {
        listeners.add(listener);
    }

    public synchronized void removeListener(UpdateListener listener)
    {
        listeners.remove(listener);
        if (requestListener == listener)
        {
            requestListener = null;
        }
    }

    public String getHostText()
    {
        return hostText;
    }

    /** Sets the address to connect to, as an automatic connect does. */
    public void setHostText(String text)
    {
        hostText = text;
        history.setSelectedItem(text);
        changed(false);
    }

    /** Connects to the selected address. */
    public void connect()
    {
        Object selected = history.getSelectedItem();
        hostText = selected == null ? "" : selected.toString().trim();
        connectRequested = true;
        connecting = true;
        changed(true);
    }

    /** Cancels: while connecting, back to the address entry; otherwise the user leaves the program. */
    public void reset()
    {
        boolean exit = !connecting && !connectRequested;
        connecting = false;
        connectRequested = false;
        progress = 0;
        progressText = "";
        exitRequested = exit;
        changed(exit);
    }

    /** A start-up status posted by the application. */
    public void onStatus(StatusMessage status)
    {
        connecting = true;
        progress = status.getProgress();
        progressText = status.getText();
        changed(false);
    }

    public boolean isConnectRequested()
    {
        return connectRequested;
    }

    public boolean isExitRequested()
    {
        return exitRequested;
    }

    public boolean isConnecting()
    {
        return connecting;
    }

    /** Busy from a connect request until the start-up reports progress. */
    public boolean isBusy()
    {
        return connectRequested && progressText.length() == 0;
    }

    public int getProgress()
    {
        return progress;
    }

    public String getProgressText()
    {
        return progressText;
    }

    public boolean isLowMemory()
    {
        return IpConnectPanel.isLowMemory();
    }

    private void changed(boolean request)
    {
        final List targets;
        synchronized (this)
        {
            targets = new ArrayList(listeners);
            if (request && requestListener != null)
            {
                targets.add(requestListener);
            }
        }
        final AttributedEvent event = new AttributedEvent(this, request ? "request" : "progress");
        Runnable task = new Runnable()
        {
            public void run()
            {
                for (Iterator it = targets.iterator(); it.hasNext();)
                {
                    ((UpdateListener)it.next()).modelChanged(event);
                }
            }
        };
        if (SwingUtilities.isEventDispatchThread())
        {
            task.run();
        }
        else
        {
            SwingUtilities.invokeLater(task);
        }
    }
}
