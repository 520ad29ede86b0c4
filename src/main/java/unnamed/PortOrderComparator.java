package unnamed;

import java.util.Comparator;

final class PortOrderComparator
    implements Comparator
{

    /**
     * Orders port entries ascending by their spec order. Both arguments must be PortEntry
     * instances.
     */
    public final int compare(Object obj, Object obj1)
    {
        PortEntry portEntry = (PortEntry)obj;
        PortEntry portEntry1 = (PortEntry)obj1;
        return portEntry.getSpec().getOrder() - portEntry1.getSpec().getOrder();
    }

    PortOrderComparator(Presenter presenter)
    {
    }
}
