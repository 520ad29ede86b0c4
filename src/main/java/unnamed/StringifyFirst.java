package unnamed;

public final class StringifyFirst implements ListFunction {

   /**
    * Uses only input[0]. An empty array or a null value throws.
    */
   public final Object stringifyFirst(ValueSource[] input) {
      ValueSource role = input[0];
      return role.get().toString();
   }
}
