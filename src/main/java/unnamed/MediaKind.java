package unnamed;

import wmt.common.framework.PortDirection;

/**
 * The kinds of traffic a port or connection carries.
 */
public enum MediaKind
{
    tdm, ethernet, wayside, aux, sync;

    public static MediaKind[] all()
    {
        return values();
    }

    /** The circuit type whose connections carry this kind (its PortDirection.getMediaKinds). */
    public PortDirection getKey()
    {
        switch (this)
        {
            case tdm: return PortDirection.TDM;
            case ethernet: return PortDirection.ETHERNET;
            case wayside: return PortDirection.WAYSIDE;
            case aux: return PortDirection.AUXILIARY;
            default: return PortDirection.SYNC;
        }
    }
}
