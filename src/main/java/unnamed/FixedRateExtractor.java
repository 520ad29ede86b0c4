/*
 * Maps a ModemCapacity to a Boolean of its fixed-rate flag through BooleanExpression.toBoolean.
 * Input of any other type fails the cast.
 */
package unnamed;

final class FixedRateExtractor implements ObjectMapper {

  FixedRateExtractor(final ProtectionDiagnostics abi) {
  }

  public final Object create(final Object obj) {
    final ModemCapacity portCapacity = (ModemCapacity) obj;
    final boolean fixedRate = portCapacity.isFixedRate();
    final Boolean fixedRateValue = BooleanExpression.toBoolean(fixedRate);
    return fixedRateValue;
  }
}
