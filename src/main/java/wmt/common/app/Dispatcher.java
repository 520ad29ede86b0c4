package wmt.common.app;

import java.io.File;
import java.io.IOException;

import javax.swing.SwingUtilities;

import unnamed.RemoteService;

/**
 * Opens another session of the client, for a terminal or with the address prompt, in a process of
 * its own. Launches run one at a time, each once the Swing events queued before it have run.
 */
public final class Dispatcher implements Runnable {
    private static final Dispatcher root = new Dispatcher(null, null);

    final Dispatcher parent;
    final Object lock = new Object();
    private final RemoteService address;

    private Dispatcher(Dispatcher parent, RemoteService address) {
        this.parent = parent == null ? this : parent;
        this.address = address;
    }

    /** Opens a session for the terminal, or with the address prompt when address is null. */
    public static void dispatch(RemoteService address) {
        new Thread(new Dispatcher(root, address), "Session launcher").start();
    }

    public void run() {
        try {
            synchronized (parent.lock) {
                SwingUtilities.invokeLater(new NotifyAllTask(this));
                parent.lock.wait();
                String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
                ProcessBuilder pb = address == null
                    ? new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "wmt.radiodist.app.RadioWmtBuilder")
                    : new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "wmt.radiodist.app.RadioWmtBuilder",
                                         "--ip-address", address.toString());
                pb.inheritIO().start();
            }
        } catch (InterruptedException e) {
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
