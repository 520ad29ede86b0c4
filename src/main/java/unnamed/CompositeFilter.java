/*
 * Predicate that matches when any contained filter matches, tried in list order with an early
 * return; an empty composite matches nothing. Equality and hashing come from field reflection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class CompositeFilter
  implements ObjectPredicate, Marker
{
  public final List _filters = new ArrayList();
  
  public CompositeFilter(ObjectPredicate... filters)
  {
    _filters.addAll(Arrays.asList(filters));
  }
  
  public CompositeFilter(List filters)
  {
    _filters.addAll(filters);
  }
  
  public final boolean equals(Object object)
  {
    return ReflectionUtil.equalsByFields(this, object);
  }
  
  public final int hashCode()
  {
    return ReflectionUtil.hashCodeOf(this);
  }
  
  public final boolean applies(Object value)
  {
    Iterator it = _filters.iterator();
    while (it.hasNext())
    {
      ObjectPredicate filter = (ObjectPredicate)it.next();
      if (filter.applies(value)) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Unrelated to filtering: wraps the accessors in a CompositeValue built over an OperandList of
   * the same accessors.
   */
  public static Accessor create(Accessor... accessors)
  {
    return new CompositeValue(new OperandList(accessors), accessors);
  }
}
