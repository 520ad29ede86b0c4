package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

/**
 * Builds the main window's menu bar. A ConfigurationWriter adds menus and items to it; an item
 * named by an action id carries that action of the ActionManager. Items added while the sink is
 * disabled stay disabled until reveal.
 */
public final class ConfigurationSink implements EventSink {
    /** The menus, in the order they were first added. */
    final List menus = new ArrayList();
    private final JMenuBar menuBar = new JMenuBar();
    private ConfigurationWriter writer;
    private JMenu current;
    private JMenu fileMenu;
    private boolean enabled = true;
    private boolean groupOpen;
    private JComponent indicator;
    /** The File menu's items that hand a value on (New..., the recent terminals) go above its actions. */
    private int fileTop;
    /** The actions of the menus every terminal has, by MenuNameResolver's menu of each id; null is a separator. */
    private static final String[] STANDARD = {"FileRefreshAll", "FileCommitAll", null, "FileBackPage", "FileForwardPage", null,
        "FileBackup", "FileRestore", null, "FileExit", "EditCut", "EditCopy", "EditPaste", null, "EditPreferences",
        "HelpContents", "HelpContextSensitive", null, "HelpCustomerSupport", "HelpAboutWMT"};

    public void setWriter(ConfigurationWriter writer) {
        this.writer = writer;
    }

    /** Keeps the status bar, the logged-in indicator and the window factory of the main window. */
    public void attach(DebouncedToolbar status, JComponent indicator, Object windows) {
        JPanel bar = new JPanel(new BorderLayout());
        if (windows instanceof FrameFactory)
            bar.add(((FrameFactory) windows).getComponent(), BorderLayout.CENTER);
        JPanel right = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0));
        right.add(indicator);
        right.add(status.getPanel());
        bar.add(right, BorderLayout.EAST);
        this.indicator = bar;
    }

    /** Writes the menus and puts the menu bar, and the indicator, on the frame. */
    public void attachTo(MainFrame frame) {
        if (writer != null)
            writer.build(this);
        JMenu menu = null;
        for (int i = 0; i < STANDARD.length; i++) {
            String title = STANDARD[i] == null ? null : MenuNameResolver.getMenuTitle(STANDARD[i]);
            if (title == null) {
                menu.addSeparator();
                continue;
            }
            if (menu == null || !menu.getText().equals(title)) {
                menu = title.equals("File") ? fileMenu() : new JMenu(title);
                menu.setMnemonic(title.charAt(0));
                if (menu == fileMenu)
                    menu.addSeparator();
                else
                    menuBar.add(menu, title.equals("Edit") ? 1 : menuBar.getMenuCount());
            }
            menu.add(new JMenuItem(ActionManager.getInstance().getAction(STANDARD[i])));
        }
        frame.setJMenuBar(menuBar);
        // Circuit Loopbacks is in no menu (the System Summary diagram's menu opens it): its key works in the window.
        javax.swing.Action loopbacks = ActionManager.getInstance().getAction("DiagCircuitLoopbacks");
        frame.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put((javax.swing.KeyStroke) loopbacks.getValue(javax.swing.Action.ACCELERATOR_KEY), "DiagCircuitLoopbacks");
        frame.getRootPane().getActionMap().put("DiagCircuitLoopbacks", loopbacks);
        if (indicator != null)
            frame.addFooter(indicator);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void begin() {
        menus.clear();
        menuBar.removeAll();
        current = null;
    }

    public void endMenus() {
        current = null;
    }

    public void finish() {
        menuBar.revalidate();
    }

    /** Items of a group go after a separator in a menu that has items already. */
    public void beginGroup() {
        groupOpen = true;
    }

    public void endGroup() {
        groupOpen = false;
    }

    /** Makes the menu with this text current, adding it when there is none yet. */
    public void addMenu(String text, char mnemonic) {
        for (int i = 0; i < menus.size(); i++)
            if (((JMenu) menus.get(i)).getText().equals(text)) {
                current = (JMenu) menus.get(i);
                if (groupOpen && current.getItemCount() > 0)
                    current.addSeparator();
                return;
            }
        current = new JMenu(text);
        current.setMnemonic(mnemonic);
        menus.add(current);
        menuBar.add(current);
    }

    public void addNamedMenu(String text, char mnemonic, String name) {
        addMenu(text, mnemonic);
        current.setName(name);
    }

    public void addItem(String actionId) {
        JMenuItem item = new JMenuItem(ActionManager.getInstance().getAction(actionId));
        item.setEnabled(enabled && item.isEnabled());
        current.add(item);
    }

    public void addNamedItem(String actionId, String name) {
        addItem(actionId);
        current.getItem(current.getItemCount() - 1).setName(name);
    }

    /** Adds an item to the File menu that hands value to the handler when chosen. */
    public void addItem(String text, Object action, final ValueReceiver handler, final Object value) {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                handler.onValue(value);
            }
        });
        fileMenu().insert(item, fileTop++);
    }

    private JMenu fileMenu() {
        if (fileMenu == null) {
            fileMenu = new JMenu("File");
            fileMenu.setMnemonic('F');
            menuBar.add(fileMenu, 0);
        }
        return fileMenu;
    }

    public void addSeparator() {
        current.addSeparator();
    }

    /** Enables every item, those added while the sink was disabled included. */
    public void reveal() {
        for (int i = 0; i < menus.size(); i++) {
            JMenu menu = (JMenu) menus.get(i);
            for (int j = 0; j < menu.getItemCount(); j++)
                if (menu.getItem(j) != null)
                    menu.getItem(j).setEnabled(true);
        }
    }

    /** An event's entry is a File menu item that hands the data to the target when chosen. */
    public void dispatch(String eventType, EventOrigin source, ValueReceiver target, Object data) {
        addItem(eventType, source, target, data);
    }

    /** Enables or disables the File menu item of the event. */
    public void setEnabled(String eventType, boolean enabled) {
        if (fileMenu == null)
            return;
        for (int i = 0; i < fileMenu.getItemCount(); i++)
            if (fileMenu.getItem(i) != null && eventType.equals(fileMenu.getItem(i).getText()))
                fileMenu.getItem(i).setEnabled(enabled);
    }
}
