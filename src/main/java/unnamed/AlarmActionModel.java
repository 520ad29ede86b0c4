package unnamed;

import javax.swing.JComponent;

/** The alarm action destinations an AlarmActionPanel edits: a list of groups, one selected. */
public interface AlarmActionModel
{
    boolean isModelValid();

    /** One detail component per destination, in order. */
    JComponent[] getDestinations();

    int getDestinationCount();

    int getSelectedIndex();

    void setSelectedIndex(int index);

    /** The view of the alarms a destination can be told of. */
    JComponent getAlarmView();

    /** The selected destination's editor. */
    JComponent getCurrentEditor();

    /** The severity settings of the selected destination. */
    JComponent getSeverityComponent();

    boolean canAdd();

    void addDestination();

    void removeSelected();

    void removeAll();

    /** Closes the selected destination's editor. */
    void reset();

    boolean isSeverityTrigger();

    void setSeverityTrigger(boolean severity);
}
