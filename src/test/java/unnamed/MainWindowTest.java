package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;

import javax.swing.JLabel;
import javax.swing.JMenu;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import wmt.common.app.TerminalSettings;
import wmt.common.framework.ComponentContext;
import wmt.common.framework.ConnectionManager;

/** The main window as the start builds it after the login (needs a display: XVFB=1), against the terminal stand-in. */
@ExtendWith(TerminalStandIn.class)
class MainWindowTest
{
    private static Component find(Container root, String name)
    {
        for (Component c : root.getComponents())
        {
            if (name.equals(c.getName()))
                return c;
            Component found = c instanceof Container ? find((Container)c, name) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    void mainWindowHasMenusToolBarAndDebouncedConnectionIndicator() throws Exception
    {
        DebouncedToolbar connection = new DebouncedToolbar();
        FrameFactory frames = new FrameFactory();
        MainFrame[] frame = new MainFrame[1];
        EventQueue.invokeAndWait(() -> {
            frame[0] = MainFrame.create(frames);
            ConfigurationSink sink = new ConfigurationSink();
            sink.setWriter(new ConfigurationSecurityWriter());
            sink.attach(connection, new JLabel(), frames);
            sink.attachTo(frame[0]);
            frame[0].addToolBar(new StandardToolBar(ActionManager.getInstance()));
        });
        // A quick toggle shows only the last state, once the delay has passed.
        connection.setActiveLater(true);
        connection.setActiveLater(false);
        Thread.sleep(600);
        EventQueue.invokeAndWait(() -> {
            JMenu configuration = menu(frame[0], "Configuration");
            assertEquals("File", frame[0].getJMenuBar().getMenu(0).getText());
            assertEquals(2, configuration.getItemCount());
            assertFalse(configuration.getItem(0).isEnabled(), "security items wait until revealed");
            assertNotNull(find(frame[0].getContentPane(), "ToolbarCommitButton"));
            ActionManager actions = ActionManager.getInstance();
            assertTrue(contains(menu(frame[0], "File"), actions.getAction("FileBackup")) && contains(menu(frame[0], "File"), actions.getAction("FileRestore")));
            assertTrue(contains(menu(frame[0], "Help"), actions.getAction("HelpAboutWMT")) && contains(menu(frame[0], "Help"), actions.getAction("HelpCustomerSupport")));
            assertFalse(find(frame[0].getContentPane(), "connectionIcon").isEnabled());
        });
        connection.setActiveLater(true);
        Thread.sleep(600);
        EventQueue.invokeAndWait(() -> {
            assertTrue(find(frame[0].getContentPane(), "connectionIcon").isEnabled());
            frame[0].dispose();
        });
    }

    @Test
    void refreshShowsTheNameTheTerminalTookElsewhere() throws Exception
    {
        TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame[] window = new MainFrame[1];
        Settings2[] workspaces = new Settings2[1];
        EventQueue.invokeAndWait(() -> {
            window[0] = MainFrame.create(new FrameFactory());
            workspaces[0] = new Settings2(window[0]);
        });
        MainFrame frame = window[0];
        Settings2 workspace = workspaces[0];
        EventQueue.invokeAndWait(() -> {
            workspace.setTarget(engine.getControlTarget());
            workspace.setCache(new ModelCache(new wmt.common.app.PanelFactory(frame, engine.getContext(), engine.getControlTarget(),
                                                                             engine.getCurrentEntry(), workspace)));
            frame.setVisible(true);
            // The Event Browser's model has the engine among its dependants: Refresh renews it once, no endless renewal.
            workspace.show(new ComponentKey("DiagProblemsEventBrowser"));
            workspace.show(new ComponentKey("ConfEditInformation"));
        });
        javax.swing.text.JTextComponent name = (javax.swing.text.JTextComponent) InformationConfigPanelTest.find(frame, "TerminalNameText");
        SecurityScreensTest.await(() -> name.getText().equals("Terminal 1"));

        // Another client (its own session) renames the terminal.
        Owner other = new Owner(new DeviceContext(), null);
        CircuitNode value = (CircuitNode) new Scope(other, ComponentContext.DEFAULT).fetch(Attributes2.NAME);
        value.addListener(() -> { });
        SecurityScreensTest.await(value::hasOutput);
        EventQueue.invokeAndWait(() -> value.setValue("Renamed elsewhere"));
        EventQueue.invokeAndWait(other::applyAll);
        SecurityScreensTest.await(() -> !value.isModified());

        // The tool bar's Refresh, as ActionManager hands it to the workspace.
        EventQueue.invokeAndWait(() -> workspace.actionPerformed(new java.awt.event.ActionEvent(this, 0, "FileRefreshAll")));
        SecurityScreensTest.await(() -> name.getText().equals("Renamed elsewhere"));
        EventQueue.invokeAndWait(() -> value.setValue("Terminal 1"));
        EventQueue.invokeAndWait(other::applyAll);
        SecurityScreensTest.await(() -> !value.isModified());

        // The connection is lost; Refresh opens it again and the engine (the alarm bar's DEVICE_INFO) reads the terminal over it.
        EventQueue.invokeAndWait(() -> {
            ConnectionManager.getInstance().refresh();
            workspace.actionPerformed(new java.awt.event.ActionEvent(this, 0, "FileRefreshAll"));
        });
        SecurityScreensTest.await(() -> name.getText().equals("Terminal 1") && ((DeviceAgent) engine.getControlTarget()).isModelValid());
        // The engine's models stop reading (the Event Browser's poll), as the next test drops the connection.
        EventQueue.invokeAndWait(() -> {
            ((DeviceAgent) engine.getControlTarget()).stop();
            frame.dispose();
        });
    }

    @Test
    void aReadOfRefreshThatOpensTheLostConnectionAgainDoesNotFreezeTheWindow() throws Exception
    {
        TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame frame = InformationConfigPanelTest.open(engine, "ConfEditInformation");
        javax.swing.text.JTextComponent name = (javax.swing.text.JTextComponent) InformationConfigPanelTest.find(frame, "TerminalNameText");
        SecurityScreensTest.await(() -> name.getText().equals("Terminal 1"));
        // Refresh posts the models' reads; the connection is lost before they run: the first opens it again under the
        // reply lock, and waited for the opening's answer, which the new connection's reader completed only under that lock.
        Thread[] events = new Thread[1];
        EventQueue.invokeAndWait(() -> {
            events[0] = Thread.currentThread();
            ((DeviceAgent) engine.getControlTarget()).renewClientModels();
            ConnectionManager.getInstance().refresh();
        });
        java.util.concurrent.CountDownLatch free = new java.util.concurrent.CountDownLatch(1);
        EventQueue.invokeLater(free::countDown);
        boolean answered = free.await(15, java.util.concurrent.TimeUnit.SECONDS);
        // Woken, a wait for an opening's answer gives up: a frozen event thread fails the test, not hangs it.
        while (!free.await(100, java.util.concurrent.TimeUnit.MILLISECONDS))
            events[0].interrupt();
        assertTrue(answered, "the event thread waited for the opening's answer");
        SecurityScreensTest.await(ConnectionManager.getInstance()::isConnected);
        EventQueue.invokeAndWait(() -> {
            ((DeviceAgent) engine.getControlTarget()).stop();
            frame.dispose();
        });
    }

    /** The main window's workspace over the engine, with Refresh's target, showing the given screen. */
    static Settings2 workspace(TerminalSettings engine, MainFrame frame, String screen) throws Exception
    {
        Settings2[] workspace = new Settings2[1];
        EventQueue.invokeAndWait(() -> {
            workspace[0] = new Settings2(frame);
            workspace[0].setTarget(engine.getControlTarget());
            workspace[0].setCache(new ModelCache(new wmt.common.app.PanelFactory(frame, engine.getContext(), engine.getControlTarget(),
                                                                                engine.getCurrentEntry(), workspace[0])));
            frame.setVisible(true);
            workspace[0].show(new ComponentKey(screen));
        });
        return workspace[0];
    }

    @Test
    void refreshBeforeTheScreenHasItsModelsLeavesItToItsSubscription() throws Exception
    {
        TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame frame = MainFrame.create(new FrameFactory());
        Settings2 workspace = workspace(engine, frame, "ConfEditProtection");
        // Refresh comes while Protection's subscription waits for its models, before it has handed them to the panels
        // (whose reset threw).
        SecurityScreensTest.await(() -> {
            if (((DeviceAgent) engine.getControlTarget()).isDone())
                return false;
            workspace.actionPerformed(new java.awt.event.ActionEvent(this, 0, "FileRefreshAll"));
            return true;
        });
        // The screen fills as its subscription ends.
        SecurityScreensTest.await(() -> enabled(frame.getContentPane(), "Protect..."));
        EventQueue.invokeAndWait(() -> {
            ((DeviceAgent) engine.getControlTarget()).stop();
            frame.dispose();
        });
    }

    @Test
    void aScreenFirstOpenedWhileTheTerminalDoesNotAnswerFillsOnRefreshOnceItAnswers() throws Exception
    {
        TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame frame = MainFrame.create(new FrameFactory());
        DeviceAgent agent = (DeviceAgent) engine.getControlTarget();
        // Licensing, then Protection, are first opened while the terminal does not answer: Protection's subscription
        // waits for its models, whose terminal's slots (KEY_INFO_MODEL) fail, held by Licensing's licence model too.
        disconnect();
        Settings2 workspace = workspace(engine, frame, "InstLicensing");
        EventQueue.invokeAndWait(() -> workspace.show(new ComponentKey("ConfEditProtection")));
        SecurityScreensTest.await(() -> !agent.isDone());
        // The terminal answers again (another stand-in); the one Refresh reads again the models failed meanwhile: it fills.
        TerminalModelTest.connect();
        EventQueue.invokeAndWait(() -> workspace.actionPerformed(new java.awt.event.ActionEvent(this, 0, "FileRefreshAll")));
        SecurityScreensTest.await(() -> enabled(frame.getContentPane(), "Protect..."));
        EventQueue.invokeAndWait(() -> {
            agent.stop();
            frame.dispose();
        });
    }

    @Test
    void aModuleScreenFirstOpenedWhileTheTerminalDoesNotAnswerGetsItsModulesOnTheFirstRefreshOnceItAnswers() throws Exception
    {
        TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame frame = MainFrame.create(new FrameFactory());
        DeviceAgent agent = (DeviceAgent) engine.getControlTarget();
        wmt.common.framework.ServiceHost modules = (wmt.common.framework.ServiceHost) agent.getModel(ComponentKind.DEPENDENT_SERVICES, ColorKey.DEFAULT, false);
        wmt.common.framework.ServiceHost channels = (wmt.common.framework.ServiceHost) agent.getModel(ComponentKind.TRANSACTIONS, ColorKey.DEFAULT, false);
        // The main window as it starts: its protection context (which holds the terminal's slots) and System Summary (its
        // modules' channels).
        assertTrue(ContextBinder.bind(agent, agent.startRequest(new ModelIdentifier[] {new ModelIdentifier(ComponentKind.PROTECTION, ColorKey.DEFAULT)}, null), frame));
        Settings2 workspace = workspace(engine, frame, "DiagTerminalSummary");
        SecurityScreensTest.await(() -> channels.isServiceReady() && channels.isServiceAvailable());
        disconnect();
        EventQueue.invokeAndWait(() -> workspace.show(new ComponentKey("DiagSystemControls")));
        ModuleSelector selector = (ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo");
        // Protection hides it; the modules' read fails (ready, not available) while its subscription waits for its models.
        EventQueue.invokeAndWait(() -> workspace.show(new ComponentKey("ConfEditProtection")));
        SecurityScreensTest.await(() -> modules.isServiceReady() && !modules.isServiceAvailable());
        TerminalModelTest.connect();
        EventQueue.invokeAndWait(() -> workspace.actionPerformed(new java.awt.event.ActionEvent(this, 0, "FileRefreshAll")));
        // Refresh reads them again from the start (renewed, they stayed failed): the hidden module selector gets its
        // modules, and Protection stays on show.
        SecurityScreensTest.await(() -> selector.isEnabled() && selector.getSelectedComponent() != null);
        EventQueue.invokeAndWait(() -> {
            assertFalse(selector.isShowing());
            agent.stop();
            frame.dispose();
        });
    }

    /** The stand-in stops; until it is gone: a connection its closing port still takes waits ten minutes for an answer. */
    private static void disconnect() throws Exception
    {
        TerminalModelTest.disconnect();
        SecurityScreensTest.await(() -> {
            try (java.net.Socket gone = new java.net.Socket("127.0.0.1", Integer.getInteger("wmt.terminal.port")))
            {
                return false;
            }
            catch (java.io.IOException refused)
            {
                return true;
            }
        });
    }

    private static boolean enabled(Container root, String text)
    {
        for (Component c : root.getComponents())
            if (c instanceof javax.swing.AbstractButton && text.equals(((javax.swing.AbstractButton)c).getText()) && c.isShowing() && c.isEnabled()
                || c instanceof Container && enabled((Container)c, text))
                return true;
        return false;
    }

    @Test
    void eachRefreshLeavesAModulesModelPoolTheListenersItHadBefore() throws Exception
    {
        TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame frame = MainFrame.create(new FrameFactory());
        Settings2 workspace = workspace(engine, frame, "ConfEditProtection");
        DeviceAgent agent = (DeviceAgent) engine.getControlTarget();
        DependentServiceModel modules = (DependentServiceModel) agent.getModel(ComponentKind.DEPENDENT_SERVICES, ColorKey.DEFAULT, false);
        SecurityScreensTest.await(() -> modules.getComponents().length > 0 && java.util.Arrays.stream(modules.getComponents()).allMatch(c -> c.isServiceReady()));
        // The model pool of the first module's unit, which each reload of the modules hands their listener again.
        java.lang.reflect.Field pool = wmt.common.framework.LogicalComponent.class.getDeclaredField("_modelPool");
        java.lang.reflect.Field listeners = DelegatingModelProvider.class.getDeclaredField("listeners");
        pool.setAccessible(true);
        listeners.setAccessible(true);
        java.util.List held = (java.util.List) listeners.get(pool.get(
            ((wmt.common.framework.AbstractLogicalProtectedComponent) modules.getComponents()[0]).getPrimaryComponent()));
        int before = held.size();
        // Each Refresh reloads the modules (new modules take the place of those before).
        for (int i = 0; i < 3; i++)
        {
            Object first = modules.getComponents()[0];
            EventQueue.invokeAndWait(() -> workspace.actionPerformed(new java.awt.event.ActionEvent(this, 0, "FileRefreshAll")));
            SecurityScreensTest.await(() -> modules.getComponents()[0] != first);
        }
        EventQueue.invokeAndWait(() -> {
            assertEquals(before, held.size());
            agent.stop();
            frame.dispose();
        });
        // The panel model a strategy key builds for a radio card on each Refresh (kept only for a new key) leaves no
        // listener on the terminal's values (its switch value listened to its cases for good: all it read stayed reachable).
        Scope card = new Scope(new Owner(new DeviceContext(), null), wmt.common.framework.ComponentContext.of("1"));
        EventQueue.invokeAndWait(() -> {
            new DefaultPanelFactory().create(card);
            assertFalse(card.fetchMany(Attributes2.FALLBACK_MODULATION).isActive());
        });
    }

    @Test
    void backPageAfterAModuleScreenShowsTheScreenBefore() throws Exception
    {
        TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame frame = MainFrame.create(new FrameFactory());
        Settings2 workspace = new Settings2(frame);
        ModelCache cache = new ModelCache(new wmt.common.app.PanelFactory(frame, engine.getContext(), engine.getControlTarget(),
                                                                         engine.getCurrentEntry(), workspace));
        EventQueue.invokeAndWait(() -> {
            workspace.setCache(cache);
            frame.setVisible(true);
            workspace.show(new ComponentKey("DiagTerminalSummary"));
            workspace.show(new ComponentKey("DiagHistory"));
        });
        // History chooses its module (the Ethernet card's view shows), then one Back Page returns to the summary.
        SecurityScreensTest.await(() -> showing(frame, WaitablePanel.class));
        EventQueue.invokeAndWait(() -> workspace.actionPerformed(new java.awt.event.ActionEvent(this, 0, "FileBackPage")));
        SecurityScreensTest.await(() -> cache.getOrCreate(new ComponentKey("DiagTerminalSummary")).getComponent().isShowing());
        EventQueue.invokeAndWait(() -> workspace.actionPerformed(new java.awt.event.ActionEvent(this, 0, "FileForwardPage")));
        SecurityScreensTest.await(() -> showing(frame, WaitablePanel.class));
        EventQueue.invokeAndWait(frame::dispose);
    }

    private static boolean showing(Container root, Class<?> type)
    {
        for (Component c : root.getComponents())
            if (type.isInstance(c) && c.isShowing() || c instanceof Container && showing((Container)c, type))
                return true;
        return false;
    }

    @Test
    void theConnectionHandlerHearsTheConnectionsLossAndReturn() throws Exception
    {
        // The main window's indicator listens so (ConnectionModeListener: true turns it inactive).
        java.util.List<Boolean> told = new java.util.concurrent.CopyOnWriteArrayList<>();
        ConnectionManager connections = ConnectionManager.getInstance();
        connections.setListener((ToggleListener) told::add);
        try
        {
            EventQueue.invokeAndWait(connections::refresh);
            assertNotNull(connections.getConnection());
            // A request answered on the connection is no loss.
            Accessor name = new Scope(new Owner(new DeviceContext(), null), ComponentContext.DEFAULT).fetch(Attributes2.NAME);
            name.addListener(() -> { });
            SecurityScreensTest.await(name::hasOutput);
            assertEquals(java.util.List.of(true, false), told);
        }
        finally
        {
            connections.setListener((ToggleListener) null);
        }
    }

    /** A model whose read the test ends (run.end()), with its dependants. */
    private static final class ReadModel extends wmt.common.framework.ServiceComponentBase
    {
        final Run run = new Run();
        ReadModel(wmt.common.framework.ServiceHost... dependants)
        {
            super(new wmt.common.framework.NamedTypeBinding("read", new wmt.common.framework.EmptyServiceDetails()));
            setUpdater(run);
            for (wmt.common.framework.ServiceHost dependant : dependants)
                addServiceDependencies(dependant);
        }
    }

    private static final class Run extends AbstractStateMachine
    {
        Run() { super("read"); }
        protected void onStart() { }
        protected void onSuspend() { }
        protected void onReset() { }
        void end() { notifyEvent(); }
    }

    @Test
    void aModelStartedAgainWhileRefreshReadsItWaitsForItsDependants() throws Exception
    {
        // Plug-ins' link model (LINK_MODEL) fetches the ATPC model, which depends on the card's ATPC model. Refresh reads
        // the ATPC model again while the link model's new fetch stops and starts it: that read's end made it ready before
        // its dependant was, so the fetch found it unavailable and the link model failed for good (the tab stayed grey).
        ReadModel dependant = new ReadModel(), model = new ReadModel(dependant);
        EventQueue.invokeAndWait(() -> {
            model.registerServiceRequest(this, e -> { });
            dependant.run.end();
        });
        EventQueue.invokeAndWait(model.run::end);
        assertTrue(model.isServiceAvailable());
        EventQueue.invokeAndWait(() -> {
            model.renewServiceInformation();
            model.deregisterServiceRequest(this);
            model.registerServiceRequest(this, e -> { });
        });
        EventQueue.invokeAndWait(model.run::end);
        assertFalse(model.isServiceReady());
        EventQueue.invokeAndWait(dependant.run::end);
        EventQueue.invokeAndWait(model.run::end);
        assertTrue(model.isServiceReady() && model.isServiceAvailable());
    }

    private static boolean contains(JMenu menu, javax.swing.Action action)
    {
        for (int i = 0; i < menu.getItemCount(); i++)
            if (menu.getItem(i) != null && menu.getItem(i).getAction() == action)
                return true;
        return false;
    }

    /** The menu of the main window with this title; its window screens' actions are in File and Help. */
    private static JMenu menu(MainFrame frame, String title)
    {
        for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++)
            if (title.equals(frame.getJMenuBar().getMenu(i).getText()))
                return frame.getJMenuBar().getMenu(i);
        return null;
    }
}
