/*
 * Returns the first accessor's value as a string and ignores any other inputs.
 */
package unnamed;

public final class StringifyFirst implements Evaluator {

   public final Object evaluate(Accessor[] input) {
      Accessor role = input[0];
      return role.get().toString();
   }
}
