/*
 * Service interface exposing three ProtectionMode2 states (primary, secondary, tertiary) and an
 * availability flag.
 */
package wmt.common.sensormodels;

import unnamed.ProtectionMode2;

import wmt.common.framework.ServiceInterface;

public interface StateSource extends ServiceInterface
{

    public abstract ProtectionMode2 getPrimaryState();

    public abstract ProtectionMode2 getSecondaryState();

    public abstract ProtectionMode2 getTertiaryState();

    public abstract boolean isAvailable();
}
