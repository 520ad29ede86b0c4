package wmt.common.components;

import unnamed.FilterSetting;
import unnamed.VlanTagMode;

/**
 * What a port type of a VLAN port set gives a port: its VLAN tag mode and egress filter.
 */
public interface PortSetting {
    /** A port that no port type names: no change to VLAN ids, the default egress filter. */
    PortSetting DEFAULT = unnamed.PortSetting.DEFAULT;

    VlanTagMode getTagMode();

    FilterSetting getFilter();
}
