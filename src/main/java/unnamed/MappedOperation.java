/*
 * Operation that maps each component type of a status model to a value. The constructor asks the
 * Converter for an output target per component, in the data source narrowed to that component, and
 * keeps both the target and a wrapped accessor for it. operate reads every target back through the
 * converter into a new map, and equality depends only on which components are present.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import wmt.common.framework.ComponentContext;

public abstract class MappedOperation
  implements Operation
{
  private Map values = new HashMap();
  private Map keys = new HashMap();
  private final Converter operator;
  
  public MappedOperation(Scope dataSource, ComponentStatusModel container, Converter op)
  {
    operator = op;
    Iterator it = container.getComponentTypes().iterator();
    while (it.hasNext())
    {
      ComponentContext componentContext = (ComponentContext)it.next();
      // A null target means the component has no such value, so it gets no entry in either map.
      OutputTarget sourceView = op.toTarget(dataSource.withBaseScope(componentContext));
      if (sourceView != null)
      {
        keys.put(componentContext, ValueWrapper.wrap(sourceView));
        values.put(componentContext, sourceView);
      }
    }
  }
  
  public boolean equals(Object o)
  {
    if ((o == null) || (o.getClass() != getClass())) {
      return false;
    }
    MappedOperation other = (MappedOperation)o;
    Set keys = this.keys.keySet();
    Set otherKeys = other.keys.keySet();
    // Same class and same component set is enough; converters and targets are not compared.
    return keys.equals(otherKeys);
  }
  
  public int hashCode()
  {
    return keys.keySet().hashCode();
  }
  
  public Object operate()
  {
    MappedOperation ofApp = this;
    Map results = new HashMap();
    Iterator it = keys.keySet().iterator();
    while (it.hasNext())
    {
      ComponentContext key = (ComponentContext)it.next();
      results.put(key, ofApp.operator.fromTarget((OutputTarget)ofApp.values.get(key)));
    }
    return results;
  }
  
  public OutputTarget[] getOperands()
  {
    MappedOperation ofApp = this;
    List providers = new ArrayList();
    Iterator op = keys.values().iterator();
    while (op.hasNext())
    {
      Accessor provider = (Accessor)op.next();
      providers.add(provider);
    }
    // Returns the wrapped accessors, not the raw targets.
    return (Accessor[])providers.toArray(new Accessor[0]);
  }
}
