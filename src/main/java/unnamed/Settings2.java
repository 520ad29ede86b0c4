package unnamed;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.prefs.BackingStoreException;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import portal.help.HelpTopic;
import wmt.common.app.ResourceType;
import wmt.common.framework.ComponentChangeEvent;

/**
 * The main window's workspace. It listens to ActionManager's actions: it shows the screen an
 * action names (built once by the ModelCache) in the main frame, keeps the back/forward history,
 * refreshes, reloads, stops, shows help and exits, and tells ActionManager which of the
 * navigation actions apply.
 */
public final class Settings2 implements ActionListener, WindowHandler, AttachListener, RangeListener
{
    /** The help viewer the shown screen keeps in step; ModelUpdateTask reads it when it runs. */
    HelpViewer data = new HelpViewer();
    private final MainFrame frame;
    private ControlTarget target;
    private ModelCache cache;
    private ComponentItem current;
    private ComponentKey currentKey;
    private final LinkedList back = new LinkedList();
    private final LinkedList forward = new LinkedList();
    /** Shows what a screen's subscription reports as failed, or its warnings. */
    private ErrorDialog errors;
    /** The screens subscribed to their models: opened again, they are only started again. */
    private final java.util.Set subscribed = new java.util.HashSet();
    /** The key with its module a module screen was shown with last. */
    private final java.util.Map modules = new java.util.HashMap();
    /** The screens whose subscription has handed them their models: Refresh resets these (a screen's reset before found no model). */
    private final java.util.Set ready = new java.util.HashSet();

    public Settings2(MainFrame frame)
    {
        this.frame = frame;
        frame.addWindowListener(new MainWindowCloseListener(this));
    }

    /** The login's settings: the actions are looked at again whenever they change. */
    public void setSource(ChangeNotifier settings)
    {
        settings.addListener(new SettingsRefresher(this));
    }

    public void setTarget(ControlTarget target)
    {
        this.target = target;
    }

    public void setCache(ModelCache cache)
    {
        this.cache = cache;
    }

    /**
     * Shows the first screen once the main window is up: the security screen when the login
     * offers only the security entries (the vendor's login), else the terminal summary. The
     * alarm indicator bar goes at the foot of the window, where it stays whichever screen shows.
     */
    public void setFlag(boolean authenticated)
    {
        ComponentItem bar = cache.getOrCreate(new ComponentKey("SpecEnvironmentBar"));
        if (bar instanceof HelpableComponent)
        {
            frame.getContentPane().add(bar.getComponent(), java.awt.BorderLayout.SOUTH);
            frame.validate();
            start(bar);
        }
        show(new ComponentKey(authenticated ? "ConfEditSecurity" : "DiagTerminalSummary"));
    }

    public void actionPerformed(ActionEvent event)
    {
        if (event instanceof ShowScreenEvent)
        {
            ComponentKey key = ((ShowScreenEvent)event).getKey();
            // A module screen not on show picks its first module when its modules come (as on Refresh): the module is
            // kept for when the screen is shown, and the screen on show stays.
            if (event.getSource() instanceof PluginConfigView && currentKey != null && !key.getName().equals(currentKey.getName()))
                modules.put(cache.getOrCreate(key), key);
            else
                show(key);
            return;
        }
        switch (event.getActionCommand())
        {
            case "FileBackPage":
                if (!back.isEmpty())
                    go(back, forward);
                break;
            case "FileForwardPage":
                if (!forward.isEmpty())
                    go(forward, back);
                break;
            case "FileRefreshAll":
                // The terminal is read again: the models of the main window and its screens.
                if (target instanceof DeviceAgent)
                    ((DeviceAgent)target).renewClientModels();
                for (Iterator it = cache.getExpandedItems().iterator(); it.hasNext();)
                    refreshScreen((ComponentItem)it.next());
                if (current != null)
                    refreshScreen(current);
                break;
            case "ReloadScreen":
                if (current != null)
                {
                    current.reset();
                    subscribed.remove(current);
                    open(currentKey);
                }
                break;
            case "FileCommitAll":
                ((DeviceAgent)target).getState().applyAll();
                break;
            case "ConfStop":
                if (target != null)
                    target.cancel();
                break;
            case "HelpContextSensitive":
                if (current != null)
                    current.showHelpFor(data);
                break;
            case "HelpContents":
                data.show(HelpTopic.DEFAULT);
                data.focus(frame);
                break;
            case "FileExit":
                close();
                break;
            default:
                // Any other command names a screen (fireAction with a screen's id).
                show(new ComponentKey(event.getActionCommand()));
        }
    }

    /** Shows the screen the key names; the one shown before goes on the back list (not the same screen with its module). */
    public void show(ComponentKey key)
    {
        ComponentKey before = currentKey;
        if (open(key) && before != null && !before.getName().equals(key.getName()))
        {
            back.addFirst(before);
            forward.clear();
            refresh();
        }
    }

    private void go(LinkedList from, LinkedList to)
    {
        ComponentKey before = currentKey;
        if (open((ComponentKey)from.removeFirst()))
            to.addFirst(before);
        refresh();
    }

