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

    /** The screen is shown for the request; it keeps the help viewer in step with what it shows. */
    void showHelp(HelpViewer contextListener, ComponentKey lastQuery);

    /** The user asks for help on this screen. */
    void showHelpFor(HelpViewer contextListener);

    /** ModelUpdateTask's name for showHelp. */
    default void update(HelpViewer viewer, ComponentKey request) {
        showHelp(viewer, request);
    }

    void setActive(boolean active);

    void reset();
}
