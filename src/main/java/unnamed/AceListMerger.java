/*
 * Merges lists of TypeSizeMap entries by name and works as an Evaluator that folds its argument
 * lists from left to right. mergeLists goes through the first list in order. Each entry absorbs,
 * through mergeAce, every entry of a working copy of the second list that has an equal name, and
 * each absorbed entry is removed from the copy. Second-list entries that match nothing are
 * appended after all first-list entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AceListMerger implements Evaluator {

  /**
   * A null first list returns the second list object itself, and a null second list returns the
   * first. Example: master [A, B] and child [B2, C], where B and B2 share a name, give [A,
   * mergeAce(B, B2), C].
   */
  public final List mergeLists(final List masterAces, final List childAces) {
    if (masterAces == null) {
      return childAces;
    }
    else if (childAces == null) {
      return masterAces;
    }
    // The copy lets matched children be removed without touching the caller's list, so whatever is
    // left after the master loop is exactly the unmatched children.
    final List localChildAces = new ArrayList(childAces);
    final List newAces = new ArrayList();
    for (Iterator masters = masterAces.iterator(); masters.hasNext();) {
      TypeSizeMap master = (TypeSizeMap) masters.next();
      for (Iterator children = localChildAces.iterator(); children.hasNext();) {
        TypeSizeMap child = (TypeSizeMap) children.next();
        if (master.getName().equals(child.getName())) {
          // master is reassigned, so several children with the same name are merged into it one
          // after another, in list order.
          master = mergeAce(master, child);
          children.remove();
        }
      }
      newAces.add(master);
    }
    for (Iterator children = localChildAces.iterator(); children.hasNext();) {
      TypeSizeMap child = (TypeSizeMap) children.next();
      newAces.add(child);
    }
    return newAces;
  }

  /**
   * The result keeps master's name and only the kinds that both maps support; a kind that only one
   * side supports is dropped. When the bit rates are equal, unit and converter come from master,
   * both sizes take the smaller value, and the port modes are combined. When they differ, master's
   * size is kept.
   */
  private static TypeSizeMap mergeAce(final TypeSizeMap master, final TypeSizeMap child) {
    if (child == null) {
      return master;
    }
    final List mergedAceData = new ArrayList();
    for (MediaKind kind : MediaKind.all()) {
      if (master.supportsAny(kind) && child.supportsAny(kind)) {
        final ConnectionSize aceA = master.getSize(kind);
        final ConnectionSize aceB = child.getSize(kind);
        if (aceA.getBps() == aceB.getBps()) {
          final PortMode portModeIntersection = aceA.getSupported().combine(aceB.getSupported());
          mergedAceData.add(Pair.create(
              kind,
              new ConnectionSize(aceA.getUnit(),
                  Math.min(aceA.getSizeBps(), aceB.getSizeBps()),
                  Math.min(aceA.getDisplaySizeBps(), aceB.getDisplaySizeBps()),
                  aceA.getConverter(),
                  portModeIntersection)));
        }
        else {
          //keep master-ace intact
          if (master.supportsAny(kind)) {
            mergedAceData.add(Pair.create(kind, master.getSize(kind)));
          }
        }
      }
    }
    return new TypeSizeMap(master.getName(), (Pair[]) mergedAceData.toArray(new Pair[0]));
  }

  /**
   * args[0] seeds the result and each later list is merged into it as the child, so L0, L1, L2
   * give mergeLists(mergeLists(L0, L1), L2). args must have at least one element.
   */
  public final Object evaluate(final Accessor[] args) {
    List result = (List) args[0].getValue();
    for (int i = 1; i < args.length; i++) {
      Accessor source = args[i];
      List list = (List)source.getValue();
      result = this.mergeLists(result, list);
    }
    return result;
  }

}
