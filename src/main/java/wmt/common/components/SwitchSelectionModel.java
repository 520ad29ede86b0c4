/*
 * Table-view contract for choosing a switch layout and its primary and secondary edges, with
 * combo-box models supplying the mode and secondary choices and isAllowed screening candidates.
 */
package wmt.common.components;

import javax.swing.ComboBoxModel;

import unnamed.EdgeType;
import unnamed.ExecutionMode;
import unnamed.Layout;
import unnamed.Style;

public interface SwitchSelectionModel extends SelectableTableView {

    ExecutionMode getState();

    Layout getSelection();

    void setSelection(Layout sel);

    EdgeType getPrimary();

    void setPrimary(EdgeType sel);

    EdgeType getSecondary();

    void setSecondary(EdgeType item);

    Style getMode();

    void setMode(Style mode);

    ComboBoxModel getModeOptions();

    boolean isAllowed(Object obj);

    ComboBoxModel getSecondaryOptions();
}
