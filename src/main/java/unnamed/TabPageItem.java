package unnamed;

import java.awt.Component;

import portal.help.HelpTopic;

/**
 * A screen that is one tab of a shared CircuitTabs: shown, it brings its own tab (the page named
 * as the screen) to the front.
 */
public final class TabPageItem extends HelpAwareAction {

    private final CircuitTabs tabs;

    public TabPageItem(String name, CircuitType2 type, Component view, AppContext context,
            ControlTarget target, EventHandler2[] handlers, CircuitTabs tabs, HelpTopic topic) {
        super(name, type, view, context, target, handlers, topic);
        this.tabs = tabs;
    }

    public void showHelp(HelpViewer viewer, ComponentKey request) {
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (getName().equals(tabs.getComponentAt(i).getName()))
                tabs.setSelectedIndex(i);
        super.showHelp(viewer, request);
    }
}
