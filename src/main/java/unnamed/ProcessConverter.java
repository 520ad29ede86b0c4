/*
 * Maps a ComponentType to a BooleanExpression value telling whether ProtectionRules supports that
 * type.
 */
package unnamed;

import wmt.common.framework.ComponentType;
import wmt.common.framework.ProtectionRules;

final class ProcessConverter implements ObjectMapper
{
    public final Object create(final Object o) {
        return BooleanExpression.toBoolean(ProtectionRules.isSupportedType((ComponentType)o));
    }
}
