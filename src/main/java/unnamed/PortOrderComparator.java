package unnamed;

import java.util.Comparator;

final class PortOrderComparator
    implements Comparator
{

    /**
     * Orders port entries ascending by their spec order. Both arguments must be PortSlot
     * instances.
     */
    public final int compare(Object obj, Object obj1)
    {
        PortSlot portEntry = (PortSlot)obj;
        PortSlot portEntry1 = (PortSlot)obj1;
        return portEntry.getSpec().getOrder() - portEntry1.getSpec().getOrder();
    }

    PortOrderComparator(Presenter presenter)
    {
    }
}
