/*
 * Maps a ModemCapacity to a boolean that is true when the capacity is not fixed rate.
 */
package unnamed;

final class NotEnabledTransform implements ObjectMapper {
    public final Object create( Object in) {
      int mc =
          ( (ModemCapacity)in).isFixedRate() ? 0 : 1;

      return BooleanExpression.toBoolean(mc==1);
    }
  }
