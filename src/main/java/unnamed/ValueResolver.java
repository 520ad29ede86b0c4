/*
 * Declares one method that resolves a string into an object within a context.
 */
package unnamed;

public interface ValueResolver {
    Object resolve(ValueContext context, String string);
}
