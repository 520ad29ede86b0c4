/*
 * Interface exposing a port channel, a name, two indexes, an enabled flag and up to three
 * accessors, with the second and third each paired with a has-check.
 */
package unnamed;

public interface ArgumentSource
{
  PortChannel getPortChannel();

  Accessor getFirst();

  boolean hasSecond();

  Accessor getSecond();

  boolean hasThird();

  Accessor getThird();

  String getName();

  int getIndexA();

  int getIndexB();

  /** Whether the port is enabled. */
  boolean isEnabled();
}
