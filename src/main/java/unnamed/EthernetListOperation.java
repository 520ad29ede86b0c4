/*
 * Builds a list of ethernet port entries from one of two lists of Long values, chosen by a boolean
 * tag accessor. Each value becomes a TypeSizeMap keyed by the port type for its position. It pairs
 * the ethernet media kind with a connection size made from the port accessor's formatter and that
 * value. The operation has no inverse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EthernetListOperation
    implements Operation
{

    public EthernetListOperation(Accessor tag, Accessor trueOptions, Accessor falseOptions, Accessor portNum)
    {
        choice = tag;
        trueList = trueOptions;
        falseList = falseOptions;
        port = portNum;
    }

    public final void inverse(Object newValue)
    {
    }

    public final Object operate()
    {
        EthernetListOperation self = this;
        List result = new ArrayList();
        int index = 0;
        List versions = ((Boolean)self.choice.getValue()).booleanValue() ? ((List)self.trueList.getValue()) : ((List)self.falseList.getValue());
        PriceFormatter number;
        // The loop body reads the port formatter before the update clause uses it, so every entry
        // gets the current port value. A list [100, 1000] yields entries for port type indices 0
        // and 1.
        for(Iterator it = versions.iterator(); it.hasNext(); result.add(new TypeSizeMap(PortType.fromIndex(index++), new Pair(MediaKind.ethernet, ConnectionSize.createEthernet(number, ((Long)it.next()).longValue())))))
            number = (PriceFormatter)self.port.getValue();

        return result;
    }

    public final OutputTarget[] getOperands()
    {
        EthernetListOperation self = this;
        return (new Accessor[] {
            self.trueList, self.falseList, self.port, self.choice
        });
    }

    private final Accessor choice;
    private final Accessor trueList;
    private final Accessor falseList;
    private final Accessor port;
    public static final PanelFactory factory = new OperationFactory();

}
