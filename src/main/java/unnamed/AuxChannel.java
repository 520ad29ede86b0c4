package unnamed;

import wmt.common.framework.SdhMode;

/** The auxiliary channel: an aux connection counts its ports in the AUX unit (ConnectionSize.createAux). */
final class AuxChannel
{
    static final SdhMode DEFAULT = SdhMode.AUX;

    private AuxChannel()
    {
    }
}
