package unnamed;

import wmt.common.framework.Attribute;

/**
 * The statuses of a module: overall and per protection path.
 */
public interface ModuleStatus
{
    StatusType statusFor(Attribute attribute);
}
