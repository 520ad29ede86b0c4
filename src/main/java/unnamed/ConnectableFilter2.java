/*
 * Row source that lists the connection ports which may be offered next to the current selection.
 * It filters a copy of the ports list, so removals do not touch the source collection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ConnectableFilter2
  implements RowRangeSource
{
  private final Accessor sources;
  private final Accessor selected;
  private final Accessor connectionMap;

  public ConnectableFilter2(Accessor ports, Accessor selection, Accessor connections)
  {
    this.sources = ports;
    this.selected = selection;
    this.connectionMap = connections;
  }

  public final Object[] getRows(int offset, int limit)
  {
    // Without a ports list or a connection map no port can be judged, so an empty array is
    // returned.
    if ((this.sources.hasValue()) && (this.connectionMap.hasValue()))
    {
      ArrayList ports = new ArrayList((Collection)this.sources.getValue());
      CircuitConnectable selectedConnectable = null;
      if (this.selected.hasValue())
      {
        ConnectionPort selectedPort;
        // A pass-through selection puts its pass-through counterpart first, and the selected port
        // itself is then removed from the list.
        if ((selectedConnectable = (selectedPort = (ConnectionPort)this.selected.getValue()).getConnectable()).getName().isPassThrough()) ports.add(0, selectedPort.passThrough());
        ports.remove(selectedPort);
      }

      for (Iterator it = ports.iterator(); it.hasNext(); ) {
        ConnectionPort port = (ConnectionPort)it.next();
        CircuitConnectable connectable = port.getConnectable();
        Set connections;
        // A port stays only if its connectable has at least one connection in the map and, when
        // there is a selection, is compatible with the selected connectable. Of those, a port that
        // is not pass-through is dropped when isSameSelection says the selection differs.
        if (((connections = (Set)((Map)this.connectionMap.getValue()).get(connectable)) != null) && (!connections.isEmpty())
            && ((selectedConnectable == null) || (connectable.isCompatibleWith(selectedConnectable))))
        {
          boolean incompatible = (selectedConnectable != null) && (!CircuitConfigPanel.isSameSelection(selectedConnectable, connectable));
          if ((!port.isPassThrough()) && (incompatible)) it.remove();
          continue;
        }
        it.remove();
      }
      return ports.toArray(new ConnectionPort[0]);
    }
    return new ConnectionPort[0];
  }
}
