package unnamed;

/**
 * The VLAN tag mode and egress filter that a port type gives a port.
 */
public final class PortSetting implements wmt.common.components.PortSetting {
    public static final PortSetting DEFAULT = new PortSetting(VlanTagMode.TRANSPARENT, FilterSetting.DEFAULT);

    private final VlanTagMode tagMode;
    private final FilterSetting filter;

    public PortSetting(VlanTagMode tagMode, FilterSetting filter) {
        this.tagMode = tagMode;
        this.filter = filter;
    }

    public VlanTagMode getTagMode() {
        return tagMode;
    }

    public FilterSetting getFilter() {
        return filter;
    }
}
