/*
 * Runs the program's start paths inside the test JVM and watches the Swing windows they open. The
 * first test makes a recently used address point at a closed port, runs main on a daemon thread,
 * waits for the Start up Failure dialog, clicks OK, and expects the IP-address window while the
 * start thread keeps waiting. The second connects with an empty host and expects the failure
 * message about it and no address set. The third dispatches a second session and checks the
 * spawned child process's arguments.
 */
package wmt.radiodist.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.lang.management.ManagementFactory;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

import unnamed.IpConnectPanel;

/** The program's start (README command) against a recently used address where no terminal answers (needs a display: XVFB=1). */
class StartPathTest
{
    /**
     * Depth-first search that returns the first match in component order, never the root itself,
     * and null when nothing matches.
     */
    private static Component find(Container root, java.util.function.Predicate<Component> test)
    {
        for (Component c : root.getComponents())
        {
            if (test.test(c))
                return c;
            Component found = c instanceof Container ? find((Container) c, test) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Every 100 ms for up to 30 s, checks each showing window and its descendants; a match is
     * returned only once it is showing itself, and null comes back on timeout.
     */
    private static Component awaitShowing(java.util.function.Predicate<Component> test) throws InterruptedException
    {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end)
        {
            for (Window w : Window.getWindows())
            {
                Component found = w.isShowing() ? (test.test(w) ? w : find(w, test)) : null;
                if (found != null && found.isShowing())
                    return found;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Checks once, without waiting: true when no showing dialog has the failure title.
     */
    private static boolean awaitFailureGone()
    {
        for (Window w : Window.getWindows())
            if (w.isShowing() && w instanceof Dialog && "Start up Failure".equals(((Dialog) w).getTitle()))
                return false;
        return true;
    }

    @Test
    void noTerminalAnsweringGivesTheFailureDialogWhoseOkBringsBackTheIpAddressWindow() throws Exception
    {
        int port;
        // Binding port 0 and closing the socket gives a port that was free a moment ago, so
        // nothing should be listening there when the start connects.
        try (ServerSocket free = new ServerSocket(0))
        {
            port = free.getLocalPort();
        }
        // A profile of its own: no recently used address, logs kept out of the user's home.
        String home = Files.createTempDirectory("start").toString();
        System.setProperty("user.home", home);
        System.setProperty("java.util.prefs.userRoot", home);
        System.setProperty("wmt.maintenance.address", "127.0.0.1");
        System.setProperty("wmt.terminal.port", "" + port);
        // The address is a recently used one: the start connects to it by itself.
        wmt.common.app.ResourceType.addTarget("127.0.0.1");
        // main runs on a daemon thread, so a start that never returns does not keep the JVM alive;
        // any exception from it is rethrown unchecked on that thread.
        Thread start = new Thread(() -> {
            try
            {
                RadioWmtBuilder.main(new String[] {"--httpport", "" + port});
            }
            catch (Exception e)
            {
                throw new IllegalStateException(e);
            }
        });
        start.setDaemon(true);
        start.start();

        Dialog failure = (Dialog) awaitShowing(c -> c instanceof Dialog && "Start up Failure".equals(((Dialog) c).getTitle()));
        assertNotNull(failure, "the start-up failure dialog");
        AbstractButton ok = (AbstractButton) find(failure, c -> c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getText()));
        EventQueue.invokeAndWait(ok::doClick);

        assertNotNull(awaitShowing(c -> c instanceof IpConnectPanel), "the IP-address window");
        // It waits for the user's address: the recent one is not connected to again.
        Thread.sleep(3000);
        // Three seconds after OK, the failure dialog must still be gone and the start thread
        // alive, so the start is still waiting for an address.
        assertTrue(awaitFailureGone() && start.isAlive());
    }

    @Test
    void anEmptyAddressInTheIpAddressWindowCannotBeResolvedAndIsNotConnectedTo() throws Exception
    {
        System.setProperty("user.home", Files.createTempDirectory("start").toString());
        RadioWmtBuilderInternal app = new RadioWmtBuilderInternal();
        app.session = new wmt.common.app.SessionManager();
        // The field cleared, Connect.
        app.session.getHostHistory().setSelectedItem("");
        app.session.connect();
        // handleSessionRequest runs on its own daemon thread, so the test thread stays free to
        // find and dismiss the dialog it raises.
        Thread request = new Thread(app::handleSessionRequest);
        request.setDaemon(true);
        request.start();
        Dialog failure = (Dialog) awaitShowing(c -> c instanceof Dialog && "Start up Failure".equals(((Dialog) c).getTitle()));
        assertNotNull(failure, "the start-up failure dialog");
        assertTrue(String.valueOf(((JOptionPane) find(failure, c -> c instanceof JOptionPane)).getMessage()).endsWith(" cannot resolve the IP address ''."));
        EventQueue.invokeAndWait(((AbstractButton) find(failure, c -> c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getText())))::doClick);
        // After OK the empty host has not been stored, so the settings still have no address.
        assertNull(app.terminalSettings.getAddress());
    }

    @Test
    void aSecondSessionKeepsThisOnesJvmOptionsAndHttpPort() throws Exception
    {
        wmt.common.framework.ObjectDefinitionsManager.getInstance().setPort(18123);
        wmt.common.app.Dispatcher.dispatch(new unnamed.RemoteService("127.0.0.1"));
        long end = System.currentTimeMillis() + 10000;
        // Read once the session runs the program (its process is a spawn helper's for a moment first).
        List<String> args = List.of();
        // Polls the first child every 100 ms for up to 10 s until its arguments contain
        // --ip-address; when no arguments can be read, an empty list is used.
        while (!args.contains("--ip-address") && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            args = ProcessHandle.current().children().findFirst().flatMap(p -> p.info().arguments()).map(List::of).orElse(List.of());
        }
        // Every child is killed before the assertions, so a failed assertion leaves no session
        // process behind.
        ProcessHandle.current().children().forEach(ProcessHandle::destroyForcibly);
        // The child must carry all of this JVM's input arguments and end with the HTTP port set
        // above and the dispatched address.
        assertTrue(args.containsAll(ManagementFactory.getRuntimeMXBean().getInputArguments()));
        assertEquals(List.of("--httpport", "18123", "--ip-address", "127.0.0.1"), args.subList(args.size() - 4, args.size()));
    }
}
