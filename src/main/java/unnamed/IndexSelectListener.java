/*
 * Action listener that, on each action, tells the configuration state machine to select the index
 * fixed when the listener was built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IndexSelectListener implements ActionListener
{

    public final void actionPerformed(ActionEvent actionevent)
    {
        owner.selectIndex(index);
    }

    IndexSelectListener(ConfigurationStateMachine configurationstatemachine, int i)
    {
        owner = configurationstatemachine;
        index = i;
    }

    private int index;
    private ConfigurationStateMachine owner;
}
