package wmt.common.components;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.SlotSource;

import wmt.common.framework.ValidatableModel;

/**
 SelectableTableView
 */
public interface SelectableTableView extends SlotSource, ValidatableModel {
    // /////////////////////////////////////////////////////////////////////////////////////////
    // Public Methods
    // /////////////////////////////////////////////////////////////////////////////////////////
    /**
     Provides a reference to the table model for the view.
     */
    public abstract TableModel getTableModel();

    /**
     Provides the selection model.
     */
    public abstract ListSelectionModel getSelectionModel();
}
