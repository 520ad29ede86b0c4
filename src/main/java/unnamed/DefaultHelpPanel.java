package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ValidatableModel;

/**
 * The empty view a HistoryPanelController shows when nothing else applies to the selection.
 */
final class DefaultHelpPanel extends AbstractPanel {

    protected ModelIdentifier[] createItems() {
        return new ModelIdentifier[0];
    }

    public void onEventB(Context models) {
    }

    public void handleChange(ValidatableModel source, AttributedEvent event) {
    }
}
