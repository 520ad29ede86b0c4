/*
 * Builds, on each evaluation, a new list of display ports, one per bound connectable in the
 * bindings' order, using the display map; the evaluate args are not read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The display port of each bound connectable, in the bindings' order.
 */
final class PortInfoJoin implements Evaluator
{
    private final Accessor bindings;
    private final Accessor displayMap;

    PortInfoJoin(Accessor bindings, Accessor displayMap)
    {
        this.bindings = bindings;
        this.displayMap = displayMap;
    }

    public Object evaluate(Accessor[] args)
    {
        List ports = new ArrayList();
        Map map = (Map) displayMap.getValue();
        // The casts throw unless bindings holds a List of CircuitConnectable.
        for (Iterator i = ((List) bindings.getValue()).iterator(); i.hasNext();)
            ports.add(ConnectionPort.makeDisplay(map, (CircuitConnectable) i.next()));
        return ports;
    }
}
