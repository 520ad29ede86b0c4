package unnamed;

import java.util.Comparator;

final class IntegerFieldComparator
    implements Comparator
{

    IntegerFieldComparator(PortRowsProvider portrowsprovider)
    {
    }

    public final int compare(Object obj, Object obj1)
    {
        Record record = (Record)obj;
        Record record1 = (Record)obj1;
        Integer integer = (Integer)record.get(PortRowsProvider.valueColumn);
        Integer integer1 = (Integer)record1.get(PortRowsProvider.valueColumn);
        // Ascending by the value column; every record must hold a non-null Integer there. The
        // constructor argument is not kept.
        return integer.compareTo(integer1);
    }
}
