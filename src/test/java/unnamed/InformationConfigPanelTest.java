package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;

import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import wmt.common.app.TerminalSettings;

/** The Information screen, opened as the main window opens it, against the terminal stand-in (XVFB=1). */
@ExtendWith(TerminalStandIn.class)
class InformationConfigPanelTest {
    @Test
    void theTerminalsNamesShowAndATypedNameReachesTheTerminalCutToItsLimit() throws Exception {
        MainFrame frame = open("ConfEditInformation");
        JTextComponent name = (JTextComponent) find(frame, "TerminalNameText");
        awaitText(name, "Terminal 1");
        awaitText((JTextComponent) find(frame, "SiteNameText"), "Site A");
        awaitText((JTextComponent) find(frame, "TerminalTypeText"), GroupKind.DOUBLE.getName());

        // Typed as a user does (shown values are no edits); the field holds at most 32 characters. It
        // is typed again until a screen opened afresh, with its own engine, reads what the terminal took.
        String typed = "Hilltop terminal, north ridge, mast 2", kept = "Hilltop terminal, north ridge, m";
        long end = System.currentTimeMillis() + 20000;
        String read;
        String[] cut = new String[1];
        do {
            // The field's text is taken with the typing: a read of the screen's may replace it after.
            EventQueue.invokeAndWait(() -> {
                name.selectAll();
                name.replaceSelection(typed);
                cut[0] = name.getText();
            });
            assertEquals(kept, cut[0]);
            Thread.sleep(1000);
            MainFrame again = open("ConfEditInformation");
            JTextComponent field = (JTextComponent) find(again, "TerminalNameText");
            long shown = System.currentTimeMillis() + 5000;
            while (field.getText().isEmpty() && System.currentTimeMillis() < shown) Thread.sleep(50);
            read = field.getText();
            EventQueue.invokeAndWait(again::dispose);
        } while (!read.equals(kept) && System.currentTimeMillis() < end);
        assertEquals(kept, read);
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void aNameTypedKeyByKeyReachesTheTerminalWhole() throws Exception {
        MainFrame frame = open("ConfEditInformation");
        JTextComponent name = (JTextComponent) find(frame, "TerminalNameText");
        long shown = System.currentTimeMillis() + 10000;
        while (name.getText().isEmpty() && System.currentTimeMillis() < shown) Thread.sleep(50);
        Thread.sleep(1000);
        // Each key is an edit written at once, then read back; typed fast, keys come while the
        // previous key's write runs, at a person's speed while its read runs. The terminal's name
        // is typed back last, for the other test.
        for (String typed : new String[] {"Hilltop", "Terminal 1"}) {
            EventQueue.invokeAndWait(name::selectAll);
            for (char c : typed.toCharArray()) {
                EventQueue.invokeAndWait(() -> name.replaceSelection(String.valueOf(c)));
                Thread.sleep(typed.equals("Hilltop") ? 5 : 75);
            }
            Thread.sleep(2000);
            String[] shownText = new String[1];
            EventQueue.invokeAndWait(() -> shownText[0] = name.getText());
            assertEquals(typed, shownText[0]);
            MainFrame again = open("ConfEditInformation");
            awaitText((JTextComponent) find(again, "TerminalNameText"), typed);
            EventQueue.invokeAndWait(again::dispose);
        }
        EventQueue.invokeAndWait(frame::dispose);
    }

    @Test
    void theTerminalsContactShowsAndATypedContactReachesTheTerminal() throws Exception {
        MainFrame frame = open("ConfEditInformation");
        JTextComponent contact = (JTextComponent) find(frame, "ContactText");
        awaitText(contact, "Site office 0900 555-0199");
        awaitText((JTextComponent) find(frame, "SiteGridText"), "51 LAT 12 LONG");
        Thread.sleep(1000);
        // The edit is shown back from the model, inside the document's notice of it: no trace is logged.
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        java.io.PrintStream err = System.err;
        System.setErr(new java.io.PrintStream(log, true));
        try {
            EventQueue.invokeAndWait(() -> {
                contact.selectAll();
                contact.replaceSelection("Jo 0900 555-0123");
            });
        } finally {
            System.setErr(err);
        }
        assertEquals("", log.toString());
        Thread.sleep(2000);
        MainFrame again = open("ConfEditInformation");
        awaitText((JTextComponent) find(again, "ContactText"), "Jo 0900 555-0123");
        EventQueue.invokeAndWait(again::dispose);
        EventQueue.invokeAndWait(frame::dispose);
    }

    static MainFrame open(String screen) throws Exception {
        return open(engine(), screen);
    }

    /** The start's engine for the connected terminal. */
    static TerminalSettings engine() throws Exception {
        TerminalSettings settings = new TerminalSettings();
        settings.setAddress(new RemoteService("127.0.0.1"));
        settings.load();
        return settings;
    }

    /** The main window's screen of that name, over the engine. */
    static MainFrame open(TerminalSettings settings, String screen) throws Exception {
        MainFrame[] frame = new MainFrame[1];
        EventQueue.invokeAndWait(() -> {
            frame[0] = MainFrame.create(new FrameFactory());
            Settings2 workspace = new Settings2(frame[0]);
            workspace.setCache(new ModelCache(new wmt.common.app.PanelFactory(frame[0], settings.getContext(),
                settings.getControlTarget(), settings.getCurrentEntry(), workspace)));
            frame[0].setVisible(true);
            workspace.show(new ComponentKey(screen));
        });
        return frame[0];
    }

    static Component find(Container root, String name) throws Exception {
        Component[] found = new Component[1];
        long end = System.currentTimeMillis() + 10000;
        while (found[0] == null && System.currentTimeMillis() < end) {
            EventQueue.invokeAndWait(() -> found[0] = search(root, name));
            if (found[0] == null) Thread.sleep(50);
        }
        return found[0];
    }

    private static Component search(Container root, String name) {
        for (Component c : root.getComponents()) {
            if (name.equals(c.getName())) return c;
            Component f = c instanceof Container ? search((Container) c, name) : null;
            if (f != null) return f;
        }
        return null;
    }

    private static void awaitText(JTextComponent field, String text) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        String[] shown = new String[1];
        do {
            EventQueue.invokeAndWait(() -> shown[0] = field.getText());
            if (text.equals(shown[0])) return;
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        assertEquals(text, shown[0]);
    }
}
