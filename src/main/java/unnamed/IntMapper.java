/*
 * Mapper variant that maps one int index to another int.
 */
package unnamed;

public interface IntMapper extends Mapper {
  public int map(int index);
}
