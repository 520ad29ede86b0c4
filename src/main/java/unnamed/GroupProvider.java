package unnamed;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ServiceInterface;

/**
 * Groups the terminal's components as they are configured: protected pairs become single nodes.
 */
public interface GroupProvider extends ServiceInterface {

    ItemGroup build(ConfigurableComponent[] components);

    /** Another name a caller uses for build. */
    default ItemGroup loadComponents(ConfigurableComponent[] components) {
        return build(components);
    }
}
