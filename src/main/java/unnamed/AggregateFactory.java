/*
 * A gated action whose request wraps the given aggregate definition, passing the handler and
 * action source through unchanged.
 */
package unnamed;

public final class AggregateFactory extends GatedAction {
  public AggregateFactory(AggregateDefinition source, ResultHandler handler, ActionProcessor actionSource) {
    super(new AggregateRequest(source), handler, actionSource);
  }
}
