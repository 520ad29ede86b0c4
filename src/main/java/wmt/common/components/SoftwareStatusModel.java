package wmt.common.components;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import wmt.common.framework.ValidatableModel;

/**
 * The software loaded in each of the terminal's modules (the SOFTWARE_STATUS model): the table
 * SoftwareStatusPanel shows, how the last load went, and the downgrade to the previous software.
 */
public interface SoftwareStatusModel extends ValidatableModel {
    TableModel getTableModel();

    ListSelectionModel getRowSelectionModel();

    /** The last load completed. */
    boolean isLoaded();

    boolean hasLoadProblems();

    String[] getLoadProblems();

    boolean isDowngradeAllowed();

    void downgrade();
}
