package unnamed;

import wmt.common.framework.ValidatableModel;

/** A link's transmitter (the TX_POWER model of a link): its Tx power setting and its factory Tx mute. */
public interface SlotModel extends ValidatableModel
{
    DecimalModel getTxPower();

    MuteObject getMuteObject();
}
