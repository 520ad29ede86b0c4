package unnamed;

import javax.swing.JPanel;

/**
 * A panel of buttons whose actions, and the events of the models it shows, end in one handler
 * that is given the source of the action or event.
 */
public abstract class SourceEventPanel extends JPanel {

    abstract void onSourceEvent(Object source);
}
