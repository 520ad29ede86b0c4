/*
 * Presents an IndexedSource as one Accessor whose value is a list. getValue collects every index
 * into a new list, setValue writes the list back element by element, and the remaining methods
 * forward to the source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListScalarAdaptor
  implements Accessor, Describable
{
  private final IndexedSource delegate;

  public ListScalarAdaptor(IndexedSource source)
  {
    delegate = source;
  }

  public final boolean setValue(Object value)
  {
    List values = (List)value;
    // The list length must match the source size; with assertions off, a shorter list updates only
    // its leading indexes.
    assert values.size() == delegate.getSize();
    boolean changed = false;
    for (int i = 0; i < values.size(); i++)
    {
      // The non-short-circuit |= writes every element even after a change has been seen; the
      // result is true if any write reported a change.
      changed |= delegate.setValue(i, values.get(i));
    }
    return changed;
  }

  public final Object getValue()
  {
    List result = new ArrayList();
    for (int i = 0; i < delegate.getSize(); i++)
    {
      result.add(delegate.getValue(i));
    }
    return result;
  }

  public final Selection getTarget()
  {
    return delegate.getTarget();
  }

  public final boolean hasOutput()
  {
    return delegate.hasOutput();
  }

  public final boolean isLocal()
  {
    return delegate.isLocal();
  }

  public final void addListener(Callback callback)
  {
    delegate.addListener(callback);
  }

  public final boolean isActive()
  {
    return delegate.isActive();
  }

  public final void removeListener(Callback callback)
  {
    delegate.removeListener(callback);
  }

  public final Object[] getChildren()
  {
    // The only child is the wrapped source.
    Object[] children = new Object [1];
    children[0] = delegate;
    return children;
  }

  public final String getDescription()
  {
    return "ListScalarAdaptor:";
  }
}
