package unnamed;

/**
 * Names one value that the client keeps for each terminal item (see PortStatusProbe): each key
 * is a separate instance, told apart by identity.
 */
public final class StatusKey
{
}
