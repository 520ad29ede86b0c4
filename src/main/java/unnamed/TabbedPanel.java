package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;

/**
 * Tabs whose pages are panels of one screen: the screen's events go to every page's handler, so
 * each page subscribes to the models it shows.
 */
public final class TabbedPanel extends JTabbedPane implements EventHandler2 {
    private final List handlers = new ArrayList();

    public void addTab(String title, Component page, EventHandler2 handler) {
        addTab(title, page);
        handlers.add(handler);
    }

    private EventHandler2[] getHandlers() {
        return (EventHandler2[]) handlers.toArray(new EventHandler2[0]);
    }

    public void onEventA(AdapterRouter router) {
        EventHandler2[] all = getHandlers();
        for (int i = 0; i < all.length; i++)
            all[i].onEventA(router);
    }

    public void onEventB(Context models) {
        EventHandler2[] all = getHandlers();
        for (int i = 0; i < all.length; i++)
            all[i].onEventB(models);
    }

    public void onStart() {
        EventHandler2[] all = getHandlers();
        for (int i = 0; i < all.length; i++)
            all[i].onStart();
    }

    public void onStop() {
        EventHandler2[] all = getHandlers();
        for (int i = 0; i < all.length; i++)
            all[i].onStop();
    }

    public void onReset() {
        EventHandler2[] all = getHandlers();
        for (int i = 0; i < all.length; i++)
            all[i].onReset();
    }
}
