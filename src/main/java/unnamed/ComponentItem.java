package unnamed;

import java.awt.Component;

import wmt.common.framework.TrackerEventListener;

/** A screen the program shows: its name, component, query, help and activity. */
public interface ComponentItem
{
    String getName();

    /** The key the screen is cached under: its name. */
    default String getKey() {
        return getName();
    }

    Component getComponent();

    /** Asks the screen to go to a component. */
    void setQuery(TrackerEventListener query);

    void refresh();

    void showHelp(HelpContextListener contextListener, ComponentKey lastQuery);

    void showHelpFor(HelpContextListener contextListener);

    void setActive(boolean active);

    void reset();
}
