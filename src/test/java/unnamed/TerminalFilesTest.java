/*
 * Runs the backup, restore and as-built report flows against a terminal process started from
 * stubs/Terminal.java, which all tests in the class share. connect starts that process on four
 * free loopback ports and waits for its first output line. It then writes the ports into system
 * properties and ObjectDefinitionsManager before opening the ConnectionManager connection.
 * disconnect closes connections on the event thread, kills the process and deletes the
 * objects-*.xml files left in the working directory. The tests change terminal values through the
 * private set and get helpers, which send SET and GET transactions on the shared connection, and
 * poll for results with await.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import wmt.common.app.FileTransfer;
import wmt.common.app.RequestMessage;
import wmt.common.framework.CommandRunner;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.EmptyServiceDetails;
import wmt.common.framework.NamedTypeBinding;
import wmt.common.framework.ObjectDefinitionsManager;
import wmt.common.framework.ServiceDescriptor;

/**
 * The files made of the terminal's settings (the backup, its restore, the as-built report), against
 * the stand-in (stubs/Terminal.java) on free loopback ports.
 */
class TerminalFilesTest {
    /**
     * The child process started in connect; destroyed in disconnect even if closing the
     * connections throws.
     */
    private static Process terminal;
    /**
     * Port of the process's --port listener, assigned in connect before any test runs.
     */
    private static int http;
    private static final ServiceDescriptor sd = new NamedTypeBinding("Reports", new EmptyServiceDetails());
    private static final CommandRunner runner = command -> "http://127.0.0.1:" + http + "/" + command;

