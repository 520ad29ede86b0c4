/*
 * Holds the subscriber and startable lists, a running flag, the set of services awaiting an
 * answer, a one-shot Swing timer and the merged failure policy, all guarded by this object's lock.
 * Lifecycle calls into subscribers and startables are made on array copies outside the lock.
 * registerService arms the timer, notifyServiceReady disarms it once nothing waits, and
 * actionPerformed clears the waiting set and runs the retry callback.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Timer;

import wmt.common.framework.Lifecycle;
import wmt.common.framework.ManagerConfig;
import wmt.common.framework.ServiceHost;
import wmt.common.framework.Startable;
import wmt.common.framework.TextReport;

/**
 * The service manager of a model pool (ModelRegistry): starts and stops its subscribers, starts
 * its startables, collects the failures its services report (the policy) and, while some service
 * has not responded, has the services renew their information every few seconds (the retry).
 */
final class ServiceDispatcher implements ActionListener
{
    private static final int RETRY_DELAY = 5000;

    private final Callback retry;
    private final List subscribers = new ArrayList();
    private final List startables = new ArrayList();
    private final Set waiting = new HashSet();
    private final Timer timer = new Timer(RETRY_DELAY, this);
    private ManagerConfig policy = ManagerConfig.DEFAULT;
    private boolean running;

    ServiceDispatcher(Callback retry)
    {
        this.retry = retry;
        // One shot: after firing, the timer stays stopped until registerService restarts it.
        timer.setRepeats(false);
    }

    /** Starts the subscribers (reset first when asked) and the startables. */
    final void start(boolean reset)
    {
        Object[] started;
        synchronized (this)
        {
            // running is set in the same locked block as the copy, so a subscriber added
            // afterwards is started by addSubscriber, and one added before is started by the loop
            // below.
            running = true;
            started = subscribers.toArray();
        }
        for (int i = 0; i < started.length; i++)
        {
            if (reset)
                ((Lifecycle) started[i]).reset();
            ((Lifecycle) started[i]).start();
        }
        Object[] others;
        synchronized (this)
        {
            others = startables.toArray();
        }
        for (int i = 0; i < others.length; i++)
            ((Startable) others[i]).start();
    }

    final void stop()
    {
        Object[] stopped;
        synchronized (this)
        {
            running = false;
            stopped = subscribers.toArray();
            waiting.clear();
        }
        // Only the subscribers are stopped; the startables get no call.
        timer.stop();
        for (int i = 0; i < stopped.length; i++)
            ((Lifecycle) stopped[i]).stop();
    }

    final void addSubscriber(Lifecycle subscriber)
    {
        boolean start;
        synchronized (this)
        {
            subscribers.add(subscriber);
            start = running;
        }
        if (start)
            subscriber.start();
    }

    final void addStartable(Startable startable)
    {
        boolean start;
        synchronized (this)
        {
            startables.add(startable);
            start = running;
        }
        if (start)
            startable.start();
    }

    final synchronized void reportFailure(TextReport report)
    {
        // Failures accumulate: each report's text, "null" for a null report, is merged into the
        // current policy.
        policy = policy.merge(new ManagerConfig(String.valueOf(report), true));
    }

    /** A service that did not respond: the services are asked again after the delay. */
    final synchronized void registerService(ServiceHost service)
    {
        waiting.add(service);
        // A running timer is left alone, so later services do not push the deadline back: A at 0 s
        // and B at 3 s both retry at 5 s.
        if (!timer.isRunning())
            timer.restart();
    }

    final synchronized void notifyServiceReady(ServiceHost service)
    {
        waiting.remove(service);
        if (waiting.isEmpty())
            timer.stop();
    }

    final synchronized ManagerConfig getPolicy()
    {
        return policy;
    }

    public final void actionPerformed(ActionEvent event)
    {
        synchronized (this)
        {
            // Empty when every waiting service answered before the timer fired.
            if (waiting.isEmpty())
                return;
            // Cleared before the retry runs outside the lock, so services that stay silent must
            // register again, which rearms the timer.
            waiting.clear();
        }
        retry.run();
    }
}
