/*
 * Evaluator that concatenates, in row order, the range values of each row whose remote port is
 * connected into one new list. Rows that are not connected add nothing, and an empty row source
 * gives an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class ConnectedValuesCollector implements Evaluator
{
  private RowSource channels;

  ConnectedValuesCollector(CircuitBundlePanel circuitBundlePanel, RowSource rowSource)
  {
    channels = rowSource;
  }

  public final Object evaluate(Accessor[] args)
  {
    List result = new ArrayList();
    for (int i = 0; i < channels.getSize(); i++)
    {
      if (((ConnectionPort)channels.getValueAt(i, PropertyKeys.REMOTE_CONNECTABLE)).isConnected())
      {
        result.addAll(((RangeModel)channels.getValueAt(i, PropertyKeys.FIRST_SLOT)).getRange().getValues());
      }
    }
    return result;
  }
}
