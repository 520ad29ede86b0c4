/*
 * Maps a DecimalValue to BooleanExpression.toBoolean of whether its integer value is 1.
 */
package unnamed;

final class BooleanConverter implements ObjectMapper
{
  @Override
  public final Object create(final Object o) {
    return BooleanExpression.toBoolean(((DecimalValue)o).intValue() == 1);
  }
}
