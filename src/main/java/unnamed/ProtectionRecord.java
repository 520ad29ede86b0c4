package unnamed;

import wmt.common.framework.ProtectionType;

/**
 * The service that records a unit's protection type (IduPartnerModel's; ComponentFactory4 hands the
 * TRANSACTIONS model in its place).
 */
public interface ProtectionRecord extends wmt.common.framework.ServiceHost
{
    ProtectionType getType();

    void setType(ProtectionType type);
}
