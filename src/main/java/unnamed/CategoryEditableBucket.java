package unnamed;

import wmt.common.framework.ServiceInterface;

/**
 * The CATEGORY_BUCKET model: the Ethernet mode of the unit, whose components are the VLAN port
 * sets of its ports.
 */
public interface CategoryEditableBucket extends ServiceInterface
{
    EthernetType getMode();
}
