/*
 * Orders Record rows by the Integer in PortRowsProvider.valueColumn, smallest first. A row without
 * that value makes compareTo throw a NullPointerException.
 */
package unnamed;

import java.util.Comparator;

final class IntegerFieldComparator
    implements Comparator
{

    IntegerFieldComparator(PortRowsProvider portrowsprovider)
    {
    }

    public final int compare(Object first, Object second)
    {
        Record firstRecord = (Record)first;
        Record secondRecord = (Record)second;
        Integer firstValue = (Integer)firstRecord.get(PortRowsProvider.valueColumn);
        Integer secondValue = (Integer)secondRecord.get(PortRowsProvider.valueColumn);
        return firstValue.compareTo(secondValue);
    }
}
