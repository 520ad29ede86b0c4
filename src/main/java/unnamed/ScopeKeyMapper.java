package unnamed;

import java.util.Arrays;
import java.util.Collection;

/**
 * The connectables a terminal's protection model knows, each mapped to itself (a map whose key
 * set is the connectables).
 */
final class ScopeKeyMapper implements ItemFinder
{
    public Collection findAll(ProtectionRingModel model)
    {
        return Arrays.asList(new Accessor[] {model.getContext()});
    }

    public Object find(Object item, ProtectionRingModel model)
    {
        return item;
    }
}
