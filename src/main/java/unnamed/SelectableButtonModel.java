package unnamed;

import javax.swing.ButtonModel;

/** A button model that sets its selection itself (ActionToggleButton hands selections to it). */
public interface SelectableButtonModel extends ButtonModel {

    void applySelected(boolean selected);
}
