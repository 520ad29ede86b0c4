/*
 * Keeps chosen in step with condition. updateListener, subscribed through observable, leads to
 * updateChosen, which looks up the condition's value in choicesByValue, falls back to
 * defaultChooser and fires observable's change to listeners. The public constructor maps the
 * Boolean true value to the override source, so a true condition selects it and any other value
 * selects the active one. Row reads, writes and edits all go to chosen, which is null while the
 * condition has no output; columns always come from defaultChooser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Forwards table access to one of several row sources, chosen by the
 * current value of a condition.
 */

public final class TableChooser
  implements MonitorSettings, Describable
{
  /**
   * Publishes this chooser's changes and validity; its sources are the condition plus, once a
   * choice exists, the chosen source.
   */
  final PublishedValue observable = new PublishedValue();
  final Accessor condition;
  final RowSource defaultChooser;
  final Map choicesByValue = new HashMap();
  RowSource chosen;
  /**
   * Field initializers run before the constructor body, so this listener exists when the
   * constructor subscribes it.
   */
  final Callback updateListener = new TableChooserCallback(this);

  public TableChooser(Accessor supportedRadioValueHandle,
      RowSource overrideTableChooser, RowSource activeTableChooser)
  {
    this(supportedRadioValueHandle, activeTableChooser);
    // The key comes from BooleanExpression.toBoolean(true); the lookup in updateChosen needs the
    // condition's value to be equal to it.
    choicesByValue.put(BooleanExpression.toBoolean(true), overrideTableChooser);
  }
  
  private TableChooser(Accessor condition, RowSource defaultChooser)
  {
    this.condition = condition;
    this.defaultChooser = defaultChooser;
    // Until the first update, only the condition is watched and chosen stays null.
    observable.setSource(this.condition, updateListener);
  }

  public final boolean hasOutput()
  {
    return observable.allSourcesValid();
  }

  public final boolean isLocal()
  {
    // chosen is read only when a choice has been made.
    return condition.isLocal() || (chosen != null && chosen.isLocal());
  }

  public final Selection getTarget()
  {
    return observable.getErrors();
  }

  public final void addListener(Callback r)
  {
    observable.addListener(r);
  }

  public final void removeListener(Callback r)
  {
    observable.removeListener(r);
  }

  public final boolean isActive()
  {
    return observable.isActive();
  }

  public final String toString()
  {
    if (!condition.hasOutput())
    {
      return "? => ...";
    }

    if (!chosen.hasOutput())
    {
      return condition.get() + " => ?";
    }

    return condition.get() + " => " + chosen;
  }

  public final Object getValue(int row, ColumnKey field)
  {
    return chosen.getValue(row, field);
  }

  public final boolean setValue(int row, ColumnKey field, Object value)
  {
    return chosen.setValue(row, field, value);
  }

  public final ColumnKey[] getColumns()
  {
    // Columns come from the default source whatever is chosen, so every choice is expected to have
    // the same columns.
    return defaultChooser.getColumns();
  }

  public final int getRowCount()
  {
    return chosen.getRowCount();
  }

  public final String getDescription()
  {
    return "TableChooser:";
  }

  public final Object[] getChildren()
  {
    final List nodes = new ArrayList();

    nodes.add(condition);
    nodes.add(defaultChooser);
    nodes.addAll(choicesByValue.values());

    return nodes.toArray();
  }

  public final void addRow(Record row)
  {
    // Edits work only when the chosen source is a MonitorSettings; otherwise, including when
    // chosen is null, UnsupportedOperationException is thrown.
    if (chosen instanceof MonitorSettings)
    {
      ((MonitorSettings) chosen).addRow(row);
    }
    else
    {
      throw new UnsupportedOperationException();
    }
  }

  public final void addBlankRow()
  {
    if (chosen instanceof MonitorSettings)
    {
      ((MonitorSettings) chosen).addBlankRow();
    }
    else
    {
      throw new UnsupportedOperationException();
    }
  }

  public final void removeRow(int index)
  {
    if (chosen instanceof MonitorSettings)
    {
      ((MonitorSettings) chosen).removeRow(index);
    }
    else
    {
      throw new UnsupportedOperationException();
    }
  }

  public final int getDisplayRowCount()
  {
    if (chosen instanceof MonitorSettings)
    {
      return ((MonitorSettings) chosen).getDisplayRowCount();
    }
    else
    {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Picks the row source matching the condition's current value (or the
   * default one), re-subscribes to its changes and notifies listeners.
   */
  void updateChosen()
  {
    if (condition.hasOutput())
    {
      RowSource choice = (RowSource) choicesByValue.get(condition.get());

      if (choice == null)
      {
        choice = defaultChooser;
      }

      // Resubscribing only on a real change keeps the listener on the same sources; the change is
      // fired in either case.
      if (choice != chosen)
      {
        chosen = choice;
        observable.setSource(new ChangeNotifier[] {condition, chosen},
                              updateListener);
      }
    }
    else
    {
      // With no condition output there is nothing to choose, so the watch falls back to the
      // condition alone.
      chosen = null;
      observable.setSource(condition, updateListener);
    }

    observable.fireChanged();
  }

  /** Recomputes the chooser's choice (its callback's action). */
  static void notifyChanged(TableChooser chooser)
  {
    chooser.updateChosen();
  }
}
