/*
 * lastSelected caches the item behind the selection and is refreshed in fireValueChanged, which
 * DefaultListSelectionModel calls on each selection change. getSelected therefore reports the item
 * as of the last event rather than reading the list. Subclasses supply itemAt and indexOf, and
 * outside callers change the selection through select and reselect.
 */
package wmt.common.components;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;

import unnamed.ListProvider;

/**
 * Single-selection model that remembers the selected item and tolerates
 * the underlying list shrinking under an existing selection.
 * Subclasses map between list indices and items.
 */
abstract class ItemListSelectionModel extends DefaultListSelectionModel
{
    private wmt.common.sensormodels.SensorUnit lastSelected = null;

    public ItemListSelectionModel(ListProvider aListProvider) {
        super();
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    abstract protected wmt.common.sensormodels.SensorUnit itemAt(int aIndex);
    abstract protected int indexOf(wmt.common.sensormodels.SensorUnit aSensorUnit);

    /**
     * Callers of the public method cannot clear the selection; internal paths use
     * super.clearSelection instead.
     */
    public void clearSelection() {
        // Ignored; the selection is only cleared internally.
    }

    public final wmt.common.sensormodels.SensorUnit getSelected() {
        return lastSelected;
    }

    public final void select(wmt.common.sensormodels.SensorUnit aSensorUnit, boolean aForceFlag) {
        applySelection(aSensorUnit, aForceFlag);
    }

    public final void reselect() {
        applySelection(lastSelected, false);
    }

    /**
     * Items are compared by identity. A different item is selected by its index, or the selection
     * is cleared when indexOf returns -1. The same item refires the change event when forced and
     * otherwise only resyncs lastSelected. A null item clears the selection.
     */
    private void applySelection(wmt.common.sensormodels.SensorUnit aSensorUnit, boolean aForceFlag) {
        if (aSensorUnit != null) {
            wmt.common.sensormodels.SensorUnit oldSelection = null;
            if (!isSelectionEmpty()) {
                try {
                    // The list may have shrunk below the selected index; the old selection is then
                    // treated as none.
                    oldSelection = itemAt(getMinSelectionIndex());
                } catch (IndexOutOfBoundsException e) {
                }
            }

            if (oldSelection != aSensorUnit) {
                final int index = indexOf(aSensorUnit);
                if (index != -1) {
                    setSelectionInterval(index, index);
                } else {
                    super.clearSelection();
                }
            } else {
                if (aForceFlag) {
                    fireValueChanged(getMinSelectionIndex(),
                                     getMinSelectionIndex(),
                                     getValueIsAdjusting());
                } else if (lastSelected != oldSelection) {
                    lastSelected = oldSelection;
                }
            }
        } else {
            super.clearSelection();
        }
    }

    protected void fireValueChanged(int firstIndex, int lastIndex, boolean isAdjusting) {
        if (!isSelectionEmpty()) {
           wmt.common.sensormodels.SensorUnit item = null;
           try {
               // If the selected index is no longer in the list, the selection is cleared and
               // lastSelected ends as null.
               item = itemAt(getMinSelectionIndex());
           } catch (IndexOutOfBoundsException e) {
               super.clearSelection();
           }
            lastSelected = item;
        } else {
            lastSelected = null;
        }
        super.fireValueChanged(firstIndex, lastIndex, isAdjusting);
    }
}
