/*
 * Adapts a base screen into a help-only component. Its lifecycle methods do nothing, and its two
 * help methods pass the screen's help id to a viewer.
 */
package unnamed;

import java.awt.Component;

public final class HelpComponentAdapter extends BaseScreen
{

    public HelpComponentAdapter(String caption, CircuitType2 marker, Component map, portal.help.HelpTopic components)
    {
        super(caption, marker, map, components);
    }

    public final void setQuery(wmt.common.framework.TrackerEventListener event)
    {
    }

    public final void refresh()
    {
    }

    public final void setActive(boolean isShown)
    {
    }

    public final void reset()
    {
    }

    public final void showHelp(HelpViewer driver, ComponentKey notices)
    {
        // With assertions enabled, a null driver fails here. With them disabled, it fails on the
        // next line with NullPointerException.
        if(!(assertionsDisabled || driver != null))
            throw new AssertionError();
        // The notices argument is ignored, and an empty notice array is passed every time.
        driver.showWithNotices(getHelpId(), getHelpTarget(), new HelpNotice[0]);
    }

    public final void showHelpFor(HelpViewer driver)
    {
        if(!(assertionsDisabled || driver != null))
            throw new AssertionError();
        driver.show(getHelpId());
    }

    private static boolean assertionsDisabled = !(unnamed.HelpComponentAdapter.class.desiredAssertionStatus());

}