    @BeforeAll
    static void connect() throws Exception {
        // The four ports are distinct because freePorts holds all sockets open until each is
        // chosen: index 0 is HTTP, 1 the terminal request port, 2 the restore port and 3 the SSL
        // port, which is only published as a property.
        int[] ports = TerminalStandIn.freePorts(4);
        http = ports[0];
        int requests = ports[1], restore = ports[2];
        terminal = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/Terminal.java", "--port", "" + http,
                                      "--terminal-port", "" + requests, "--restore-port", "" + restore).redirectErrorStream(true).start();
        // Blocks until the process writes its first line (stderr is merged into stdout), so the
        // connection below is only opened after the process has produced output.
        new BufferedReader(new InputStreamReader(terminal.getInputStream())).readLine();
        // The ports are published here, ahead of the connect call at the end of this method.
        System.setProperty("wmt.terminal.port", "" + requests);
        System.setProperty("wmt.terminal.sslport", "" + ports[3]);
        System.setProperty("wmt.restore.port", "" + restore);
        ObjectDefinitionsManager.getInstance().setPort(http);
        ObjectDefinitionsManager.getInstance().setServer(RemoteService.LOOPBACK);
        ConnectionManager.getInstance().connect(RemoteService.LOOPBACK);
    }

    @AfterAll
    static void disconnect() throws Exception {
        try {
            // invokeAndWait makes the test thread wait until closeConnections has finished on the
            // event thread; the finally still kills the process if it throws.
            EventQueue.invokeAndWait(ConnectionManager.getInstance()::closeConnections);
        } finally {
            terminal.destroy();
            // Matches names such as objects-3fa9.xml (lowercase hex after the dash) and skips
            // objects-.xml or objects-3FA9.xml.
            for (File f : new File(".").listFiles((dir, name) -> name.matches("objects-[0-9a-f]+\\.xml"))) {
                f.delete();
            }
        }
    }

    @Test
    void aRestoredBackupPutsTheTerminalsSettingsBack(@TempDir File dir) throws Exception {
        // The backup model as ComponentFactory4's CONFIG_BACKUP builds it, with the terminal's settings section.
        ReportGenerator backup = new ReportGenerator(sd, new Binding[] {new Binding(new SequentialZipChain(sd, new ReportExporter[] {
            new CommandOutputExporter(sd, "cfg-active", runner, new PlainComponentFactory(null))}, "helpdesk.dat"), "Config Backup", ReportType.BACKUP)});
        // The test object is the subscriber passed to registerServiceRequest.
        backup.registerServiceRequest(this, null); // subscribed, as its window (ConfigBackupPanel) subscribes
        // The file name takes the model's own extension, so load below reads the same path the
        // backup wrote.
        File file = FileUtils.withExtension(new File(dir, "terminal"), backup.getModel().getExtension());
        // Done when it tells so, after the file is written (it is no longer running before that). Started on the event
        // thread, as its window starts it: its start's notice is told there at once, while it runs, not later.
        boolean[] told = new boolean[1];
        // The flag is set on any model change made while the generator reports itself disabled,
        // and cleared by a later change while it is enabled.
        backup.addModelChangeListener(event -> told[0] = !backup.isEnabled());
        EventQueue.invokeAndWait(() -> backup.setTitle(file.getPath()));
        // invokeAndWait only waits for setTitle to return, so the finished backup is awaited
        // through the listener's flag.
        await(() -> told[0]);
        assertFalse(backup.isReadOnly());

        set("SITE", "Hilltop");
        assertEquals("Hilltop", get("SITE"));

        RequestMessage message = new RequestMessage();
        // Parses the backup written above; aFileThatIsNoBackupIsRefused shows load throws
        // IOException on plain text.
        message.load(file);
        RestoreConfigurationPanel panel = new RestoreConfigurationPanel();
        FileTransfer transfer = new FileTransfer();
        transfer.connect(RemoteService.LOOPBACK, 26000);
        // The listener links the transfer to the panel whose statusLabel text the next wait polls.
        transfer.setListener(new TransferListener(panel, message));
        transfer.send(message);
        await(() -> panel.statusLabel.getText().contains("restore is complete"));
        // Expects the value SITE held before the Hilltop write, which only the restore can have
        // put back.
        assertEquals("Site A", get("SITE"));
    }

    @Test
    void theAsBuiltReportHoldsTheTerminalsValuesAsTheyAreNow(@TempDir File dir) throws Exception {
        set("NAME", "Terminal 9");
        // The REPORTS model's as-built section as ComponentFactory4 builds it, on the Reports screen.
        ReportGenerator reports = new ReportGenerator(sd, new Binding[] {new Binding(
            new CommandOutputExporter(sd, "AsBuiltReport.csv", runner, new EmptyComponentFactory(null)), "As-built report (CSV format)", ReportType.CSV)});
        // The Reports screen as PanelFactory builds it, opened in the main window's workspace over the terminal's models.
        ReportPanel panel = new ReportPanel(ComponentKind.REPORTS, "Reports:");
        // The resolver hands out the reports generator for the REPORTS kind only and null for any
        // other kind.
        DeviceAgent engine = new DeviceAgent((kind, key, required) -> kind == ComponentKind.REPORTS ? reports : null);
        // The frame, workspace and cache are built on the event thread, as Swing components are.
        EventQueue.invokeAndWait(() -> {
            Settings2 workspace = new Settings2(MainFrame.create(new FrameFactory()));
            workspace.setCache(new ModelCache(name -> new HelpAwareAction(name, CircuitType2.AS_BUILT_REPORT, panel, new AppContext() {}, engine,
                new EventHandler2[] {panel}, portal.help.HelpTopic.AS_BUILT_REPORT)));
            workspace.show(new ComponentKey("AsBuiltReport"));
        });
        // One item in the panel's reports list means the single binding above has reached the
        // screen.
        await(() -> panel.reports.getItemCount() == 1);

        File file = FileUtils.withExtension(new File(dir, "report"), reports.getModel().getExtension());
        // Unlike the backup test, setTitle is called from the test thread; completion is judged by
        // state below, not by a listener.
        reports.setTitle(file.getPath());
        // Finished means the generator is no longer enabled and the panel has enabled its save
        // button.
        await(() -> !reports.isEnabled() && panel.saveButton.isEnabled());
        assertFalse(reports.isReadOnly());
        // The CSV quotes each field: name, then "0", then the value set at the start.
        assertTrue(Files.readString(file.toPath()).contains("\"NAME\",\"0\",\"Terminal 9\""));
    }

    @Test
    void aFileThatIsNoBackupIsRefused(@TempDir File dir) throws Exception {
        File file = new File(dir, "notes.cfg");
        // A plain text file in the form name, index, value, without the backup format, which load
        // must refuse.
        Files.writeString(file.toPath(), "SITE 0 Elsewhere");
        assertThrows(java.io.IOException.class, () -> new RequestMessage().load(file));
    }

    /**
     * Builds a protocol object for the named column, gives it the value and sends it as a SET with
     * a 10000 ms timeout; the reply's isValid() must be false.
     */
    private static void set(String name, String value) throws Exception {
        ColumnInfo column = ObjectDefinitions.getInstance().getObject(name);
        ProtocolObject object = ObjectDefinitions.createObjectType(column, new VersionNumber(), DatabaseContext.DEFAULT);
        object.setValue(value);
        assertFalse(ConnectionManager.getInstance().getConnection().sendAndWait(new Transaction(object), RequestMode.of(RequestType.SET), 10000).isValid());
    }

    /**
     * Sends a GET for the named column the same way, then reads the value out of the object after
     * the reply.
     */
    private static String get(String name) throws Exception {
        ColumnInfo column = ObjectDefinitions.getInstance().getObject(name);
        ProtocolObject object = ObjectDefinitions.createObjectType(column, new VersionNumber(), DatabaseContext.DEFAULT);
        assertFalse(ConnectionManager.getInstance().getConnection().sendAndWait(new Transaction(object), RequestMode.of(RequestType.GET), 10000).isValid());
        return String.valueOf(ObjectDefinitions.readObjectValue(object, column));
    }

    /**
     * Polls every 50 ms for up to 10 s and fails through assertTrue once the deadline passes. A
     * condition that turns true after 120 ms is checked at about 0, 50, 100 and 150 ms.
     */
    private static void await(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }
}
