package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

/**
 * Tabs whose pages are screens: each tab has a name and the screen it stands for, and choosing a
 * tab shows that screen in the workspace (so the title, history and help follow the tab).
 */
public final class CircuitTabs extends JTabbedPane
{
    private final List screens = new ArrayList();
    private Settings2 resources;

    public CircuitTabs()
    {
        addChangeListener(new ChangeHandler(this));
    }

    public void setResources(Settings2 resources)
    {
        this.resources = resources;
    }

    public void addTab(String name, String title, Component page, String screen)
    {
        page.setName(name);
        screens.add(screen);
        addTab(title, page);
    }

    public void addTab(String name, CircuitType2 type, Component page, String screen)
    {
        addTab(name, type.getTitle(), page, screen);
    }

    public void addTabListener(ChangeListener listener)
    {
        addChangeListener(listener);
    }

    /** The screen of the chosen tab, or null. */
    public String getSelectedScreen()
    {
        int index = getSelectedIndex();
        return index < 0 ? null : (String)screens.get(index);
    }

    /** The chosen tab changed: the workspace shows its screen (not while the tabs are being built). */
    static void showSelectedScreen(CircuitTabs tabs)
    {
        if (tabs.resources != null)
            tabs.showIn(tabs.resources);
    }

    void showIn(Settings2 workspace)
    {
        String screen = getSelectedScreen();
        if (isShowing() && screen != null)
            workspace.show(new ComponentKey(screen));
    }
}
