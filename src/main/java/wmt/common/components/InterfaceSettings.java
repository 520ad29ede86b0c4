package wmt.common.components;

import java.awt.Component;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import wmt.common.framework.ValidatableModel;

/**
 * The terminal's network interfaces as a table (address, mask, OSPF, RIP per interface), with the
 * panel of the routing choices that go with them.
 */
public interface InterfaceSettings extends ValidatableModel {
    TableModel getTableModel();

    ListSelectionModel getSelectionModel();

    Component getPanel();
}
