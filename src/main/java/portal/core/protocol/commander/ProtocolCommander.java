/*
 * Builds and shows a Swing window for sending get, get-next and set requests by hand and showing
 * the output. launch sends standard output and error through a stream built from the commander,
 * loads the sorted object list, lays out the fields and buttons, and then restores the last used
 * values from preferences. execute saves the current fields and hands the request to an
 * OperationTask on a new thread, which reads the fields again and calls the engine.
 */
package portal.core.protocol.commander;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;

import unnamed.ColumnLayout;
import unnamed.RequestType;
import unnamed.ObjectDefinitions;
import unnamed.ButtonBar;
import unnamed.ColumnInfo;
import unnamed.Attributes2;
import unnamed.SelectableList;
import unnamed.SearchComboBox;
import unnamed.Layout;
import unnamed.ToStringComparator;

import wmt.common.app.PreferenceKey;
import wmt.common.app.ResourceType;
import wmt.common.framework.ConnectionException;
import wmt.common.framework.ConnectionManager;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.KeyBindings;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ProtocolCommander {
    /**
     * Package-visible so OperationTask can read the fields and the selected object and call the
     * engine directly.
     */
    final CommandEngine engine;
    final JTextField targetField  = new JTextField(12);
    /**
     * These starting values are replaced in launch: instance and context take saved preferences,
     * falling back to "0" and "terminal", and the value field keeps "0".
     */
    final JTextField contextField = new JTextField("slot1", 12);
    final JTextField instanceField = new JTextField("1", 12);
    final JTextField valueField = new JTextField("0", 12);
    private final SearchComboBox objectField = new SearchComboBox();
    final JTextPane outputPane = new JTextPane();
    private static final String lineSeparator = System.getProperty("line.separator");
    /**
     * Assigned in launch, not in the constructor; execute and OperationTask cast its selection to
     * ColumnInfo, so it must be set before any request runs.
     */
    SelectableList table;

    public ProtocolCommander() {
        // The engine reports back through a listener that holds this commander.
        engine = new CommandEngine(new CommanderReplyListener(this));
    }

    /**
     * The key code passed as pad goes to the layout with the label, and setLabelFor links the
     * label to its field.
     */
    private static JLabel createLabel(String text, Layout layout, int pad, Component field) {
        JLabel label = new JLabel(text);
        layout.addAligned(label, pad);
        label.setLabelFor(field);
        return label;
    }

    final void appendText(String string, boolean printLine) {
        if (printLine)
            string = string + lineSeparator;
        try {
            outputPane.getDocument().insertString(
                outputPane.getDocument().getLength(), string, null
            );
            // A rectangle far below the text makes the pane scroll to its end after each insert.
            outputPane.scrollRectToVisible(new Rectangle(0, 999999, 1, 1));
        } catch (BadLocationException ble) {}
    }

    /** The start: opens the window. */
    public static void main(String[] args) {
        launch();
    }

    public static void launch() {
        {
            PortalLookAndFeel.install();

            // Redirect error and standard output to internal text area.
            final ProtocolCommander commander = new ProtocolCommander();

            // From here on, System.out and System.err from every thread, including printed stack
            // traces, go through a ConsoleOutputStream built from this commander and the original
            // standard output.
            PrintStream out = new PrintStream(new ConsoleOutputStream(commander, System.out));
            System.setOut(out);
            System.setErr(out);

            // The object definitions are copied and sorted by their string form; the table wraps
            // an unmodifiable view of them and also serves as the search box's data source.
            final ArrayList list = new ArrayList(ObjectDefinitions.getInstance().getAllObjects());
            Collections.sort(list, new ToStringComparator());
            commander.table = new SelectableList(Collections.unmodifiableCollection(list));
            commander.objectField.setDataSource(
                commander.table
            );
            // A first selection, overridden further down by the saved object choice.
            commander.table.select(Attributes2.DEFAULT_SELECTION);

            final JFrame frame = new JFrame("Protocol Commander");
            frame.setIconImage(Icons.APP.getIcon().getImage());

            KeyBindings.register(frame.getRootPane(), KeyEvent.VK_ESCAPE, new EscapeAction(commander));

            ButtonBar buttonBar = new ButtonBar(frame);
            buttonBar.addButton("Reset", new ResetAction(commander), false);
            buttonBar.addButton("Clear", new ClearAction(commander), false);
            buttonBar.addSpacer();
            buttonBar.addButton("Get", new GetAction(commander), true);
            buttonBar.addButton("Get Notify", new GetNotifyAction(commander), true);
            buttonBar.addButton("Get Next", new GetNextAction(commander), false);
            buttonBar.addButton("Notify Get Next", new NotifyGetNextAction(commander), false);
            buttonBar.addButton("Set", new SetAction(commander), false);
            buttonBar.addButton("Close", new CloseAction(commander), false);

            JScrollPane scrollPane = new JScrollPane(commander.outputPane);
            scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            scrollPane.setMinimumSize(new Dimension(500, 300));
            scrollPane.setPreferredSize(new Dimension(500, 300));

            Layout cp = new Layout();
            JPanel panel = new JPanel(new ColumnLayout());
            panel.setBorder(BorderFactory.createEmptyBorder(12,12,12,12));

            // Labels use first coordinate 0 and fields use 1, with the second coordinate going up
            // by one per row; a top inset of 6 spaces each row after the first.
            panel.add(createLabel("Target:", cp, KeyEvent.VK_T, commander.targetField),
                      new GridConstraints(0,0).insets(new Insets(0, 0, 0, 12)).build());
            panel.add(commander.targetField,
                      new GridConstraints(1,0).build());

            panel.add(createLabel("Context:", cp, KeyEvent.VK_C, commander.contextField),
                      new GridConstraints(0, 1).insets(new Insets(6, 0, 0, 12)).build());
            panel.add(commander.contextField,
                      new GridConstraints(1, 1).insets(new Insets(6, 0, 0, 0)).build());

            panel.add(createLabel("Object:", cp, KeyEvent.VK_O, commander.objectField),
                      new GridConstraints(0, 2).insets(new Insets(6, 0, 0, 12)).build());
            // The object search box spans two cells and stretches across them.
            panel.add(commander.objectField,
                      new GridConstraints(1, 2).span(2, 1).insets(new Insets(6, 0, 0, 0)).fillHorizontal().build());

            panel.add(createLabel("Instance:", cp, KeyEvent.VK_I, commander.instanceField),
                      new GridConstraints(0, 3).insets(new Insets(6, 0, 0, 12)).build());
            panel.add(commander.instanceField,
                      new GridConstraints(1, 3).insets(new Insets(6, 0, 0, 0)).build());

            panel.add(createLabel("Set:", cp, KeyEvent.VK_S, commander.valueField),
                      new GridConstraints(0, 4).insets(new Insets(6,0,0,12)).build());
            panel.add(commander.valueField,
                      new GridConstraints(1, 4).insets(new Insets(6,0,0,0)).build());

            // The output pane and the button bar take second coordinates 18 and 19, below the five
            // field rows, and each spans three cells.
            panel.add(scrollPane,
                      new GridConstraints(0, 18).span(3, 1).insets(new Insets(12, 0, 0, 0)).fillBoth().build());
            panel.add(buttonBar.getPanel(),
                      new GridConstraints(0, 19).span(3, 1).insets(new Insets(18, 0, 0, 0)).fillHorizontal().build());

            // Preferences are read after layout, so they overwrite the field defaults and the
            // earlier selection.
            commander.instanceField.setText(
                ResourceType.get(PreferenceKey.commanderInstance, "0")
            );
            commander.contextField.setText(
                ResourceType.get(PreferenceKey.commanderSlot, "terminal")
            );
            commander.table.select(
                ObjectDefinitions.getInstance().getObject(
                    ResourceType.get(PreferenceKey.commanderObject, Attributes2.DEFAULT_OBJECT.getName())
                )
            );

            // Only the first saved target name is shown; if there is none, the target field stays
            // empty.
            Iterator devices = ResourceType.names();
            if (devices.hasNext()) {
                String text = devices.next().toString();
                commander.targetField.setText(text);
            }

            frame.getContentPane().setLayout(new BorderLayout());
            frame.getContentPane().add(panel);
            frame.pack();
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
            // Closing the window ends the process.
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        }
    }

    /**
     * The second argument is not used, and the text is appended with no line break.
     */
    void print(String string, boolean ignored) {
        appendText(string, false);
    }

    void println(String string) {
        appendText(string, true);
    }

    /**
     * Open connections are closed before the process exits with status 0.
     */
    void close() {
        ConnectionManager.getInstance().closeConnections();
        System.exit(0);
    }

    /**
     * Closes connections but leaves the window and its output as they are.
     */
    void reset() {
        ConnectionManager.getInstance().closeConnections();
    }

    void clear() {
        try {
            outputPane.getDocument().remove(0, outputPane.getDocument().getLength());
        } catch (BadLocationException ble) {}
    }

    // Remembers the current field values and runs the request in the background.
    void execute(RequestType operation) {
        // These are saved before the task starts, so the next launch restores them; the task reads
        // the fields again when it runs, so any edit made in between is what gets sent.
        ResourceType.put(PreferenceKey.commanderInstance, instanceField.getText());
        ResourceType.put(PreferenceKey.commanderSlot, contextField.getText());
        ResourceType.put(PreferenceKey.commanderObject, ((ColumnInfo) table.getSelected()).getName());
        ResourceType.addTarget(targetField.getText());
        // Each call starts its own thread, so several requests can be in flight at once.
        new Thread(new OperationTask(this, operation)).start();
    }
}
