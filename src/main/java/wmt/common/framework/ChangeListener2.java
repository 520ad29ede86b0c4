/*
 * Single-method callback that is handed a FlaggedEvent on each change.
 */
package wmt.common.framework;

import wmt.common.framework.ChangeListener2;
import unnamed.FlaggedEvent;

public interface ChangeListener2 {
    public void onChange(final FlaggedEvent event);
}
