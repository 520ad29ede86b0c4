/*
 * Maps a ModelEntry to Boolean true only when its state is Status.DEFINED, compared by identity.
 */
package unnamed;

final class StateCheck implements ObjectMapper {

  public final Object create(final Object obj) {
    final ModelEntry ge = (ModelEntry) obj;
    final Status state = ge.getState();
    final boolean isDefined = state == Status.DEFINED;
    final Boolean isDefinedV = BooleanExpression.toBoolean(isDefined);

    return isDefinedV;
  }
}
