/*
 * Gives a read-only label built from the instance's numeric identifier plus one, so identifier 0
 * reads "Aggr Path (AP1)", and it refuses every write.
 */
package unnamed;

final class AggregatePathAccessor
    implements PropertyAccessor {
  public final boolean accepts( Instance bw,
                                   Object value) {
    return false;
  }

  public final Object get( Instance bw) {
    int nx= ( (DecimalValue)bw.getIdentifier().getValue()).intValue();

    return "Aggr Path (AP" + (nx + 1) + ")";
  }
}
