/*
 * Produces label text for a component type, either by itself or with a LabelContext.
 */
package unnamed;

import wmt.common.framework.ComponentType;
import wmt.common.framework.LabelContext;

public interface LabelFormatter
{

    String formatWithContext(ComponentType groupType, LabelContext context);

    String formatValue(ComponentType groupType);
}
