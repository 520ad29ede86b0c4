package unnamed;

import wmt.common.framework.ComponentRecord;
import wmt.common.framework.SdhMode;
import wmt.common.framework.UpdateListener;

/**
 * The value role of a managed component: what the protection rules read of it (so item
 * collections such as the protection screen's can hold it), its wayside connection, and the
 * listener its owner has it report model changes to.
 */
public interface ValueComponent extends ComponentRecord {

    SdhMode getWaysideConnectionType();

    void setOwnedModelChangeListener(UpdateListener listener);
}
