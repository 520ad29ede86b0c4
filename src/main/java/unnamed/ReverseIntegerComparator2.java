package unnamed;

import java.util.Comparator;

final class ReverseIntegerComparator2
    implements Comparator
{

    ReverseIntegerComparator2(ObjectDefinitions objectdefinitions)
    {
    }

    public final int compare(Object obj, Object obj1)
    {
        Integer integer = (Integer)obj;
        Integer integer1 = (Integer)obj1;
        // The arguments are swapped, so larger integers sort first; the constructor argument is
        // not kept.
        return integer1.compareTo(integer);
    }
}
