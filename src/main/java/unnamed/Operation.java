/*
 * Declares operand targets, an operate step that returns a value, and an inverse that takes one.
 */
package unnamed;

public interface Operation {

   OutputTarget[] getOperands();

   Object operate();

   void inverse(Object obj);
}
