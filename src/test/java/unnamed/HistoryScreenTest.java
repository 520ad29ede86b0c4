package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import wmt.common.components.Bucket;
import wmt.common.components.HistoryDataSource;
import wmt.common.components.ListValue;
import wmt.common.components.PeriodDataDesc;
import wmt.common.components.PeriodDataType;
import wmt.common.components.PeriodMeasure;
import wmt.common.components.SwitchRole;
import wmt.common.framework.ComponentType;
import wmt.common.framework.ConfigurableComponent;

/** History, opened as the main window opens it: the radio link's periods, read from the stand-in's period rows at the card's slot, drawn and reported. */
@ExtendWith(TerminalStandIn.class)
class HistoryScreenTest {
    @Test
    void theLinkShowsItsFifteenMinuteAndDailyPeriods() throws Exception {
        MainFrame frame = InformationConfigPanelTest.open("DiagHistory");
        ComponentTree modules = ((ModuleSelector) InformationConfigPanelTest.find(frame, "ModuleCombo")).componentView;
        ConfigurableComponent[] link = new ConfigurableComponent[1];
        long end = System.currentTimeMillis() + 30000;
        while ((link[0] = link(modules)) == null && System.currentTimeMillis() < end) Thread.sleep(200);
        assertNotNull(link[0], "no radio link module");
        // The screen first shows the first module listed, the Ethernet card: its history panel (15-minute/daily periods).
        PartsScreenTest.await(() -> radio(frame, Localizer.get("HIST_15_MIN")));
        // The user picks the link.
        EventQueue.invokeAndWait(() -> {
            for (int i = 0; i < modules.getModules().size(); i++)
                if (modules.getModules().get(i) == link[0]) modules.choose((ConfigurableComponent) modules.getModules().get(i));
        });
        // The screen's data source, as the screen asks it for the chosen module.
        DeviceAgent engine = (DeviceAgent) InformationConfigPanelTest.engine().getControlTarget();
        ModelIdentifier history = new ModelIdentifier(ComponentKind.history, ColorKey.secondary);
        Context models = engine.startRequest(new ModelIdentifier[] {history}, link[0]);
        engine.processResult(this, models, new wmt.common.framework.TrackerEventListener[0]);
        HistoryDataSource source = (HistoryDataSource) models.get(history);
        source.setPeriodType(1);
        List periods = source.getHistory().getPeriods();
        for (end = System.currentTimeMillis() + 30000; periods.size() < 4 && System.currentTimeMillis() < end; periods = source.getHistory().getPeriods()) Thread.sleep(200);
        assertEquals(4, periods.size());
        // The third quarter hour (17:30): 6 errored, 2 severely errored seconds, its signal level -52.1 to -44.9 dBm.
        Bucket third = (Bucket) periods.get(2);
        assertEquals(6, ((Number) third.get(new PeriodDataDesc(PeriodMeasure.ERRORED_SECONDS, SwitchRole.NONE))).intValue());
        assertEquals(2, ((Number) third.get(new PeriodDataDesc(PeriodMeasure.SEVERELY_ERRORED_SECONDS, SwitchRole.NONE))).intValue());
        assertEquals(-52.1, ((Number) third.get(new PeriodDataDesc(PeriodMeasure.RSL_MIN, SwitchRole.NONE))).doubleValue(), 1e-9);
        assertEquals(900000, third.getDuration());
        assertTrue(third.get(new PeriodDataDesc(PeriodDataType.EVENTS, SwitchRole.NONE)) instanceof ListValue);
        // The screen's charts (the compact one above, the main one) draw their rows (signal level, problem seconds,
        // events) over the four quarter hours; the summary report gives the averages of the measures they draw.
        PartsScreenTest.await(() -> charts(frame).size() == 2 && charts(frame).stream().allMatch(c -> c.renderers.size() == 3 && c.getModel().getCount() == 4));
        EventQueue.invokeAndWait(() -> toggle(frame, Localizer.getString("HIST_REPORT")).doClick());
        PartsScreenTest.await(() -> "5".equals(reported(frame, "Unavailable Seconds")));
        EventQueue.invokeAndWait(() -> {
            assertEquals("-47.6", reported(frame, "RSL min"));
            assertEquals("1", reported(frame, "Severely Errored Seconds (SES)"));
        });
        source.setPeriodType(2);
        periods = source.getHistory().getPeriods();
        assertEquals(3, periods.size());
        assertEquals(12, ((Number) ((Bucket) periods.get(1)).get(new PeriodDataDesc(PeriodMeasure.ERRORED_SECONDS, SwitchRole.NONE))).intValue());
        engine.accept(this);
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void theEventLogTellsItsReadersOnceItIsRead() throws Exception {
        // The event log (the history's events), asked as the history's data source asks it: it is read from its
        // start whenever it is asked again (History opened again); its readers (the charts) hear when it is there.
        DeviceAgent engine = (DeviceAgent) InformationConfigPanelTest.engine().getControlTarget();
        ModelIdentifier log = new ModelIdentifier(ComponentKind.PORT_CONNECTION_MAP, ColorKey.DEFAULT);
        Context models = engine.startRequest(new ModelIdentifier[] {log}, null);
        wmt.common.framework.ValidatableModel events = (wmt.common.framework.ValidatableModel) models.get(log);
        boolean[] heard = new boolean[1];
        events.addModelChangeListener(e -> heard[0] |= events.isModelValid());
        engine.processResult(this, models, new wmt.common.framework.TrackerEventListener[0]);
        PartsScreenTest.await(events::isModelValid);
        // At once, not at the log's next event (the stand-in logs one as its alarms change, every 15 s).
        long end = System.currentTimeMillis() + 1000;
        while (!heard[0] && System.currentTimeMillis() < end) Thread.sleep(50);
        assertTrue(heard[0]);
        engine.accept(this);
    }

    @Test
    void theModuleSelectorsModelTellsItsScreenOnTheEventThread() throws Exception {
        // History's module selector (PluginConfigView) hears of the modules' changes from its module model: one made on the
        // connection's reader, as it reads a reply, reached the screen on that thread, whose edits of the selector's
        // listeners then raced the event thread's (an exception flood, History stuck).
        DeviceAgent engine = (DeviceAgent) InformationConfigPanelTest.engine().getControlTarget();
        ModelIdentifier modules = new ModelIdentifier(ComponentKind.MODEL, ColorKey.PRIMARY);
        wmt.common.framework.ServiceComponentBase model = (wmt.common.framework.ServiceComponentBase) engine.startRequest(new ModelIdentifier[] {modules}, null).get(modules);
        List<Boolean> onEventThread = new java.util.concurrent.CopyOnWriteArrayList<>();
        model.addModelChangeListener(e -> onEventThread.add(EventQueue.isDispatchThread()));
        Thread reader = new Thread(model::notifyModelChangeListeners);
        reader.start();
        reader.join();
        PartsScreenTest.await(() -> !onEventThread.isEmpty());
        assertEquals(List.of(true), onEventThread);
    }

    @Test
    void aModelPreparedAgainByRefreshListensNoMoreOnceStopped() throws Exception {
        // History's Ethernet card waits for its signal source (a ModelDependentService), which Refresh prepares again: it
        // listened to its values twice, and stopped (Back Page) it still heard them and became ready, so that, started
        // again (Forward Page), it never told History, which stayed on "Please wait...".
        PublishedValue value = new PublishedValue();
        ModelDependentService model = new ModelDependentService(new wmt.common.framework.NamedTypeBinding("values", new wmt.common.framework.EmptyServiceDetails()), null);
        model.addModels(value);
        EventQueue.invokeAndWait(() -> model.registerServiceRequest(this, e -> { }));
        EventQueue.invokeAndWait(model::onPrepareService);
        EventQueue.invokeAndWait(() -> model.deregisterServiceRequest(this));
        EventQueue.invokeAndWait(() -> value.setValue("read"));
        assertFalse(model.isServiceReady());
    }

    @Test
    void refreshDrawsThePeriodsTheTerminalHoldsThen() throws Exception {
        // History in a main window whose tool bar's Refresh renews the engine's models, as the program's start joins them.
        wmt.common.app.TerminalSettings engine = InformationConfigPanelTest.engine();
        MainFrame window = MainFrame.create(new FrameFactory());
        Settings2 workspace = MainWindowTest.workspace(engine, window, "DiagHistory");
        ComponentTree modules = ((ModuleSelector) InformationConfigPanelTest.find(window, "ModuleCombo")).componentView;
        PartsScreenTest.await(() -> link(modules) != null);
        EventQueue.invokeAndWait(() -> modules.choose(link(modules)));
        PartsScreenTest.await(() -> charts(window).size() == 2 && charts(window).get(0).getModel().getCount() == 4);
        // The last quarter hour has no unavailable second; the terminal then counts 10 of them, and Refresh is pressed.
        EventQueue.invokeAndWait(() -> assertEquals(0, unavailable(charts(window).get(0))));
        setUnavailable(10);
        EventQueue.invokeAndWait(() -> workspace.actionPerformed(new java.awt.event.ActionEvent(this, 0, "FileRefreshAll")));
        PartsScreenTest.await(() -> charts(window).size() == 2 && unavailable(charts(window).get(0)) > 0);
        setUnavailable(0);
        EventQueue.invokeAndWait(() -> {
            ((DeviceAgent) engine.getControlTarget()).stop();
            window.dispose();
        });
    }

    /** Sets the unavailable seconds of the link's last quarter hour (its card's period row 4) on the terminal. */
    private static void setUnavailable(int seconds) throws Exception {
        ProtocolObject object = ObjectDefinitions.createObjectType(Attributes2.PRIMARY_COLUMN_3, new VersionNumber(4), DatabaseContext.forContext("1", false));
        object.setValue(seconds);
        assertFalse(wmt.common.framework.ConnectionManager.getInstance().getConnection()
            .sendAndWait(new Transaction(object), RequestMode.of(RequestType.SET), 10000).isValid());
    }

    /** The height of the last period's Unavailable Seconds bar, as the chart's problem seconds row draws it (on the event thread). */
    private static int unavailable(TimeRangePanel chart) {
        javax.swing.JComponent row = ((ChartAxes) chart.renderers.get(1)).getCanvas();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(row.getWidth(), row.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        row.paint(g);
        g.dispose();
        int height = 0;
        for (int y = 0; y < image.getHeight(); y++)
            if ((image.getRGB(image.getWidth() * 7 / 8, y) & 0xffffff) == 0xA54EAF) height++;
        return height;
    }

    private static List<TimeRangePanel> charts(Container root) {
        List<TimeRangePanel> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (c instanceof TimeRangePanel && c.isShowing()) found.add((TimeRangePanel) c);
            if (c instanceof Container) found.addAll(charts((Container) c));
        }
        return found;
    }

    private static boolean radio(Container root, String text) {
        for (Component c : root.getComponents())
            if (c instanceof javax.swing.JRadioButton && text.equals(((javax.swing.JRadioButton) c).getText()) && c.isShowing() || c instanceof Container && radio((Container) c, text)) return true;
        return false;
    }

    private static JToggleButton toggle(Container root, String tip) {
        for (Component c : root.getComponents()) {
            if (c instanceof JToggleButton && tip.equals(((JToggleButton) c).getToolTipText())) return (JToggleButton) c;
            JToggleButton f = c instanceof Container ? toggle((Container) c, tip) : null;
            if (f != null) return f;
        }
        return null;
    }

    /** The summary report's first figure on the row of the measure's name. */
    private static String reported(Container root, String name) {
        for (Component c : root.getComponents()) {
            if (c instanceof JLabel && name.equals(((JLabel) c).getText()) && root.getLayout() instanceof GridBagLayout) {
                GridBagLayout grid = (GridBagLayout) root.getLayout();
                for (Component v : root.getComponents())
                    if (grid.getConstraints(v).gridx == 1 && grid.getConstraints(v).gridy == grid.getConstraints(c).gridy) return ((JLabel) v).getText();
            }
            String f = c instanceof Container ? reported((Container) c, name) : null;
            if (f != null) return f;
        }
        return null;
    }

    /** The radio link module (the link of the card in slot 1) once the selector lists it. */
    private static ConfigurableComponent link(ComponentTree tree) {
        for (int i = 0; i < tree.getModules().size(); i++) {
            Object item = tree.getModules().get(i);
            if (item instanceof ConfigurableComponent && ((ConfigurableComponent) item).getType() == ComponentType.LINK
                && ((ConfigurableComponent) item).getPhysicalLocations()[0].getSlotNumber() == 1) return (ConfigurableComponent) item;
        }
        return null;
    }
}
