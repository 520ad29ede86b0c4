/*
 * Passes one owner callback to upstream change notifiers only while the chain has listeners of its
 * own. Adding the first Callback subscribes the owner to every recorded notifier, and removing the
 * last one unsubscribes it. Notifiers added while the chain is active are subscribed at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TaskChain implements ChangeNotifier {

    private ListenerList lock;
    private final Callback owner;
    private List listeners;

    public TaskChain(Callback owner) {
        lock = new ListenerList();
        listeners = new ArrayList();
        this.owner = owner;
    }

    public final void addListener(Callback callback) {
        Callback listener = callback;
        int i = 0;
        TaskChain chain = this;
        // Must be checked before the insert below; after it the chain would already count as
        // active and the owner would never be subscribed.
        if (!isActive()) {
            TaskChain outer = chain;
            for (ChangeNotifier notifier : (List<ChangeNotifier>) chain.listeners) {
                ChangeNotifier target = notifier;
                target.addListener(outer.owner);
            }
        }
        // New listeners go to index 0, ahead of earlier ones.
        chain.lock.insert(i, listener);
    }

    public final void removeListener(Callback callback) {
        lock.remove(callback);
        // Checked after removal, so only removing the last listener detaches the owner.
        if(!isActive()) {
            TaskChain chain = this;
            for(ChangeNotifier notifier : (List<ChangeNotifier>) listeners) {
                ChangeNotifier target = notifier;
                target.removeListener(chain.owner);
            }

        }
    }

    public final boolean isActive() {
        if(lock.size() != 0)
            return true;
        else
            return false;
    }

    public final void addListener(ChangeNotifier notifier) {
        if(isActive())
            notifier.addListener(owner);
        listeners.add(notifier);
    }

    public final void unlock() {
        // Passes a new ListenerInvoker to the listener list's apply.
        lock.apply(new ListenerInvoker());
    }

    public final void removeListener(ChangeNotifier notifier) {
        // Unsubscribes even when inactive, in which case the owner was never added to this
        // notifier.
        notifier.removeListener(owner);
        listeners.remove(notifier);
    }

}
