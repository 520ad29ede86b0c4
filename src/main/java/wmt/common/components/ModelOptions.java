/*
 * Contract for a model that can be observed and validated, and also serves as a slot source. It
 * carries display flags for enabled, visible, read-only and highlighted, and a protection setting
 * that can be read and written. It also lists channels for an integer selection mode and exposes a
 * port table together with its selection model.
 */
package wmt.common.components;

import unnamed.ProtectionMode;
import unnamed.EthernetPortDuplexSpeed;

import wmt.common.framework.ValidatableModel;

public interface ModelOptions extends Subject, unnamed.SlotSource,
                                      ValidatableModel
{
    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean enable);

    public abstract boolean isVisible();

    public abstract void setVisible(boolean visible);

    public abstract boolean isReadOnly();

    public abstract boolean isHighlighted();

    public abstract void setHighlighted(boolean highlight);

    public abstract EthernetPortDuplexSpeed[] getChannels(int selectionMode);

    public abstract ProtectionMode getSettings();

    public abstract void setSettings(ProtectionMode mode);

    public abstract void setReadOnly(boolean readOnly);

    /** The port rows (SlotSource gives each column's editor marker) and their selection. */
    javax.swing.table.TableModel getTableModel();

    javax.swing.ListSelectionModel getSelectionModel();
}
