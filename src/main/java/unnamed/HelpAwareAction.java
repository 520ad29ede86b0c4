/*
 * Extends SubscriptionScreen with a fixed set of help notices given at construction. showHelp
 * passes the notices, the parent component and the help topics to a HelpViewer, while showHelpFor
 * only focuses the viewer on the parent component.
 */
package unnamed;

import java.awt.Component;

import portal.help.HelpTopic;

public class HelpAwareAction extends SubscriptionScreen {

    /**
     * The varargs array as the caller passed it, empty when no notices are given; getHelpItems
     * returns this same array.
     */
    private final HelpNotice[] helpItems;

    public HelpAwareAction(final String dialogTitle, final CircuitType2 saveMode, final Component parentPanel,
            final AppContext handler, final ControlTarget helpFrame, final EventHandler2[] viewManager,
            final HelpTopic cancelHandler, final HelpNotice ... show) {
        super(dialogTitle, saveMode, parentPanel, handler, helpFrame, viewManager, cancelHandler);

        this.helpItems = show;
    }

    public void showHelp(final HelpViewer dialogContent, final ComponentKey componentKey) {
        // Checked only when assertions are enabled.
        assert dialogContent != null;

        dialogContent.display(getParentComponent(), getHelpTopics(), helpItems);
    }

    public final void showHelpFor(final HelpViewer component) {
        assert component != null;

        component.focus(getParentComponent());
    }

    protected final HelpNotice[] getHelpItems() {
        return helpItems;
    }
}
