package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Lists the ports the selected port may connect to, taken from the sources and connection map.
 */
public final class ConnectableFilter2
  implements RowSource2
{
  private final Accessor sources;
  private final Accessor selected;
  private final Accessor connectionMap;

  public ConnectableFilter2(Accessor paramAccessor1, Accessor paramAccessor2, Accessor paramAccessor3)
  {
    this.sources = paramAccessor1;
    this.selected = paramAccessor2;
    this.connectionMap = paramAccessor3;
  }

  public final Object[] getRows(int paramInt1, int paramInt2)
  {
    // The row arguments are ignored; without both sources and a connection map the result is
    // empty.
    if ((this.sources.hasValue()) && (this.connectionMap.hasValue()))
    {
      // Works on a copy so the source collection is never modified.
      ArrayList localArrayList = new ArrayList((Collection)this.sources.getValue());
      CircuitConnectable selectedConnectable = null;
      if (this.selected.hasValue())
      {
        ConnectionPort localConnectionPort;
        // When the selected connectable allows pass-through, its pass-through port is offered
        // first.
        if ((selectedConnectable = (localConnectionPort = (ConnectionPort)this.selected.getValue()).getConnectable()).getName().isPassThrough()) localArrayList.add(0, localConnectionPort.passThrough());
        localArrayList.remove(localConnectionPort);
      }

      for (Iterator localIterator = localArrayList.iterator(); localIterator.hasNext(); ) {
        ConnectionPort port = (ConnectionPort)localIterator.next();
        CircuitConnectable connectable = port.getConnectable();
        Set localSet;
        // A port stays only if its connectable has a non-empty connection set and can connect to
        // the selected connectable.
        if (((localSet = (Set)((Map)this.connectionMap.getValue()).get(connectable)) != null) && (!localSet.isEmpty())
            && ((selectedConnectable == null) || (connectable.isCompatibleWith(selectedConnectable))))
        {
          // Ports incompatible with the selection are dropped, but pass-through ports always stay.
          boolean bool = (selectedConnectable != null) && (!CircuitConfigPanel.isSameSelection(selectedConnectable, connectable));
          if ((!port.isPassThrough()) && (bool)) localIterator.remove();
          continue;
        }
        localIterator.remove();
      }
      return localArrayList.toArray(new ConnectionPort[0]);
    }
    return new ConnectionPort[0];
  }
}
