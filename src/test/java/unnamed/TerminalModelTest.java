/*
 * Checks how the program's models read, edit, write back and re-read terminal values against a
 * process started from stubs/Terminal.java. connect(String...) starts that process on free ports
 * with any extra options, waits for its first output line and sets the ports. It then sets
 * ObjectDefinitionsManager's port and server and calls ObjectDefinitions.getInstance() before
 * connecting. TerminalStandIn calls the same connect and disconnect for other test classes, so the
 * static terminal field holds whichever process was started last. Model listeners release a
 * Semaphore that await blocks on, so waits end when a model changes rather than after fixed
 * sleeps. Edits go through onEventThread.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import wmt.common.framework.ComponentContext;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ObjectDefinitionsManager;

/** The terminal's values in the program's models, against the stand-in (stubs/Terminal.java) on free loopback ports. */
class TerminalModelTest {
    /**
     * Overwritten by each connect; disconnect destroys only the process started last.
     */
    private static Process terminal;

    @BeforeAll
    static void connect() throws Exception {
        // Passing an explicit empty array calls the varargs overload; a bare connect() here would
        // resolve to this method and recurse.
        connect(new String[0]);
    }

    /** Starts the stand-in with those options too (such as "--model", "IDU 300") and connects to it. */
    static void connect(String... options) throws Exception {
        int[] ports = TerminalStandIn.freePorts(4);
        int http = ports[0], requests = ports[1];
        // A mutable list, because the caller's options are appended after the port options.
        java.util.List<String> command = new java.util.ArrayList<>(java.util.List.of(System.getProperty("java.home") + "/bin/java", "stubs/Terminal.java",
                                      "--port", "" + http, "--terminal-port", "" + requests, "--restore-port", "" + ports[2]));
        // For example, "--model", "IDU 300" follows "--restore-port" and its port.
        command.addAll(java.util.List.of(options));
        terminal = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Waits for the process's first line of merged output before the ports are used.
        new BufferedReader(new InputStreamReader(terminal.getInputStream())).readLine();
        System.setProperty("wmt.terminal.port", "" + requests);
        System.setProperty("wmt.terminal.sslport", "" + ports[3]);
        RemoteService address = new RemoteService("127.0.0.1");
        ObjectDefinitionsManager.getInstance().setPort(http);
        ObjectDefinitionsManager.getInstance().setServer(address);
        // getInstance() is called after the port and server are set and before the connection is
        // opened.
        ObjectDefinitions.getInstance();
        ConnectionManager.getInstance().connect(address);
    }

    @AfterAll
    static void disconnect() throws Exception {
        try {
            // The Runnable overload of onEventThread, so the close runs on the event thread and
            // its exceptions reach this thread.
            onEventThread(ConnectionManager.getInstance()::closeConnections); // as Protocol Commander's Close and Reset
        } finally {
            terminal.destroy();
        }
    }

    @Test
    void valuesReadFromTheTerminalTakeEditsWrittenBack() throws Exception {
        // One context is shared by the value, the table and the session below, and its refresh
        // re-reads both models.
        DeviceContext context = new DeviceContext();
        Owner owner = new Owner(context, null);
        ColumnInfo site = ObjectDefinitions.getInstance().getObject("SITE");
        // Each model listener adds a permit here; await takes one permit per recheck.
        Semaphore changes = new Semaphore(0);

        // A ServiceRequest for SITE resolves to a single-value node, which starts with the stub's
        // "Site A".
        CircuitNode value = (CircuitNode) owner.resolve(ServiceRequest.create(ComponentContext.DEFAULT, site));
        value.addListener(changes::release);
        await(changes, value::hasOutput);
        assertEquals("Site A", value.getValue());
        // setValue only marks the node modified; the change reaches the terminal when apply runs.
        onEventThread(() -> value.setValue("Hilltop"));
        assertTrue(value.isModified());
        onEventThread(value::apply);
        // The node stops reporting modified once the write has been made.
        await(changes, () -> !value.isModified());

        // A RadioKey for the same column resolves to a table, whose row 0 must already show the
        // value written through the node.
        RuleTreeNode table = (RuleTreeNode) owner.resolve(RadioKey.create(ComponentContext.DEFAULT, site));
        table.addListener(changes::release);
        await(changes, () -> "Hilltop".equals(table.getValue(0, site)));
        // setValue on the table returns a boolean, and it must be true; the table then holds a
        // local edit.
        assertTrue(onEventThread(() -> table.setValue(0, site, "Valley")));
        assertTrue(table.isLocal());
        Semaphore written = new Semaphore(0);
        // The session's callback releases written, so the tryAcquire below waits for the write to
        // finish.
        SessionHandler session = context.createSession(written::release);
        // The listener is set before open, inside a single event-thread task.
        onEventThread(() -> { table.setListener(session); session.open(); return null; });
        assertTrue(written.tryAcquire(10, TimeUnit.SECONDS));
        assertFalse(table.isLocal());

        // After refresh, both the node's current and original values must read the table's edit
        // back from the terminal.
        onEventThread(context::refresh);
        await(changes, () -> "Valley".equals(value.getValue()) && "Valley".equals(value.getOriginalValue()));
    }

