package wmt.common.framework;

import unnamed.PeerPolarity;

/**
 * The polarity a radio path's peer uses.
 */
public interface PolaritySettings extends ServiceInterface {

    /** Whether the path's peer polarity can be read and set. */
    boolean isSupported();

    PeerPolarity getPolarity();

    void setPolarity(PeerPolarity polarity);
}
