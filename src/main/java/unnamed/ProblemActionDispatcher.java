/*
 * Turns an action event into a named action fired through ActionManager: the event ID serves as a
 * row index into the row source, whose name column picks the action and whose problem column
 * supplies the data.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delegating listener for forwarding events to the shared ActionManager.
 */
final class ProblemActionDispatcher implements ActionListener {

    private final RowSource handler;

    /**
     * The panel argument is not kept.
     */
    ProblemActionDispatcher(ComponentPanel2 panel, RowSource source) {
        this.handler = source;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        if (!handler.hasOutput()) {
            return;
        }
        final int row = e.getID();
        final Object source = handler.getValue(row, RowModel.trueValue);
        final String name = (String) source;

        // An empty name means the row carries no action, so nothing fires.
        if (name.equals("")) {
            return;
        } else {
            ActionManager.getInstance().fireActionWithData(name, handler.getValue(row, SoftwareProblemSource.KEY), this);
        }
    }
}
