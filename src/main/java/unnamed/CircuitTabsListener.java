package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** The circuits panel's chosen tab changed: the workspace shows that tab's screen. */
final class CircuitTabsListener implements ChangeListener
{
    private final Settings2 settings;

    CircuitTabsListener(CircuitsConfigPanel panel, Settings2 settings)
    {
        this.settings = settings;
    }

    public void stateChanged(ChangeEvent event)
    {
        ((CircuitTabs)event.getSource()).showIn(settings);
    }
}
