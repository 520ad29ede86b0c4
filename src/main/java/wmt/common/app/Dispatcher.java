package wmt.common.app;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import unnamed.RemoteService;
import wmt.common.framework.ObjectDefinitionsManager;

/**
 * Opens another session of the client, for a terminal or with the address prompt, in a process of
 * its own, with this session's JVM options (its -D settings) and HTTP port. Launches run one at a
 * time, each once the Swing events queued before it have run.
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
                List<String> command = new ArrayList<>(List.of(java));
                command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
                command.addAll(List.of("-cp", System.getProperty("java.class.path"), "wmt.radiodist.app.RadioWmtBuilder",
                                       "--httpport", String.valueOf(ObjectDefinitionsManager.getInstance().getPort())));
                if (address != null) command.addAll(List.of("--ip-address", address.toString()));
                new ProcessBuilder(command).inheritIO().start();
            }
        } catch (InterruptedException e) {
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
