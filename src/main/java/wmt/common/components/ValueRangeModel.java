/*
 * Contract for an observable, selectable table view whose bounds are a minimum and maximum
 * DiagnosticState, each readable and settable, plus a validity flag.
 */
package wmt.common.components;

import unnamed.DiagnosticState;

public interface ValueRangeModel
    extends Subject, SelectableTableView
{
    public abstract boolean isValid();

    public abstract DiagnosticState getMinimum();

    public abstract DiagnosticState getMaximum();

    public abstract void setMinimum(DiagnosticState diagnoticState);

    public abstract void setMaximum(DiagnosticState diagnoticState);
}
