/*
 * Checked exception that takes a Dialog2, keeps neither it nor a message.
 */
package unnamed;

public final class ConfigException extends Exception
{
  public ConfigException(final Dialog2 dialog) {
    super();
  }
}
