/*
 * Receives a new SDH mode through setModel and change notices through onChange.
 */
package unnamed;

import wmt.common.framework.SdhMode;

public interface ModelListener {
    public void setModel(SdhMode mode);
    public void onChange();
}
