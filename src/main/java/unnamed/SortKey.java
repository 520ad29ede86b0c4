/*
 * Sort key for a row, holding a label, row index, two connectables with their ranks and a context.
 * Keys order by the first rank, then the second rank, then identity hash, so two distinct keys
 * with equal ranks still compare unequal.
 */
package unnamed;

public final class SortKey implements Comparable
{
   final String label;
   final int index;
   final CircuitConnectable firstKey;
   final int firstRank;
   final CircuitConnectable secondKey;
   final int secondRank;
   final wmt.common.framework.VcSet context;

   public SortKey(int row, String label, CircuitConnectable key, int rank, CircuitConnectable keyB, int rankB, wmt.common.framework.VcSet context) {
      index = row;
      this.label = label;
      firstKey = key;
      firstRank = rank;
      secondKey = keyB;
      secondRank = rankB;
      this.context = context;
   }

   public int compareTo(Object other) {
      SortKey o = (SortKey)other;
      // For ranks (1,4) against (1,7) the first difference is 0 and the second gives -3, placing
      // this key first.
      int diff = firstRank - o.firstRank;
      if (diff == 0) diff = secondRank - o.secondRank;
      if (diff == 0) diff = System.identityHashCode(this) - System.identityHashCode(o);
      return diff;
   }

   /**
    * Builds a fresh key and swaps the incoming pair when needed so this key's first connectable
    * stays first: with firstKey A, reorder(row, label, B, 5, A, 2, ctx) yields first A rank 2,
    * second B rank 5.
    */
   public SortKey reorder(int row, String contextLabel, CircuitConnectable connectable, int firstRank, CircuitConnectable connectableB, int secondRank, wmt.common.framework.VcSet networkConnection) {
      if (connectable.equals(firstKey)) {
         return new SortKey(row, contextLabel, connectable, firstRank, connectableB, secondRank, networkConnection);
      } else {
         return new SortKey(row, contextLabel, connectableB, secondRank, connectable, firstRank, networkConnection);
      }
   }
}
