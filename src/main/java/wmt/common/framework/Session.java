package wmt.common.framework;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import unnamed.Device;
import unnamed.DeviceId;
import unnamed.ListenerList;
import unnamed.Preconditions;
import unnamed.RefreshEvent;

/**
 * A session with a remote device, as the device service reports the devices: the devices it knows
 * by id, and its listeners (Refreshables), which a RefreshEvent refreshes when a device of the
 * remote's address changes, or on a flush after a device target was marked for refreshing.
 */
public final class Session {
    final InetSocketAddress remote;
    final ListenerList sender = new ListenerList();
    private final Map devices = new HashMap();
    private final Set pending = new LinkedHashSet();

    public Session(InetSocketAddress remote) {
        Preconditions.checkNoNulls(remote);
        this.remote = remote;
    }

    /** Keeps the device under its id and marks it for the next flush. */
    static void handleSource(Session session, Device device) {
        synchronized (session) {
            session.devices.put(device.getId(), device);
        }
        session.refreshTarget(device.getId());
    }

    /** The device known under the key, or null. */
    synchronized Device lookup(DeviceId key) {
        return (Device) devices.get(key);
    }

    synchronized void refreshTarget(DeviceId target) {
        pending.add(target);
    }

    /** Refreshes the listeners once if any target was marked since the last flush. */
    void flush() {
        synchronized (this) {
            if (pending.isEmpty()) return;
            pending.clear();
        }
        sender.fire(new RefreshEvent());
    }
}
