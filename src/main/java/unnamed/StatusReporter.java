/*
 * A ViewBase with no extra members, usable as a distinct type.
 */
package unnamed;

import wmt.common.framework.ViewBase;

public interface StatusReporter
    extends ViewBase
{
}
