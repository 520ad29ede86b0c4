/*
 * Action listener that passes each action's command to the shared ActionManager, with the
 * component given at construction as data and itself as the source.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.framework.ConfigurableComponent;

final class ContextCommandListener implements ActionListener {
    private ConfigurableComponent context;

    ContextCommandListener(Object panel, ConfigurableComponent context) {
        this.context = context;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        ActionManager.getInstance().fireActionWithData(actionEvent.getActionCommand(), this.context, this);
    }
}
