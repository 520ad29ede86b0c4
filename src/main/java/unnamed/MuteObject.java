package unnamed;

/**
 * A link's transmit mute: whether the transmitter is muted, as a value a check box can be bound to.
 */
public interface MuteObject extends BooleanListener {
    boolean isMuted();
}
