package unnamed;

/**
 * Which path of a protected pair is online, or locked: none, the primary, the secondary or both.
 */
public enum ProtectionState
{
    OFF, PRIMARY, SECONDARY, PRIMARY_AND_SECONDARY;

    public boolean isActive()
    {
        return this != OFF;
    }
}
