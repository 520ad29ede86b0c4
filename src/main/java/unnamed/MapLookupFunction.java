package unnamed;

import java.util.Map;

/**
 * Evaluator that performs map lookups
 */
final class MapLookupFunction
   implements Evaluator
{
   /**
    * Accessor providing the map
    */
   private Accessor mapSource;

   /**
    * Key looked up in the map
    */
   private CircuitConnectable key;

   /**
    * Value returned when the map has no entry for the key
    */
   private Object defaultValue;

   /**
    * Constructor
    *
    * @param owner     owner of this function
    * @param mapSource accessor providing access to the source map
    * @param key       object used as a key in the search
    * @param defaultValue  default value to be used if the map does not contain the key
    */
   MapLookupFunction(ConnectionModel owner, Accessor mapSource, CircuitConnectable key, Object defaultValue)
   {
      // The owner is not stored.
      this.mapSource = mapSource;
      this.key = key;
      this.defaultValue = defaultValue;
   }

   /** The same lookup made for a cached per-scope map (CircuitSourceFactory's). */
   MapLookupFunction(CachedProvider owner, Accessor mapSource, CircuitConnectable key, Object defaultValue)
   {
      this((ConnectionModel) null, mapSource, key, defaultValue);
   }

   /**
    * Looks up the key in the map
    *
    * @param operands operands, not used
    * @return mapped value or the default value
    */
   public final Object evaluate(Accessor[] operands)
   {
      Object obj;
      // A missing key and a key mapped to null both give defaultValue. The map is fetched fresh on
      // every call.
      if ((obj = ( (Map) mapSource.get()).get(key)) == null)
      {
         return defaultValue;
      }

      return obj;
   }
}