    private boolean open(ComponentKey key)
    {
        ComponentItem item = cache == null ? null : cache.getOrCreate(key);
        if (item == null)
            return false;
        if (item instanceof WindowAttachAction)
        {
            // A screen that is its own window opens over the shown screen, which stays current.
            WindowAttachAction window = (WindowAttachAction)item;
            if (!window.isAttached())
                window.bindListener(this);
            window.attachTo(this, key);
            return false;
        }
        if (current != null && current != item)
            current.setActive(false);
        Action action = ActionManager.getInstance().getAction(key.getName());
        // A screen with no menu action of its own (a Networking tab) is titled as its kind, as its tab is.
        String title = action != null ? String.valueOf(action.getValue(Action.NAME))
            : item instanceof BaseScreen && ((BaseScreen)item).getType() != null ? ((BaseScreen)item).getType().getTitle() : key.getName();
        frame.showView(item.getComponent(), new String[] {title}, new ToolItem[0]);
        current = item;
        currentKey = key;
        // A module chosen on a module screen is a new query: the screen shows that module's view.
        if (key.getComponent() != null)
        {
            subscribed.remove(item);
            modules.put(item, key);
        }
        start(item);
        // Shown again by its name, the screen is told the module it shows (told none, its next model change,
        // such as an edit, chose that module again and read the screen again, dropping the edit).
        SwingUtilities.invokeLater(new ModelUpdateTask(this, item, key.getComponent() == null ? (ComponentKey) modules.getOrDefault(item, key) : key));
        return true;
    }

    /** Shows a screen's window over the main window once the current event is done. */
    public void attach(Window window)
    {
        window.setLocationRelativeTo(frame);
        SwingUtilities.invokeLater(() -> window.setVisible(true));
    }

    public void detach(Window window)
    {
        window.setVisible(false);
    }

    /** A window screen is active while its window shows. */
    public void attached(ComponentItem screen)
    {
        start(screen);
        SwingUtilities.invokeLater(new ModelUpdateTask(this, screen, new ComponentKey(screen.getName())));
    }

    /** Refresh: a screen with its models builds again on them, one whose subscription failed subscribes again, one still subscribing is left to it. */
    private void refreshScreen(ComponentItem screen)
    {
        if (ready.contains(screen))
            screen.refresh();
        else if (!subscribed.contains(screen))
            start(screen);
    }

    /** The first time (or after its subscription failed), the screen subscribes to its models (it starts once they are ready); then it starts again. */
    private void start(ComponentItem screen)
    {
        if (!subscribed.add(screen))
        {
            screen.setActive(true);
            return;
        }
        if (errors == null)
            errors = new ErrorDialog(frame, "Error");
        ready.remove(screen);
        SubscriptionManager subscription = new SubscriptionManager(new RangeListener() {
            /** The subscription has ended (2) once the screen has its models; failed (-1), Refresh or showing the screen again subscribes it again. */
            public void onRangeChanged(int state, int percent)
            {
                if (state == 2)
                    ready.add(screen);
                else if (state == -1)
                    subscribed.remove(screen);
                Settings2.this.onRangeChanged(state, percent);
            }

            public void onChanged()
            {
                Settings2.this.onChanged();
            }

            public void endRange()
            {
            }
        }, errors);
        subscription.addJob(screen);
        subscription.start();
    }

    public void detached(ComponentItem screen)
    {
        screen.setActive(false);
    }

    /** A screen's subscription started (0), goes on (1) or ended (2, or -1 failed): the wait cursor and Stop follow it. */
    public void onRangeChanged(int state, int percent)
    {
        frame.setCursor(Cursor.getPredefinedCursor(state == 0 || state == 1 ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
        refresh();
    }

    public void onChanged()
    {
        refresh();
    }

    public void endRange()
    {
    }

    /** Tells ActionManager whether back, forward, refresh, stop and commit (Send, Restore) apply now. */
    void refresh()
    {
        ActionManager actions = ActionManager.getInstance();
        actions.valueChanged(new GuiStateEvent(this, NavigationState.back, !back.isEmpty(), false));
        actions.valueChanged(new GuiStateEvent(this, NavigationState.forward, !forward.isEmpty(), false));
        actions.valueChanged(new GuiStateEvent(this, NavigationState.refresh, current != null, false));
        actions.valueChanged(new GuiStateEvent(this, NavigationState.stop, target != null && target.isActive(), false));
        actions.valueChanged(new GuiStateEvent(this, NavigationState.commit, enabled(), false));
    }

    /** Whether commands that change the terminal can be offered now: while it is connected. */
    static boolean enabled()
    {
        return wmt.common.framework.ConnectionManager.getInstance().isConnected();
    }

    static void notifyChange(Settings2 workspace, ComponentChangeEvent event)
    {
        workspace.refresh();
    }

    /** Writes the user's preferences to their store. */
    void save()
    {
        try
        {
            ResourceType.getRootPreferences().flush();
        }
        catch (BackingStoreException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Closing the main window (or Exit) saves the preferences and ends the program, once confirmed
     * (CloseGuard asks while a guard is registered, unless the preferences ignore close confirmations).
     */
    void close()
    {
        if (!CloseGuard.confirmClose(frame))
            return;
        save();
        frame.dispose();
        System.exit(0);
    }
}
