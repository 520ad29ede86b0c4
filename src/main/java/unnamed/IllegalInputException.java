/*
 * Unchecked exception for illegal input that adds nothing to IllegalArgumentException.
 */
package unnamed;

public final class IllegalInputException
    extends IllegalArgumentException
{
}
