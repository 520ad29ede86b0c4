/*
 * Builds a list of output entries: the root selection accessor first, then one entry per scope for
 * each key of a type rule and a port rule. Running it asks a rule to resolve a key's entries when
 * that key's values include the root's current value and the key has more than one entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class ConnectionRules
  implements RunnableEntrySource
{
  private final List items;
  private final Accessor rootModel;
  private KeyRegistry typeRule;
  private SelectionMapper portRule;
  private ScopedPolicy context;

  public ConnectionRules(ScopedPolicy policy)
  {
    this.context = policy;
    this.items = new ArrayList();
    this.typeRule = new KeyRegistry();
    this.portRule = new SelectionMapper();
    this.rootModel = ProtectionRingModel.forContext(policy.context.getProvider()).getSelection();

    this.items.add(this.rootModel);

    applyRule(this.typeRule);
    applyRule(this.portRule);
  }

  private void applyRule(EntryRule rule)
  {
    // Entries are grouped by key and follow the context's scope order. With three scopes each key
    // adds three entries to items, and the same three are stored in the rule's entry map.
    for (Object key : rule.getKeys())
    {
      ArrayList entries = new ArrayList();
      Scope[] scopes;
      int j = (scopes = this.context.context.getScopes()).length; for (int i = 0; i < j; i++) { Scope scope;
        entries.add(rule.createEntry(scope = scopes[i], key));
      }

      this.items.addAll(entries);
      rule.getEntryMap().put(key, entries);
    }
  }

  public final OutputTarget[] getEntries()
  {
    return (OutputTarget[])this.items.toArray(new OutputTarget[0]);
  }

  public final void run()
  {
    pruneRule(this.typeRule);
    pruneRule(this.portRule);
  }

  private void pruneRule(EntryRule rule)
  {
    for (Object key : rule.getEntryMap().keySet()) {
      List values;
      List entries;
      // A key with only one entry is skipped, since there is nothing to resolve among a single
      // entry.
      if (((values = rule.valuesFor(key)).contains(this.rootModel.getValue())) && ((entries = (List)rule.getEntryMap().get(key)).size() > 1))
        rule.resolve(entries);
    }
  }


  /**
   * Whether a circuit end can be used: its circuit type must be one the table holds. Otherwise
   * the problem is added to the set.
   */
  public static boolean validate(CircuitConnectable connectable, wmt.common.framework.VcSet problems, java.util.Collection circuitTypes)
  {
    if (circuitTypes.contains(connectable.getCircuitType()))
      return true;
    problems.add(new wmt.common.framework.ComponentKey(wmt.common.framework.Severity.ERROR,
        "Unsupported circuit type " + connectable.getCircuitType() + " at " + connectable.getContextId().getName()));
    return false;
  }

  /** How a circuit between the two ends is measured: by its first end, unless that end is unset. */
  public static ConnectionSize build(CircuitConnectable first, CircuitConnectable second, CircuitType type)
  {
    // A default first end with a non-default second end uses the second. If both are default, or
    // the first is not, the first is used.
    return (first.isDefault() && !second.isDefault() ? second : first).createCircuit(type);
  }
}
