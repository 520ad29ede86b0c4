package unnamed;

import java.awt.Component;

import portal.help.HelpTopic;
import wmt.common.framework.ConfigurableComponent;

/**
 * One view of a HistoryPanelController: a screen whose models are asked for the module the
 * controller has selected.
 */
final class RegisteredPanel extends HelpAwareAction {

    private final HistoryPanelController controller;

    /** True keeps the view shown even while the selected module is not usable. */
    private final boolean alwaysShown;

    RegisteredPanel(HistoryPanelController controller, Component view, AppContext context,
            ControlTarget target, EventHandler2[] handlers, boolean alwaysShown, HelpTopic level,
            HelpNotice... notices) {
        super(controller.getName(), null, view, context, target, handlers, level, notices);
        this.controller = controller;
        this.alwaysShown = alwaysShown;
    }

    protected ConfigurableComponent getSubscription() {
        return controller.currentSelection;
    }

    boolean getHandler() {
        return alwaysShown;
    }

    HelpTopic getLevel() {
        return getHelpTopics();
    }

    HelpTopic getHelpContext() {
        return getHelpTopics();
    }
}
