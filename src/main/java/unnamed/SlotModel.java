package unnamed;

/**
 * A link's transmitter (the TX_POWER model of a link) as the link screen binds it: its Tx power
 * and factory Tx mute (TxMuteSettings), the mute also as a value a check box can be bound to.
 */
public interface SlotModel extends TxMuteSettings
{
    MuteObject getMuteObject();
}
