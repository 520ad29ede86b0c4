/*
 * Keyed object that always reports ComponentId.DEFAULT as its error report.
 */
package unnamed;

import wmt.common.framework.ComponentId;
import wmt.common.framework.ErrorReport;
import wmt.common.framework.Keyed;

final class DefaultKey implements Keyed
{
    // === Keyed ================================================
    public final ErrorReport getErrorReport()
    {
        return ComponentId.DEFAULT;
    }
}
