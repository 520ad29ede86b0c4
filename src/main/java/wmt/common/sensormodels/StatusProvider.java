package wmt.common.sensormodels;

import unnamed.BridgeIdentifier;

import wmt.common.framework.ServiceInterface;

/**
 * A service exposing a single BridgeIdentifier status.
 */
public interface StatusProvider extends ServiceInterface
{

    public abstract BridgeIdentifier getStatus();
}
