/*
 * Declares an editor for component entries within a context. It lists, adds and removes entries,
 * and exposes a detail component and a summary component. It also handles refresh, reset, commit
 * and close, together with an editable flag and a threshold condition as its state.
 */
package unnamed;

import javax.swing.JComponent;

public abstract interface EntryEditor 
{

    public abstract wmt.common.framework.ComponentEntry[] listEntries(wmt.common.framework.ComponentContext context);

    public abstract void refresh();

    public abstract void addEntry(wmt.common.framework.ComponentContext context, wmt.common.framework.ComponentEntry entry);

    public abstract void removeEntry(wmt.common.framework.ComponentContext context, wmt.common.framework.ComponentEntry entry);

    public abstract void reset();

    public abstract void commit();

    public abstract JComponent getDetailComponent();

    public abstract JComponent getSummaryComponent();

    public abstract void close();

    public abstract void setEditable(boolean editable);

    public abstract boolean isEditable();

    public abstract void setState(wmt.common.framework.ThresholdCondition condition);

    public abstract wmt.common.framework.ThresholdCondition getState();
}
