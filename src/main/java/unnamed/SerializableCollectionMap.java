/*
 * A collection map backed by a HashMap; the second constructor starts empty and then adds every
 * element of the given collection.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;

/**
 * Bean-friendly analog of AbstractCollectionMap
 */
public final class SerializableCollectionMap extends AbstractCollectionMap implements CountedCollection, Serializable
{
  public SerializableCollectionMap()
  {
    super(new HashMap());
  }
  
  public SerializableCollectionMap(Collection initial)
  {
    this();
    addAll(initial);
  }

}
