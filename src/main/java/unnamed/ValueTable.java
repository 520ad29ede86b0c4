/*
 * Grid of ValueCells: each level in levels maps a ColumnKey to a cell made lazily with the shared
 * factory. get and offer act by level index and only on keys the owner's config tracks, while
 * store routes by VersionNumber, which slots binds to a level in the order new versions appear.
 * visitEnabled hands enabled cells to a SessionHandler, and reset, clearRows and prune clear or
 * trim the grid between updates; both reset and clearRows drop the version bindings, so storing
 * starts again from level 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ValueTable
{
  final List levels;
  private final Callback valueFactory;
  private Map slots;
  private RuleTreeNode owner;

  public ValueTable(RuleTreeNode node, Callback valueFactory)
  {
    owner = node;
    levels = new ArrayList();
    slots = new HashMap();
    this.valueFactory = valueFactory;
  }

  public final int size()
  {
    return levels.size();
  }

  public final Object get(int i, ColumnKey key)
  {
    // Untracked keys and indexes past the last level give null without creating levels or cells.
    if (RuleTreeNode.isTracked(key, owner.config.getDefs()) && i < levels.size())
    {
      return entry(i, key).get();
    }
    else
    {
      return null;
    }
  }

  private ValueCell entry(int i, ColumnKey key)
  {
    // Pads with empty levels up to index i, e.g. with one level and i = 3 three maps are added.
    while (levels.size() <= i)
    {
      levels.add(new HashMap());
    }

    Map level;
    if (!(level = (Map) levels.get(i)).containsKey(key))
    {
      level.put(key, new ValueCell(valueFactory));
    }
    return (ValueCell) level.get(key);
  }

  /**
   * Unlike get, there is no bound check, so offering to a far index creates the levels in between.
   */
  public final boolean offer(int i, ColumnKey key, Object o)
  {
    if (RuleTreeNode.isTracked(key, owner.config.getDefs()))
    {
      return entry(i, key).offer(o);
    }
    return false;
  }

  /**
   * A new version claims the level at index slots.size(): with three levels and one claimed it
   * gets level 1, and once every level is claimed a new one is appended.
   */
  public final void store(VersionNumber attributes, ColumnKey key, Object o)
  {
    Map map;
    if ((map = (Map) slots.get(attributes)) == null)
    {
      if (levels.size() > slots.size())
      {
        map = (Map) levels.get(slots.size());
      }
      else
      {
        map = new HashMap();
        levels.add(map);
      }
      slots.put(attributes, map);
    }

    if (!map.containsKey(key))
    {
      map.put(key, new ValueCell(valueFactory));
    }

    ((ValueCell)map.get(key)).store(o);
  }

  /**
   * Asks radioKey for level i's request and visits its aggregates; entry creates any missing cell,
   * so visiting can add cells.
   */
  public final void visitEnabled(SessionHandler handler, RadioKey radioKey)
  {
    for (int i = 0; i < size(); i++)
    {
      AggregateProvider provider;
      ServiceRequest[] queries = (provider = radioKey.createRequest(i)).getAggregates();
      int length = queries.length;
      for (int j = 0; j < length; j++)
      {
        ServiceRequest q = queries[j];
        ValueCell cell;
        if ((cell = entry(i, q.getInput())).isEnabled())
        {
          handler.handle(q, cell.get(), new CellCallback(this, cell));
        }
      }
    }
  }

  /** Drops every row, before a new reply's rows are stored. */
  public final void clearRows()
  {
    slots.clear();
    levels.clear();
  }

  /**
   * Version bindings are always dropped; a required config discards all levels, otherwise every
   * cell except ROW_INDEX is reset in place.
   */
  public final void reset()
  {
    slots.clear();
    if (owner.config.isRequired())
    {
      levels.clear();
    }
    else
    {
      Iterator levelIterator = levels.iterator();
      while (levelIterator.hasNext())
      {
        Map map;
        for (Iterator iterator = (map = (Map) levelIterator.next()).keySet().iterator(); iterator.hasNext(); )
        {
          Object o;
          if ((o = iterator.next()) != RowSource.ROW_INDEX)
          {
            ValueCell cell;
            (cell = (ValueCell) map.get(o)).reset();
          }
        }
      }
    }
  }

  public final boolean hasEnabled()
  {
    Iterator iterator = new ArrayList(this.levels).iterator();
    Map map;
    while (iterator.hasNext())
    {
      Iterator cellIterator = (map = (Map) iterator.next()).values().iterator();
      while (cellIterator.hasNext())
      {
        ValueCell cell = (ValueCell) cellIterator.next();
        if (cell.isEnabled())
        {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Copies each cell's value, so the map does not change with later updates; i must be an existing
   * level or ArrayList.get throws.
   */
  public final Map snapshot(int i)
  {
    Map map = new HashMap();
    Map level;
    for (Iterator iterator = (level = (Map) levels.get(i)).keySet().iterator(); iterator.hasNext(); )
    {
      ColumnKey key = (ColumnKey) iterator.next();
      map.put(key, ((ValueCell) level.get(key)).copyValue());
    }
    return map;
  }

  public final void prune()
  {
    // Drops a level at its first inactive cell, and also removes any slots entry that maps to
    // that level.
    Iterator levelIterator = levels.iterator();
    while (levelIterator.hasNext())
    {
      Map map = (Map) levelIterator.next();
      boolean inactive = false;
      Iterator iterator = map.values().iterator();
      // Leaves at the first inactive cell or after finding every cell active; an empty level is
      // kept.
      while (true)
      {
        ValueCell cell;
        if (iterator.hasNext())
        {
          if ((cell = (ValueCell) iterator.next()).isActive())
          {
            continue;
          }
          inactive = true;
        }
        if (inactive)
        {
          levelIterator.remove();
          for (Iterator slotIterator = slots.values().iterator(); slotIterator.hasNext(); )
          {
            // Identity comparison, so only bindings to this exact level map are removed.
            if (slotIterator.next() == map)
            {
              slotIterator.remove();
            }
          }
        }
        break;
      }
    }
  }
}
