/*
 * Gathers identifying details of one component into a property map: terminal, site, IP address,
 * module name and the names of its modules. The constructor fetches one Accessor per property from
 * the Owner and builds the module list once. populate later reads the accessors' current values
 * and stores them under localized keys set up in the static block.
 */
package unnamed;

import java.util.Map;

import wmt.common.framework.ComponentContext;

public final class ConfigurationMapper
{
    /**
     * Map keys, filled once from localized strings in the static block.
     */
    private static String           moduleNameKey;
    private static String           moduleIdKey;
    private static String           siteKey;
    private static String           terminalKey;
    private static String           ipKey; 
    
    private final Accessor terminalProp;
    private final Accessor siteProp;
    private final Accessor ipProp;
    private final Accessor moduleProp;
    private final String            moduleIdentity;
    
    public ConfigurationMapper(final Owner source, final HierarchyNode component) {
        final ComponentContext item = component.getItem();
        this.terminalProp    = source.fetch( ServiceRequest.forItem( ComponentContext.DEFAULT, Attributes2.TERMINAL ) );
        this.siteProp = source.fetch(
                ServiceRequest.forItem(ComponentContext.DEFAULT, Attributes2.SITE));
        this.ipProp = source.fetch(
                ServiceRequest.create(ComponentContext.DEFAULT, Attributes2.IP_ADDRESS, (Object) Boxing.boxInt(1)));
        this.moduleIdentity = describeModules(component);
        // Indexed items request the slot module name and others the indexed module name; both
        // requests carry the item's index.
        if (item.isIndexed()) {
            this.moduleProp = source.fetch(
                    ServiceRequest.create(ComponentContext.DEFAULT, Attributes2.SLOT_MODULE_NAME, (Object) Boxing.boxInt(item.getIndex())));
        }
        else {
            this.moduleProp= source.fetch(
                    ServiceRequest.create(ComponentContext.DEFAULT, Attributes2.INDEXED_MODULE_NAME, (Object) Boxing.boxInt(item.getIndex())));
        }
    }
    
    /**
     * A node without children yields its own name; otherwise only the children's names are used,
     * joined by ", ", e.g. "A, B".
     */
    private static String describeModules(final HierarchyNode node) {
        final StringBuffer sb = new StringBuffer();
        final HierarchyNode[] modules;
        if ((modules = node.getChildren()).length == 0) {
            sb.append(node.getItem().getName());
        }
        for (int i = 0; i < modules.length; ++i) {
            final HierarchyNode child = modules[i];
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(child.getItem().getName());
        }
        return sb.toString();
    }
    
    /**
     * Writes five entries; the IP entry is the remote service's address, or an empty string when
     * that accessor holds no value.
     */
    public final void populate(final Map properties) {
        final RemoteService remote = (RemoteService)this.ipProp.getValue();
        properties.put(ConfigurationMapper.terminalKey, this.terminalProp.getValue());
        properties.put(ConfigurationMapper.siteKey, this.siteProp.getValue());
        properties.put(ConfigurationMapper.ipKey, (remote != null) ? remote.getAddress() : "");
        properties.put(ConfigurationMapper.moduleIdKey, this.moduleIdentity);
        properties.put(ConfigurationMapper.moduleNameKey, this.moduleProp.getValue());
    }
    
    static {
        // Card keys join two localized parts with a slash.
        ConfigurationMapper.moduleNameKey = String.valueOf(Localizer.getString("COMMON_CARD")) + "/" + Localizer.getString("ID_MODULE_NAME");
        ConfigurationMapper.moduleIdKey = String.valueOf(Localizer.getString("COMMON_CARD")) + "/" + Localizer.getString("ID_MODULE_ID");
        ConfigurationMapper.siteKey = Localizer.getString("COMMON_SITE");
        ConfigurationMapper.terminalKey = Localizer.getString("COMMON_TERMINAL");
        ConfigurationMapper.ipKey = Localizer.getString("COMMON_IP");
    }
}
