package wmt.common.components;

import unnamed.FilterSetting;
import unnamed.VlanTagMode;

/**
 * The kind of value a port entry of a VLAN port set takes, and the port setting it gives: a port
 * with a single VLAN id tags its untagged frames with it, a port carrying a VLAN range passes
 * frames unchanged.
 */
public enum ValueKind implements PortSetting {
    SINGLE_VALUE(VlanTagMode.TAG_UNTAGGED), VLAN_RANGE(VlanTagMode.TRANSPARENT);

    private final VlanTagMode tagMode;

    ValueKind(VlanTagMode tagMode) {
        this.tagMode = tagMode;
    }

    public VlanTagMode getTagMode() {
        return tagMode;
    }

    public FilterSetting getFilter() {
        return FilterSetting.DEFAULT;
    }
}
