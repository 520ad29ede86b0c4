/*
 * Converts a decimal code to a Boolean: zero gives FALSE, and any other code gives whether the
 * target's edge source equals PortChannel.fromCode of that code.
 */
package unnamed;

final class TypeMatchConverter
  implements ValueConverter
{
  private ProtectionLimits target;

  TypeMatchConverter(ProtectionLimits paramProtectionLimits)
  {
    this.target = paramProtectionLimits;
  }

  public final Object create(Object paramObject)
  {
    int i;
    if ((i = ((DecimalValue)paramObject).intValue()) == 0)
      return Boolean.FALSE;
    return BooleanExpression.toBoolean(this.target.edgeSource.equals(PortChannel.fromCode(i)));
  }

  public final Object toNumber(Object paramObject) {
    return null;
  }
}
