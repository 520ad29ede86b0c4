package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * A radio path's transmit power and its factory Tx mute.
 */
public interface TxMuteSettings extends ServiceInterface {

    /** Whether the path has a Tx mute. */
    boolean isSupported();

    BoundedDecimalModel getTxPower();

    boolean isMuted();

    void setMuted(boolean muted);
}
