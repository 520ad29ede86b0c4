package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import java.awt.EventQueue;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import wmt.common.framework.ComponentType;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.EmptyServiceDetails;
import wmt.common.framework.NamedTypeBinding;
import wmt.common.framework.VersionNumber;
import wmt.common.sensormodels.TimestampRange;
import wmt.common.sensormodels.UnitStatus;
import wmt.radiodist.sensormodels.TerminalSensorModel;

/** A screen that is its own window (File Backup/Restore, About, Customer support) opens over the main window (XVFB=1). */
class WindowScreenTest {

    @Test
    void aWindowScreenShowsItsWindowOverTheMainWindowEachTimeItIsOpened() throws Exception {
        MainFrame[] frame = new MainFrame[1];
        JDialog[] dialog = new JDialog[1];
        Settings2[] workspace = new Settings2[1];
        EventQueue.invokeAndWait(() -> {
            frame[0] = MainFrame.create(new FrameFactory());
            dialog[0] = new JDialog(frame[0], "About", true);
            TerminalVersionPanel about = new TerminalVersionPanel();
            dialog[0].add(about);
            workspace[0] = new Settings2(frame[0]);
            workspace[0].setCache(new ModelCache(name -> new WindowAttachAction(name, CircuitType2.HELP_ABOUT_WMT, dialog[0],
                new AppContext() {}, new DeviceAgent(null), new EventHandler2[] {about}, portal.help.HelpTopic.ABOUT)));
            workspace[0].show(new ComponentKey("HelpAboutWMT"));
        });
        long end = System.currentTimeMillis() + 5000;
        while (!dialog[0].isVisible() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(dialog[0].isVisible());
        assertSame(frame[0], dialog[0].getOwner());
        EventQueue.invokeAndWait(() -> dialog[0].setVisible(false));
        assertFalse(dialog[0].isVisible());
        // A second show opens the same window again.
        EventQueue.invokeAndWait(() -> workspace[0].show(new ComponentKey("HelpAboutWMT")));
        end = System.currentTimeMillis() + 5000;
        while (!dialog[0].isVisible() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(dialog[0].isVisible());
        EventQueue.invokeAndWait(() -> dialog[0].setVisible(false));
    }

    @Test
    void theAboutScreenShowsTheSoftwareOfTheTerminalsNodeControllerCard() throws Exception {
        TimestampRange loaded = new TimestampRange();
        loaded.setStart(new VersionNumber("7.2.3"));
        PhysicalComponent radio = stub(PhysicalComponent.class, "getType", ComponentType.NONE);
        PhysicalComponent card = stub(PhysicalComponent.class, "getType", ComponentType.NODE_CONTROLLER_CARD);
        UnitStatus units = stub(UnitStatus.class, "getPorts", new PhysicalComponent[] {radio, card}, "getPortStatus", loaded);
        // The SENSOR_MODEL model as ComponentFactory4 builds it over the unit status sensor.
        TerminalSensorModel sensorModel = new TerminalSensorModel(new NamedTypeBinding("SENSOR_MODEL", new EmptyServiceDetails()), units);
        TerminalVersionPanel about = new TerminalVersionPanel();
        Context models = new Context();
        models.put(new ModelIdentifier(ComponentKind.SENSOR_MODEL, ColorKey.DEFAULT), null, sensorModel);
        about.onEventB(models);
        about.handleChange(sensorModel, null);
        assertTrue(Arrays.stream(about.getComponents()).anyMatch(c -> c instanceof javax.swing.JLabel && "Version 7.2.3".equals(((javax.swing.JLabel)c).getText())));
    }

    /** An object of the interface answering the named methods with the values given, others with their type's default. */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, Object... answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (proxy, method, args) -> {
            for (int i = 0; i < answers.length; i += 2)
                if (method.getName().equals(answers[i]))
                    return answers[i + 1];
            Class<?> r = method.getReturnType();
            return r == boolean.class ? (Object) false : r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : null;
        });
    }
}
