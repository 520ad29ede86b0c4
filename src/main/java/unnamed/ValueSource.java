/*
 * Supplies a DataSource through its single get method.
 */
package unnamed;

public interface ValueSource {
   public DataSource get();
}
