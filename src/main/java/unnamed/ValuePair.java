/*
 * Interface yielding two DecimalValue numbers, a first and a second.
 */
package unnamed;

public interface ValuePair
{
  DecimalValue first();

  DecimalValue second();
}
