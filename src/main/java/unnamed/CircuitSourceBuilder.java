package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * The sizes a connectable can source circuits from: the size list of its context that serves it
 * (empty when none does).
 */
final class CircuitSourceBuilder implements ItemFinder
{
    public Collection findAll(ProtectionRingModel model)
    {
        return Arrays.asList(new Accessor[] {model.getSensorValue()});
    }

    public Object find(Object item, ProtectionRingModel model)
    {
        List sizes = new ArrayList();
        TypeSizeMap map = TypeSizeMap.getFor((CircuitConnectable) item, (List) model.getSensorValue().getValue());
        if (map != null)
            sizes.add(map);
        return sizes;
    }
}
