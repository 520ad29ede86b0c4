/*
 * Maps a value by casting it to WrappedValue and returning its unwrapped content; a value of any
 * other type throws ClassCastException.
 */
package unnamed;

final class ObjectUnwrapper implements ObjectMapper {
   ObjectUnwrapper(TrackPair pair) {
   }

   public final Object create(Object value) {
      wmt.common.framework.WrappedValue wrapped = (wmt.common.framework.WrappedValue)value;
      return wrapped.unwrap();
   }
}