    /** A table or value whose request is written as the connection is lost reads again once it is back (Refresh). */
    @Test
    void aReadWhoseRequestLosesTheConnectionAsItIsWrittenIsMadeAgainWhenItIsBack() {
        // The same check runs for both read channels, the table one and the value one.
        ColumnInfo site = ObjectDefinitions.getInstance().getObject("SITE");
        ResultHandler shown = new ResultHandler() {
            public void onResult(Object rows) { }
            public void onStatus(ErrorStatus status) { }
        };
        // Each entry builds a channel around the given processor; the lambda's parameter is that
        // processor.
        for (java.util.function.Function<ActionProcessor, GatedAction> channel : java.util.List.<java.util.function.Function<ActionProcessor, GatedAction>>of(
                 lost -> new ThresholdController(RadioKey.create(ComponentContext.DEFAULT, site), shown, lost),
                 lost -> new AggregateFactory(ServiceRequest.create(ComponentContext.DEFAULT, site), shown, lost))) {
            java.util.List<Transaction> written = new java.util.ArrayList<>();
            GatedAction[] read = new GatedAction[1];
            read[0] = channel.apply(new ActionProcessor() {
                public Source process(SelectionListener listener, Transaction request, RequestMode mode) {
                    // ArrayList.add always returns true, so the channel is turned inactive only
                    // after the first request, as if that write had failed.
                    if (written.add(request) && written.size() == 1)
                        read[0].setActive(false); // as DeviceContext, told of the failed write (DISRUPTED)
                    return new Source() {
                        public void refresh() { }
                        public Transaction getValue() { return request; }
                    };
                }
                public void apply(SelectionListener listener, Transaction request, RequestMode mode) { }
                public void addAction(Callback action) { }
                public boolean isReady() { return true; }
            });
            // Trace: this first activation writes request 1, which turns the channel off;
            // highlighting then leaves two requests only if the reactivation reads again.
            read[0].setActive(true);
            read[0].setHighlighted(true);
            read[0].setActive(true); // as DeviceContext.refresh, over the connection opened again
            // Exactly two requests: the lost one and one repeat, and no more.
            assertEquals(2, written.size());
        }
    }

    @Test
    void aTableThatAsksForNotificationFollowsTheTerminalsChanges() throws Exception {
        // A null resolver suffices, since only the agent's own state resolves models here.
        DeviceAgent agent = new DeviceAgent(null);
        ColumnInfo name = ObjectDefinitions.getInstance().getObject("NAME");
        Semaphore changes = new Semaphore(0);
        CombinedSource table = agent.getState().resolve(RadioKey.create(ComponentContext.PRIMARY, new ColumnInfo[] {name}, 0, true, false));
        table.addListener(changes::release);
        await(changes, table::hasOutput);
        assertEquals("Terminal 1", table.getValue(0, name));

        // The change is written straight through the connection and bypasses the table, so the
        // table can only see it through the terminal's notifications.
        ProtocolObject set = ObjectDefinitions.createObjectType(name, new VersionNumber(), DatabaseContext.DEFAULT);
        set.setValue("Terminal 2");
        assertFalse(ConnectionManager.getInstance().getConnection().sendAndWait(new Transaction(set), RequestMode.of(RequestType.SET), 10000).isValid());
        await(changes, () -> "Terminal 2".equals(table.getValue(0, name)));
    }

    @Test
    void aRequestOfModelsTellsItsListenersWhenTheyAreReady() throws Exception {
        DeviceAgent agent = new DeviceAgent(null);
        Semaphore told = new Semaphore(0);
        ModelIdentifier self = new ModelIdentifier(ComponentKind.DEVICE_AGENT, ColorKey.DEFAULT);
        // Requesting the agent's own identifier gives back a context that maps that identifier to
        // the agent itself.
        Context models = agent.startRequest(new ModelIdentifier[] {self}, null);
        assertTrue(models.get(self) == agent);
        // Both listeners release as many permits as the event's type number.
        agent.register(event -> told.release(event.getType()));
        agent.processResult(this, models, new wmt.common.framework.TrackerEventListener[] {event -> told.release(event.getType())});
        // Needs at least 4 permits in total from the two listeners within 10 s.
        assertTrue(told.tryAcquire(4, 10, TimeUnit.SECONDS));
        assertTrue(agent.isReady());
        assertTrue(agent.isDone() && agent.isActive());
        // accept(this) leaves the agent inactive, as the next assertion checks.
        agent.accept(this);
        assertFalse(agent.isActive());
    }

    /** The models are the event thread's: edits go through it, as the program's do. */
    private static <T> T onEventThread(java.util.concurrent.Callable<T> edit) throws Exception {
        // The FutureTask keeps the callable's result or exception; get() returns the result or
        // rethrows the exception wrapped in ExecutionException on the test thread.
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(edit);
        javax.swing.SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    private static void onEventThread(Runnable edit) throws Exception {
        // Wraps the Runnable as a Callable that returns null, so both overloads share one path.
        onEventThread(() -> { edit.run(); return null; });
    }

    /** Waits for the models' changes until the condition holds. */
    private static void await(Semaphore changes, java.util.function.BooleanSupplier condition) throws Exception {
        // Each tryAcquire waits for the remaining time, at least 1 ms; with 3 s left it waits up
        // to 3000 ms, and a deadline with no change fails the assertion. Permits released before
        // the call are kept, so earlier changes are not lost.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue(changes.tryAcquire(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS));
        }
    }
}
